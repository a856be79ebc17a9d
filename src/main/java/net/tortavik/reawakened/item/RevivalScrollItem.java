/*
 * Stores a use counter in the stack's NBT under USES_KEY. createFresh writes MAX_USES,
 * getUsesRemaining reads the counter with a fallback, consumeUse lowers it by one, and the tooltip
 * shows it.
 */
package net.tortavik.reawakened.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Soul Revival Scroll — holds up to 3 charges stored in NBT.
 */
public class RevivalScrollItem extends class_1792 {

    public static final int MAX_USES = 3;
    public static final String USES_KEY = "revival_uses_remaining";

    public RevivalScrollItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Create a fresh scroll stack with the default number of uses. */
    public static class_1799 createFresh() {
        class_1799 stack = new class_1799(ModItems.REVIVAL_SCROLL);
        stack.method_7948().method_10569(USES_KEY, MAX_USES);
        return stack;
    }

    /** Read remaining uses from NBT, defaulting to MAX_USES for safe fallback. */
    public static int getUsesRemaining(class_1799 stack) {
        // A stack with no NBT, or without the key, counts as having all MAX_USES, e.g. a scroll
        // not made through createFresh.
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545(USES_KEY)) {
            return nbt.method_10550(USES_KEY);
        }
        return MAX_USES;
    }

    /** Decrement one use and return the new count. */
    public static int consumeUse(class_1799 stack) {
        // The stored value is clamped at 0, but the returned value is not. Consuming from 0 stores
        // 0 and returns -1, so callers can tell that an empty scroll was used.
        int remaining = getUsesRemaining(stack) - 1;
        stack.method_7948().method_10569(USES_KEY, Math.max(0, remaining));
        return remaining;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        int remaining = getUsesRemaining(stack);
        // The line changes colour once the count reaches 0.
        tooltip.add(class_2561.method_43470("Uses remaining: " + remaining + "/" + MAX_USES)
            .method_27692(remaining > 0 ? class_124.field_1075 : class_124.field_1079));
        tooltip.add(class_2561.method_43470("Bound to the soul of the fallen.")
            .method_27695(class_124.field_1064, class_124.field_1056));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, however many charges remain.
        return true;
    }
}
