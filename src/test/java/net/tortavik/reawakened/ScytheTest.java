/*
 * Tests the reaping scythe and the revival chain that follows it in the shared overworld from
 * Host. A scythe kill drops a tagged head and soul essence. That head, placed as a block and
 * clicked with a revival scroll, raises a soul clone that fights for its owner. The static helpers
 * build on each other: reap returns the drops, headTag takes the head's block-entity tag from
 * them, placeHead and use put that tag into the world and click it, and revive chains all of
 * these. Fletching-table crafting and the scythe's attack reach are tested here as well.
 */
package net.tortavik.reawakened;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.tortavik.reawakened.entity.ModEntities;
import net.tortavik.reawakened.entity.SoulCloneEntity;
import net.tortavik.reawakened.entity.SoulCloneSpawn;
import net.tortavik.reawakened.item.ModItems;
import net.tortavik.reawakened.item.RevivalScrollItem;
import org.junit.jupiter.api.Test;

class ScytheTest {
    /**
     * Every helper and test in the class uses this world, so lookups below find their entities by
     * exact position or by victim name rather than assuming the world is empty.
     */
    static final class_3218 WORLD = Host.overworld();

    /**
     * Collects the stacks of the class_1542 entities at exactly pos, in the order WORLD.entities()
     * yields them. Callers index the result, so they depend on that order, with the head before
     * the essence. A drop that has moved at all no longer equals pos and is missed.
     */
    static List<class_1799> dropsAt(class_243 pos) {
        List<class_1799> drops = new ArrayList<>();
        for (class_1297 e : WORLD.entities()) if (e instanceof class_1542 item && e.method_19538().equals(pos)) drops.add(item.method_6983());
        return drops;
    }

    /** A victim wearing four armour pieces, killed by a killer holding the given weapon; returns what it dropped. */
    static List<class_1799> reap(String name, class_1792 weapon) {
        class_2338 at = Host.area();
        class_3222 victim = Host.player(name, at);
        // Gives the victim a textures property with the signature "sig", so the head tag can later
        // be checked for skin value, signature and slim flag.
        victim.method_7334().getProperties().put("textures", new com.mojang.authlib.properties.Property("textures", PetrificationTest.SLIM_SKIN, "sig"));
        // Four slots, each filled with one field_8475; the test expects four rw_victimArmor
        // entries, the fourth reading minecraft:iron_axe, so this order matters.
        class_1304[] armour = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
        for (class_1304 slot : armour) victim.method_5673(slot, Host.stack(class_1802.field_8475, 1));
        // The killer's name is the victim's plus "Reaper", so each reap call makes two distinct
        // players; it stands one block along x from the victim.
        class_3222 killer = Host.player(name + "Reaper", at.method_10069(1, 0, 0));
        killer.method_5673(class_1304.field_6173, Host.stack(weapon, 1));
        // An amount of 100 is meant to kill in one hit; the drops are then read at the victim's
        // position, so they must appear exactly there.
        victim.method_5643(new class_1282("player", killer), 100);
        return dropsAt(victim.method_19538());
    }

    /**
     * Kills a new victim with the scythe and returns the BlockEntityTag of the first drop, which
     * assumes the head comes first. Each call adds two more players to WORLD.
     */
    static class_2487 headTag(String name) {
        class_1799 head = reap(name, ModItems.REAPING_SCYTHE).get(0);
        return head.method_7969().method_10562("BlockEntityTag");
    }

    /**
     * Sets a player_head block at at and loads tag into its block entity when tag is non-null. It
     * returns at so the call can nest inside use(...), and the tests also call it on an occupied
     * spot to put a head back.
     */
    static class_2338 placeHead(class_2338 at, class_2487 tag) {
        WORLD.method_8501(at, class_7923.field_41175.method_10223(new class_2960("player_head")).method_9564());
        if (tag != null) WORLD.method_8321(at).method_11014(tag);
        return at;
    }

    /**
     * Routes a block click at pos through player.field_13974 with hand field_5808 and the player's
     * method_6047 stack. The tests compare the returned class_1269 with field_5812 and field_5811.
     */
    static class_1269 use(class_3222 player, class_2338 pos) {
        return player.field_13974.method_14262(player, WORLD, player.method_6047(), class_1268.field_5808, new class_3965(class_243.field_1353, pos, class_239.class_240.field_1332));
    }

