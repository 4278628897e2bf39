// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException: a parse/dispatch error with its position.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    // context is the slice of input shown before the "<--[HERE]" marker.
    public CommandSyntaxException(String message, int cursor, String context) {
        super(message + " at position " + cursor + ": " + context + "<--[HERE]", null, false, false);
    }
}
