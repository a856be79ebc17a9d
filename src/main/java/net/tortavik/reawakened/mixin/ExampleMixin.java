/*
 * Declares no annotations, fields or methods, so it changes no target class.
 */
package net.tortavik.reawakened.mixin;

public class ExampleMixin {
}