    @Test
    void scytheKillDropsARevivableHeadAndSoulEssence() {
        List<class_1799> drops = reap("Headless", ModItems.REAPING_SCYTHE);
        // Exactly two stacks lie at the victim's position, head first and essence second; none of
        // the four armour pieces is among them.
        assertEquals(2, drops.size());
        assertTrue(drops.get(0).method_31574(class_1802.field_8575));
        assertTrue(drops.get(1).method_31574(ModItems.SOUL_ESSENCE));
        class_2487 tag = drops.get(0).method_7969().method_10562("BlockEntityTag");
        class_2487 owner = tag.method_10562("SkullOwner");
        assertEquals("Headless", owner.method_10558("Name"));
        // The same SkullOwner compound also sits at the top level of the stack tag, not only
        // inside BlockEntityTag.
        assertEquals(owner, drops.get(0).method_7969().method_10562("SkullOwner"));
        assertTrue(owner.method_25928("Id"));
        // Reads the first compound (list type 10) of the textures list, where the skin and
        // signature set in reap must reappear.
        class_2487 texture = owner.method_10562("Properties").method_10554("textures", 10).method_10602(0);
        assertEquals(PetrificationTest.SLIM_SKIN, texture.method_10558("Value"));
        assertEquals("sig", texture.method_10558("Signature"));
        assertTrue(tag.method_10577("rw_revivable"));
        assertEquals("Headless", tag.method_10558("rw_victimName"));
        assertEquals(PetrificationTest.SLIM_SKIN, tag.method_10558("rw_skinValue"));
        assertEquals("sig", tag.method_10558("rw_skinSig"));
        assertTrue(tag.method_10577("rw_skinSlim"));
        // One entry per slot filled in reap; index 3 is the last of the four.
        class_2499 armour = tag.method_10554("rw_victimArmor", 10);
        assertEquals(4, armour.size());
        assertEquals("minecraft:iron_axe", armour.method_10602(3).method_10558("id"));
        // The same kill with field_20391 leaves nothing at the victim's position, so heads and
        // essence drop only for the scythe.
        assertTrue(reap("Unreaped", class_1802.field_20391).isEmpty());
    }

    @Test
    void skullBlockEntityKeepsTheRevivalFieldsAndAPlainSkullHasNone() {
        class_2487 tag = headTag("Kept");
        class_2338 at = Host.area();
        // Writes the placed block entity back out with method_38244; every rw_ key must survive
        // that round trip.
        class_2487 written = WORLD.method_8321(placeHead(at, tag)).method_38244();
        for (String key : List.of("rw_revivable", "rw_victimName", "rw_skinValue", "rw_skinSig", "rw_skinSlim", "rw_victimArmor"))
            assertTrue(written.method_10545(key), key);
        assertEquals("Kept", written.method_10558("rw_victimName"));
        // A tag holding only SkullOwner acts as an ordinary head. Its written form keeps
        // SkullOwner and gains no rw_ key, placed one block along x so the first head stays.
        class_2487 plain = new class_2487();
        plain.method_10566("SkullOwner", tag.method_10562("SkullOwner"));
        class_2487 plainWritten = WORLD.method_8321(placeHead(at.method_10069(1, 0, 0), plain)).method_38244();
        assertTrue(plainWritten.method_10545("SkullOwner"));
        assertTrue(plainWritten.method_10541().stream().noneMatch(k -> k.startsWith("rw_")));
    }

    /**
     * Returns the first SoulCloneEntity with that victim name for which method_31481 is false, or
     * null. Callers use the result directly, so a missing clone surfaces as a
     * NullPointerException.
     */
    static SoulCloneEntity cloneOf(String victim) {
        for (class_1297 e : WORLD.entities())
            if (e instanceof SoulCloneEntity c && c.getVictimName().equals(victim) && !c.method_31481()) return c;
        return null;
    }

    /**
     * Puts a fresh scroll in slot field_6171, places a new scythe head for victim and clicks it,
     * then looks the clone up by name; the clicking player becomes the owner.
     */
    static SoulCloneEntity revive(class_3222 owner, String victim) {
        class_2338 at = Host.area();
        owner.method_5673(class_1304.field_6171, RevivalScrollItem.createFresh());
        use(owner, placeHead(at, headTag(victim)));
        return cloneOf(victim);
    }

