// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static int nextId;
    public final int id = nextId++;
    public final class_1299<?> type;
    protected class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    protected final class_2945 field_6011;
    public float field_5982;
    public boolean field_23807;
    protected class_243 pos = class_243.field_1353, velocity = class_243.field_1353;
    protected float yaw, pitch;
    protected boolean onGround, noGravity, removed;
    protected class_2561 customName;
    protected boolean customNameVisible;
    protected final List<class_1297> passengers = new ArrayList<>();
    protected class_1297 vehicle;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        method_5693();
    }

    protected abstract void method_5693();
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);

    public void method_5773() { method_5670(); }
    /**
     * Here base tick only records the previous yaw and runs the collision hook of the block at the
     * feet; Minecraft's also handles fire, air and portals, and runs collision hooks while moving.
     */
    public void method_5670() {
        field_5982 = yaw;
        class_2338 at = method_24515();
        class_2680 state = world.method_8320(at);
        if (!state.method_26215()) state.method_26204().method_9548(state, world, at, this);
    }

    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world instanceof class_3218 sw ? sw.method_8503() : null; }
    public UUID method_5667() { return uuid; }
    /**
     * Without a custom name this gives the type's registry path as literal text; Minecraft gives
     * the type's translated name.
     */
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(class_7923.field_41177.method_10221(type).method_12832()); }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_19538() { return pos; }
    public class_2338 method_24515() { return class_2338.method_49638(pos); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_5847(float headYaw) {}
    public float method_17682() { return type.dimensions.height(); }
    public class_4050 method_18376() { return class_4050.field_18076; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public void method_20620(double x, double y, double z) { method_5814(x, y, z); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; field_5982 = yaw; }
    public class_238 method_5829() { float w = type.dimensions.width() / 2; return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + method_17682(), pos.field_1350 + w); }
    public class_238 method_5830() { return method_5829(); }
    public class_243 method_5836(float tickDelta) { return pos.method_1031(0, method_17682() * 0.85, 0); }
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }
    public boolean method_24828() { return onGround; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5740() { return noGravity; }
    /**
     * Motion is stopped only by a solid block below when falling; walls and ceilings are passed
     * through, unlike Minecraft, which clips movement against every colliding shape.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        double x = pos.field_1352 + movement.field_1352, z = pos.field_1350 + movement.field_1350, y = pos.field_1351 + movement.field_1351;
        onGround = false;
        for (int by = (int) Math.floor(pos.field_1351 - 1e-6); movement.field_1351 < 0 && by >= Math.floor(y); by--) {
            class_2338 below = class_2338.method_49637(x, by, z);
            if (world.method_8320(below).method_26212(world, below)) { y = by + 1; onGround = true; velocity = new class_243(velocity.field_1352, 0, velocity.field_1350); break; }
        }
        method_5814(x, y, z);
    }
    public boolean method_5799() { return isWater(method_24515()) || isWater(class_2338.method_49638(method_5836(1))); }
    private boolean isWater(class_2338 at) {
        class_3611 f = world.method_8316(at).method_15772();
        return f != null && class_3486.field_15517.contains(class_7923.field_41173.method_10221(f));
    }
    public boolean method_5643(class_1282 source, float amount) { return !method_5679(source); }
    public boolean method_5679(class_1282 source) { return removed; }
    public void method_5768() { method_5650(class_5529.field_26998); }
    /**
     * Removal flags the entity and dismounts riders but makes no call to the world; in Minecraft
     * removal also drops the entity from the world's tracking.
     */
    public void method_5650(class_5529 reason) { removed = true; for (class_1297 p : new ArrayList<>(passengers)) p.method_5848(); }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5797() { return customName; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public boolean method_5807() { return customNameVisible; }
    public boolean method_5753() { return type.fireImmune; }
    public boolean method_5810() { return true; }
    public boolean method_30948() { return false; }
    public boolean method_5675() { return true; }
    public boolean method_5863() { return !removed; }
    public void method_5785() {}
    public double method_5678() { return 0; }
    protected class_5799 method_33570() { return class_5799.field_28632; }
    public void method_5673(class_1304 slot, class_1799 stack) {}
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public class_1542 method_5775(class_1799 stack) {
        class_1542 item = new class_1542(class_1299.field_6052, world);
        item.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        item.method_6979(stack);
        world.method_8649(item);
        return item;
    }

    public List<class_1297> method_5685() { return passengers; }
    public boolean method_5626(class_1297 e) { return passengers.contains(e); }
    protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }
    public boolean method_5804(class_1297 vehicle) {
        if (vehicle == this || this.vehicle != null || !vehicle.method_5818(this)) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }
    public void method_5848() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    public class_1297 method_5854() { return vehicle; }
    public void method_5865(class_1297 passenger, class_4738 updater) { updater.accept(passenger, pos.field_1352, pos.field_1351 + method_17682() + passenger.method_5678(), pos.field_1350); }

    public class_2487 method_5647(class_2487 nbt) {
        class_2499 p = new class_2499();
        // Pos is saved as compounds holding text and Rotation as one comma-joined string;
        // Minecraft writes Pos as a list of doubles and Rotation as a list of two floats.
        for (double d : new double[]{pos.field_1352, pos.field_1351, pos.field_1350}) { class_2487 c = new class_2487(); c.method_10582("v", Double.toString(d)); p.add(c); }
        nbt.method_10566("Pos", p);
        nbt.method_10582("Rotation", yaw + "," + pitch);
        nbt.method_25927("UUID", uuid);
        nbt.method_10556("OnGround", onGround);
        nbt.method_10556("NoGravity", noGravity);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        nbt.method_10556("CustomNameVisible", customNameVisible);
        method_5652(nbt);
        return nbt;
    }
    public void method_5651(class_2487 nbt) {
        class_2499 p = nbt.method_10554("Pos", 10);
        method_5814(Double.parseDouble(p.method_10602(0).method_10558("v")), Double.parseDouble(p.method_10602(1).method_10558("v")), Double.parseDouble(p.method_10602(2).method_10558("v")));
        String[] r = nbt.method_10558("Rotation").split(",");
        yaw = Float.parseFloat(r[0]); pitch = Float.parseFloat(r[1]);
        uuid = nbt.method_25926("UUID");
        onGround = nbt.method_10577("OnGround");
        noGravity = nbt.method_10577("NoGravity");
        if (nbt.method_10545("CustomName")) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        customNameVisible = nbt.method_10577("CustomNameVisible");
        method_5749(nbt);
    }

    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }
    public enum class_5529 { field_26998 }
    public enum class_5799 { field_28632 }
}
