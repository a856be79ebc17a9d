// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("", null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> args = new HashMap<>();
        CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + input);
        // Input is split at each space, so no argument spans words; Brigadier also reads quoted
        // and greedy strings.
        for (String word : input.split(" ", -1)) {
            CommandNode<S> next = null;
            CommandSyntaxException error = unknown;
            for (CommandNode<S> c : node.getChildren()) {
                if (!c.canUse(source)) continue;
                if (c.getType() == null) { if (c.getName().equals(word)) { next = c; break; } }
                else if (next == null) try { args.put(c.getName(), c.getType().parse(word)); next = c; } catch (CommandSyntaxException e) { error = e; }
            }
            if (next == null) throw error;
            node = next;
        }
        if (node.getCommand() == null) throw unknown;
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