    @Test
    void revivalScrollRaisesASoulCloneFromARevivableHead() {
        class_2338 at = Host.area();
        class_3222 owner = Host.player("Necro", at);
        class_1799 scroll = RevivalScrollItem.createFresh();
        // The same scroll object is kept so its remaining uses can be read after the revival.
        owner.method_5673(class_1304.field_6171, scroll);
        class_2487 tag = headTag("Risen");
        class_2338 head = placeHead(at.method_10069(2, 0, 0), tag);
        assertEquals(class_1269.field_5812, use(owner, head));
        SoulCloneEntity clone = cloneOf("Risen");
        // The clone's display name is the victim's name behind a fixed prefix.
        assertEquals("§5☠ Risen", clone.method_5797().getString());
        assertEquals(PetrificationTest.SLIM_SKIN, clone.getSkinValue());
        assertTrue(clone.isSkinSlim());
        assertEquals(owner, clone.getOwner());
        // The clone stands at the head's block y plus 1.0; a head at y 64 gives 65.0.
        assertEquals(head.method_10264() + 1.0, clone.method_23318());
        assertTrue(clone.method_6047().method_31574(class_1802.field_8475));
        assertTrue(clone.method_6118(class_1304.field_6169).method_31574(class_1802.field_8475));
        // method_5929 must be 0f for every class_1304 value, not only for the filled slots.
        for (class_1304 slot : class_1304.values()) assertEquals(0f, clone.method_5929(slot));
        // The head position satisfies method_26215 after the revival, which is why the head is
        // placed again before each later click.
        assertTrue(WORLD.method_8320(head).method_26215());
        // createFresh starts at 3 uses, and one revival leaves 2.
        assertEquals(2, RevivalScrollItem.getUsesRemaining(scroll));
        assertEquals("§5The soul of §dRisen§5 rises to serve you.", Host.last(owner.actionBar));

        // A second try while Risen's clone is alive still returns field_5812, but only reports
        // that the soul already walks.
        placeHead(head, tag);
        assertEquals(class_1269.field_5812, use(owner, head));
        assertEquals("§cThe soul of §dRisen§c already walks among the living.", Host.last(owner.actionBar));
        // An empty rw_victimName gives the no-soul message, again with field_5812.
        tag.method_10582("rw_victimName", "");
        placeHead(head, tag);
        assertEquals(class_1269.field_5812, use(owner, head));
        assertEquals("§cThis skull has no soul bound to it.", Host.last(owner.actionBar));
        // A head with an empty tag is not handled: field_5811.
        placeHead(head, new class_2487());
        assertEquals(class_1269.field_5811, use(owner, head));
        // With field_6171 emptied, even a revivable head gives field_5811.
        owner.method_5673(class_1304.field_6171, class_1799.field_8037);
        placeHead(head, headTag("Unscrolled"));
        assertEquals(class_1269.field_5811, use(owner, head));
    }

    @Test
    void lastScrollUseConsumesTheScroll() {
        class_3222 owner = Host.player("Thrifty", Host.area());
        class_1799 scroll = RevivalScrollItem.createFresh();
        // Sets the stored count under USES_KEY to 1, so this revival spends the last use.
        scroll.method_7948().method_10569(RevivalScrollItem.USES_KEY, 1);
        // Here the scroll sits in field_6173, not field_6171, and the revival still spends it.
        owner.method_5673(class_1304.field_6173, scroll);
        class_2338 head = placeHead(owner.method_24515().method_10069(1, 0, 0), headTag("OnceMore"));
        use(owner, head);
        // Spending the last use leaves the stack itself empty.
        assertTrue(scroll.method_7960());
    }

    @Test
    void soulCloneFollowsItsOwnerAndNeverTurnsOnItOrOtherClones() {
        class_3222 owner = Host.player("Master", Host.area());
        Host.tick(1);
        SoulCloneEntity clone = revive(owner, "Servant");
        SoulCloneEntity other = revive(Host.player("Rival", Host.area()), "Stranger");
        // The other owner's clone is placed two blocks from Servant. After the owner's method_7324
        // on its own clone and two ticks, Servant still has no method_5968, so neither the owner
        // nor that clone became a target.
        other.method_5814(clone.method_23317() + 2, clone.method_23318(), clone.method_23321());
        owner.method_7324(clone);
        Host.tick(2);
        assertNull(clone.method_5968());

        // The zombie is 40 blocks away; once the owner's method_7324 reaches it, one tick is
        // enough for the clone to target it despite the distance.
        class_1642 foe = (class_1642) class_7923.field_41177.method_10223(new class_2960("zombie")).method_5883(WORLD);
        foe.method_5814(owner.method_23317() + 40, owner.method_23318(), owner.method_23321());
        WORLD.method_30771(foe);
        owner.method_7324(foe);
        Host.tick(1);
        assertEquals(foe, clone.method_5968());

        class_3222 hurt = Host.player("Hurt", Host.area());
        Host.tick(1);
        SoulCloneEntity guard = revive(hurt, "Guard");
        // Harm to an owner is enough as well: foe hurting Hurt makes Guard target foe within one
        // tick.
        hurt.method_5643(new class_1282("mob", foe), 1);
        Host.tick(1);
        assertEquals(foe, guard.method_5968());

        // Writing Servant into an empty class_2487 and reading it into a fresh entity keeps the
        // victim name, skin and owner.
        SoulCloneEntity copy = ModEntities.SOUL_CLONE.method_5883(WORLD);
        copy.method_5651(clone.method_5647(new class_2487()));
        assertEquals("Servant", copy.getVictimName());
        assertEquals(PetrificationTest.SLIM_SKIN, copy.getSkinValue());
        assertEquals(owner, copy.getOwner());

        // A 1000-point hit from a source with no attacker kills the clone, and SoulCloneSpawn then
        // reports no live clone for that owner UUID and victim name.
        clone.method_5643(new class_1282("generic", null), 1000);
        assertFalse(SoulCloneSpawn.isCloneAlive(owner.method_5667(), "Servant"));
    }

