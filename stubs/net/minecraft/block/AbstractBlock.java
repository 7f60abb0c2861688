// Stand-in for Minecraft 1.16.5 (host): block behaviour and block properties.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.pathfinding.PathType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material field_149764_J;
    protected final AbstractBlock.Properties field_235684_aB_;

    public AbstractBlock(AbstractBlock.Properties properties) {
        this.field_149764_J = properties.material;
        this.field_235684_aB_ = properties;
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) { return VoxelShapes.func_197868_b(); }

    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
        // Here the material decides; vanilla Minecraft uses the properties' blocks-movement flag,
        // which only doesNotBlockMovement clears.
        return field_149764_J.func_76230_c() ? func_220053_a(state, world, pos, ctx) : VoxelShapes.func_197880_a();
    }

    public boolean func_196266_a(BlockState state, IBlockReader world, BlockPos pos, PathType type) {
        // Any non-empty fluid counts here; vanilla Minecraft allows WATER paths only where the
        // fluid is tagged as water.
        if (type == PathType.WATER) return !world.func_204610_c(pos).func_206888_e();
        return func_220071_b(state, world, pos, ISelectionContext.func_216377_a()).func_197766_b();
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return ActionResultType.PASS; }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {}

    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Vanilla Minecraft removes the tile entity only when the state has one, and also when the
        // block stays but the new state has none.
        if (state.func_177230_c() != newState.func_177230_c()) world.func_175713_t(pos);
    }

    public boolean func_200122_a(BlockState state, BlockState adjacent, Direction side) { return false; }

    public float func_220080_a(BlockState state, IBlockReader world, BlockPos pos) {
        return Block.isFull(func_220071_b(state, world, pos, ISelectionContext.func_216377_a())) ? 0.2F : 1.0F;
    }

    public FluidState func_204507_t(BlockState state) { return Fluids.field_204541_a.func_207188_f(); }

    public interface IPositionPredicate { boolean test(BlockState state, IBlockReader world, BlockPos pos); }

    public interface IExtendedPositionPredicate<A> { boolean test(BlockState state, IBlockReader world, BlockPos pos, A value); }

    public static class Properties {
        Material material;
        float hardness, resistance;
        SoundType soundType = SoundType.field_185851_d;
        boolean solid = true;
        IExtendedPositionPredicate<EntityType<?>> allowsSpawn = (s, w, p, t) -> true;
        IPositionPredicate normalCube, suffocates, blocksVision;

        private Properties(Material material) { this.material = material; }

        public static Properties func_200945_a(Material material) { return new Properties(material); }

        public static Properties func_200950_a(AbstractBlock block) {
            Properties o = block.field_235684_aB_, p = new Properties(o.material);
            p.hardness = o.hardness; p.resistance = o.resistance; p.soundType = o.soundType; p.solid = o.solid;
            p.allowsSpawn = o.allowsSpawn; p.normalCube = o.normalCube; p.suffocates = o.suffocates; p.blocksVision = o.blocksVision;
            return p;
        }

        public Properties func_200943_b(float hardnessAndResistance) { hardness = resistance = hardnessAndResistance; return this; }
        public Properties func_200947_a(SoundType sound) { soundType = sound; return this; }
        public Properties func_226896_b_() { solid = false; return this; }
        public Properties func_235827_a_(IExtendedPositionPredicate<EntityType<?>> p) { allowsSpawn = p; return this; }
        public Properties func_235828_a_(IPositionPredicate p) { normalCube = p; return this; }
        public Properties func_235842_b_(IPositionPredicate p) { suffocates = p; return this; }
        public Properties func_235847_c_(IPositionPredicate p) { blocksVision = p; return this; }
    }
}
