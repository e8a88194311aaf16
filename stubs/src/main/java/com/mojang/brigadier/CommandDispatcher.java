// Replacement for Brigadier's CommandDispatcher: parses a command word by word down the tree and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // Repeat registrations are kept side by side here, while Brigadier merges same-named
        // roots.
        this.roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<? extends ArgumentBuilder<S, ?>> children = this.roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : words(input)) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            // The first child in registration order that accepts the word wins; Brigadier prefers
            // a matching literal and compares argument parses.
            for (ArgumentBuilder<S, ?> child : children) {
                if (!child.getRequirement().test(source)) continue;
                try {
                    if (child.parse(word, arguments)) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
            node = next;
            children = node.getChildren();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: '" + input + "'");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private static List<String> words(String input) throws CommandSyntaxException {
        List<String> words = new ArrayList<>();
        int start = 0;
        while (start < input.length()) {
            if (input.charAt(start) == ' ') {
                start++;
                continue;
            }
            int end = input.charAt(start) == '"' ? input.indexOf('"', start + 1) + 1 : input.indexOf(' ', start);
            if (end == 0) throw new CommandSyntaxException("Unclosed quoted string");
            if (end < 0) end = input.length();
            words.add(input.substring(start, end));
            start = end;
        }
        return words;
    }
}
