// Stand-in for Brigadier's com.mojang.brigadier.arguments.IntegerArgumentType: a bounded int argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;
    private final int maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Everything up to the next space is parsed here, while Brigadier's readInt stops at the
        // first character that is not a digit, '-' or '.', and resets the cursor on a bound error.
        String token = reader.readUnquotedString();
        String context = reader.getString().substring(0, start);
        int value;
        try {
            value = Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected integer", start, context);
        }
        String bound = value < minimum ? "less than " + minimum : value > maximum ? "more than " + maximum : null;
        if (bound != null) {
            throw new CommandSyntaxException("Integer must not be " + bound + ", found " + value, start, context);
        }
        return value;
    }
}
