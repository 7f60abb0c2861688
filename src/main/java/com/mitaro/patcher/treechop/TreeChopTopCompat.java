/*
 * Adds chop progress to The One Probe: when applied to the probe API it registers one provider
 * that asks TreeChopDrops.chopCounts about the probed position and, when counts come back, adds a
 * single line of text showing current chops over chops needed.
 */
package com.mitaro.patcher.treechop;

import java.util.function.Function;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

/**
 * Registers a The One Probe provider that shows chop progress on tree logs.
 */
public class TreeChopTopCompat implements Function<ITheOneProbe, Void> {

    @Override
    public Void apply(ITheOneProbe top) {
        top.registerProvider(new IProbeInfoProvider() {
            @Override
            public String getID() {
                // Unique identifier under which the probe keeps this provider.
                return "odysseypatcher:treechop_chops";
            }

            @Override
            public void addProbeInfo(ProbeMode mode, IProbeInfo info, PlayerEntity player,
                                     World world, BlockState state, IProbeHitData data) {
                int[] counts = TreeChopDrops.chopCounts(world, data.getPos());
                // Blocks that are not logs of a choppable tree yield null and add no line.
                if (counts != null) {
                    info.text(new StringTextComponent("\u00A76Chops: " + counts[0] + " / " + counts[1]));
                }
            }
        });
        // The Function contract requires a return value; null is the only Void value.
        return null;
    }
}
