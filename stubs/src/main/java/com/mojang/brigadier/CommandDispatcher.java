// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher: registers command trees and parses/runs input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        return root.addChild(command.build());
    }

    // Splits input on single spaces and walks the tree; runs the last matched node's command.
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        int start = 0;
        // This class splits the input on single spaces and takes the first usable child that
        // parses; Brigadier itself parses the whole input with one reader, keeps the best of
        // several parses and follows redirects, which are ignored here.
        for (String token : input.split(" ", -1)) {
            int end = start + token.length();
            CommandNode<S> match = null;
            CommandSyntaxException error = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) {
                    continue;
                }
                if (child.getType() == null) {
                    if (child.getName().equals(token)) {
                        match = child;
                        break;
                    }
                    continue;
                }
                StringReader reader = new StringReader(input, start);
                try {
                    Object value = child.getType().parse(reader);
                    if (reader.getCursor() == end) {
                        arguments.put(child.getName(), value);
                        match = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = error == null ? e : error;
                }
            }
            if (match == null && node == root) {
                throw new CommandSyntaxException("Unknown command", 0, input);
            } else if (match == null) {
                throw error != null ? error
                        : new CommandSyntaxException("Incorrect argument for command", start, input.substring(0, end));
            }
            node = match;
            start = end + 1;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command", input.length(), input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
