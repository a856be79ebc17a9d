/*
 * Makes blood a spreading liquid with a still variant and a flowing variant, and links it to a
 * bucket item and a placeable block taken from ModFluids. The shared base decides which fluids
 * count as blood, which block state to place, and how far and how fast blood spreads. The two
 * nested subclasses differ only in their level and in whether they count as a source. Every method
 * that reads a ModFluids field needs those fields set before it is called.
 */
package net.tortavik.reawakened.fluid;

import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3621;
import net.minecraft.class_4538;

/**
 * Blood fluid class used for blood block, bucket and source/flowing fluids.
 */
public abstract class BloodFluid extends class_3621 {

    @Override
    public class_3611 method_15750() {
        return ModFluids.FLOWING_BLOOD;
    }

    @Override
    public class_3611 method_15751() {
        return ModFluids.STILL_BLOOD;
    }

    @Override
    public class_1792 method_15774() {
        return ModFluids.BLOOD_BUCKET;
    }

    @Override
    public class_2680 method_15790(class_3610 state) {
        // The fluid's level is converted by method_15741 and stored in the block's level property,
        // so a flowing state becomes a block of the same depth.
        return ModFluids.BLOOD_BLOCK.method_9564().method_11657(class_2404.field_11278, method_15741(state));
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        // Both variants count as one type, so still and flowing blood merge instead of meeting as
        // two different fluids.
        return fluid == ModFluids.STILL_BLOOD || fluid == ModFluids.FLOWING_BLOOD;
    }

    @Override
    public class_2394 method_15787() {
        return class_2398.field_11232;
    }

    @Override
    protected boolean method_15737(class_1937 world) {
        // Returning true lets two neighbouring sources form a new source where blood flows between
        // them.
        return true;
    }

    @Override
    public int method_15733(class_4538 world) {
        // Blood spreads up to 4 blocks out from a source.
        return 4;
    }

    @Override
    public int method_15739(class_4538 world) {
        // Each block of travel lowers the level by 1.
        return 1;
    }

    public static class Source extends BloodFluid {
        @Override
        public int method_15779(class_3610 state) {
            // A source always reports the full level of 8.
            return 8;
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }
    }

    public static class Flowing extends BloodFluid {
        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            builder.method_11667(new class_2769[]{class_2741.field_12490});
        }

        @Override
        public int method_15779(class_3610 state) {
            // A flowing level comes from the state itself, from 1 to 8.
            return state.method_11654(class_2741.field_12490);
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return false;
        }
    }
}
