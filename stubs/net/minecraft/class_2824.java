// Stand-in for Minecraft's PlayerInteractEntityC2SPacket (class_2824): an entity and interact-or-attack.
package net.minecraft;

public record class_2824(class_1297 entity, boolean attack, class_1268 hand) {}
