/*
 * Abstract and empty, with no annotations or members, so it modifies nothing.
 */
package net.tortavik.reawakened.mixin;

public abstract class ScytheReachMixin {
}
