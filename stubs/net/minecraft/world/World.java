// Stand-in for Minecraft 1.16.5 (host): a world keeping block states, tile entities and entities in maps.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class World extends net.minecraftforge.common.capabilities.CapabilityProvider implements IWorld {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> poweredPositions = new HashSet<>();

    public World(boolean isRemote) { this.field_72995_K = isRemote; }

    @Override public boolean func_201670_d() { return field_72995_K; }
    public int func_217301_I() { return 256; }

    @Override public BlockState func_180495_p(BlockPos pos) {
        BlockState s = states.get(pos.func_185334_h());
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    @Override public FluidState func_204610_c(BlockPos pos) { BlockState s = func_180495_p(pos); return s.func_177230_c().func_204507_t(s); }

    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        pos = pos.func_185334_h();
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= func_217301_I()) return false;
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        if (state.func_177230_c() == Blocks.field_150350_a) states.remove(pos); else states.put(pos, state);
        // The new state's onBlockAdded is never called here, unlike Minecraft on the server side.
        if (!field_72995_K) old.func_177230_c().func_196243_a(old, this, pos, state, (flags & 64) != 0);
        else if (old.func_177230_c() != state.func_177230_c()) func_175713_t(pos);
        // Neighbours are notified on client worlds too, while Minecraft does this only on the
        // server.
        if ((flags & 1) != 0 && func_180495_p(pos) == state) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.func_177972_a(d);
                BlockState ns = func_180495_p(n);
                ns.func_177230_c().func_220069_a(ns, this, n, old.func_177230_c(), pos, false);
            }
        }
        return true;
    }

    public boolean func_175655_b(BlockPos pos, boolean drop) {
        BlockState s = func_180495_p(pos);
        if (s.func_177230_c() == Blocks.field_150350_a) return false;
        if (drop) Block.func_220054_a(s, this, pos, func_175625_s(pos), null, ItemStack.field_190927_a);
        // Always leaves air, even where Minecraft would leave the block's fluid.
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /**
     * Power comes only from the poweredPositions set, not from redstone around the block.
     */
    public boolean func_175640_z(BlockPos pos) { return poweredPositions.contains(pos.func_185334_h()); }

    @Override public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos.func_185334_h()); }

    /**
     * No build-height check here, unlike Minecraft, and a null tile entity throws.
     */
    public void func_175690_a(BlockPos pos, TileEntity te) {
        pos = pos.func_185334_h();
        te.func_226984_a_(this, pos);
        tiles.put(pos, te);
    }

    public void func_175713_t(BlockPos pos) { tiles.remove(pos.func_185334_h()); }

    public boolean func_217376_c(Entity entity) { return entities.add(entity); }

    public boolean func_226664_a_(AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++)
            for (int y = (int) Math.floor(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++)
                for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState s = func_180495_p(p);
                    for (AxisAlignedBB b : s.func_177230_c().func_220071_b(s, this, p, ISelectionContext.func_216377_a()).func_197756_d())
                        if (b.func_72317_d(x, y, z).func_72326_a(box)) return false;
                }
        return true;
    }

    /**
     * All four do nothing here; Minecraft updates listeners, sends events and plays sounds.
     */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void func_217378_a(PlayerEntity player, int type, BlockPos pos, int data) {}
    public void func_217379_c(int type, BlockPos pos, int data) {}
    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
}
