// Stand-in for Minecraft's DamageSource (class_1282): a damage type id and its attacker.
package net.minecraft;

public class class_1282 {
    private final String type;
    private final class_1297 attacker;
    public class_1282(String type, class_1297 attacker) { this.type = type; this.attacker = attacker; }
    public class_1297 method_5529() { return attacker; }
    public boolean method_48789(class_6862<?> tag) { return tag.contains(new class_2960(type)); }
    boolean bypassesInvulnerability() { return type.equals("generic_kill") || type.equals("out_of_world"); }
    boolean isFire() { return method_48789(class_8103.field_42246); }
}
