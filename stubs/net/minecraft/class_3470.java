// Stand-in for Minecraft's SimpleStructurePiece (class_3470): a piece built from a structure template.
package net.minecraft;

public abstract class class_3470 extends class_3443 {
    protected final String templateId;
    protected class_3470(String templateId, class_3341 boundingBox) { super(boundingBox); this.templateId = templateId; }
}
