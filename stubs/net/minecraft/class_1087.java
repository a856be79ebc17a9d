// Stand-in for Minecraft's BakedModel (class_1087): the model file it was baked from.
package net.minecraft;

public record class_1087(class_2960 id) {}