    @Test
    void fletchingTableCombinesMainAndOffHand() {
        class_3222 crafter = Host.player("Fletcher", Host.area());
        class_2338 table = crafter.method_24515().method_10069(1, 0, 0);
        WORLD.method_8501(table, class_2246.field_16331.method_9564());
        // Each row lists the main-hand item, the off-hand item and the expected result.
        class_1792[][] recipes = {
                {ModItems.SOUL_ESSENCE, class_1802.field_8137, ModItems.REVIVAL_SCROLL},
                {class_1802.field_8407, class_1802.field_22021, ModItems.MANSION_RESET_SCROLL},
                {class_1802.field_8091, class_1802.field_20391, ModItems.MEDUSAS_WRATH}};
        for (class_1792[] r : recipes) {
            // The main hand starts at two and the off hand at one. After a craft, one item is left
            // in the main hand and the off hand is empty, so each craft takes one item from each
            // hand.
            crafter.method_5673(class_1304.field_6173, Host.stack(r[0], 2));
            crafter.method_5673(class_1304.field_6171, Host.stack(r[1], 1));
            assertEquals(class_1269.field_5812, use(crafter, table));
            assertEquals(1, crafter.method_6047().method_7947());
            assertTrue(crafter.method_6079().method_7960());
            assertTrue(crafter.method_31548().main.stream().anyMatch(s -> s.method_31574(r[2])), r[2].toString());
        }
        // A crafted revival scroll starts at 3 uses.
        assertEquals(3, RevivalScrollItem.getUsesRemaining(crafter.method_31548().main.stream().filter(s -> s.method_31574(ModItems.REVIVAL_SCROLL)).findFirst().get()));
        // One fletcher work sound per craft, keyed by sound id and table position: three crafts
        // give three.
        assertEquals(3, WORLD.sounds.stream().filter(s -> s.equals("minecraft:entity.villager.work_fletcher@" + table)).count());

        // Fills main slots 1 to 35 with 64-stacks; with no room left, the crafted item is found as
        // the first drop at the crafter's position.
        for (int i = 1; i < 36; i++) crafter.method_31548().main.set(i, Host.stack(class_1802.field_8407, 64));
        crafter.method_5673(class_1304.field_6173, Host.stack(class_1802.field_8091, 2));
        crafter.method_5673(class_1304.field_6171, Host.stack(class_1802.field_20391, 1));
        use(crafter, table);
        assertTrue(dropsAt(crafter.method_19538()).get(0).method_31574(ModItems.MEDUSAS_WRATH));

        // The main hand still holds one field_8091. Pairing it with field_8137 in the off hand
        // matches no row, so the click gives field_5811.
        crafter.method_5673(class_1304.field_6171, Host.stack(class_1802.field_8137, 1));
        assertEquals(class_1269.field_5811, use(crafter, table));
        // The block under the table gives field_5811 too; only the table itself crafts.
        assertEquals(class_1269.field_5811, use(crafter, table.method_10069(0, -1, 0)));
    }

    @Test
    void reapingScytheReachesFurtherThanSixBlocks() {
        class_3222 player = Host.player("LongArm", Host.area());
        class_1642 target = (class_1642) class_7923.field_41177.method_10223(new class_2960("zombie")).method_5883(WORLD);
        // The target is 6.6 blocks along x, beyond the six blocks named in the test.
        target.method_5814(player.method_23317() + 6.6, player.method_23318(), player.method_23321());
        WORLD.method_30771(target);
        player.method_5673(class_1304.field_6173, Host.stack(class_1802.field_20391, 1));
        // The first request, made with field_20391 in hand, does nothing at this range: health
        // stays 20.
        player.field_13987.method_12062(new class_2824(target, true, class_1268.field_5808));
        assertEquals(20, target.method_6032());
        player.method_5673(class_1304.field_6173, Host.stack(ModItems.REAPING_SCYTHE, 1));
        player.field_13987.method_12062(new class_2824(target, true, class_1268.field_5808));
        // With the scythe, the same request at 6.6 blocks lands and takes 20 down to 9.5, a loss
        // of 10.5.
        assertEquals(9.5f, target.method_6032());
    }
}
