// Stand-in for Minecraft 1.16.5 (host): blocks, their states, drops and side culling.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        field_176227_L = builder.build(BlockState::new);
        func_180632_j(field_176227_L.func_177621_b());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {}
    protected final void func_180632_j(BlockState state) { defaultState = state; }
    public final BlockState func_176223_P() { return defaultState; }
    public StateContainer<Block, BlockState> func_176194_O() { return field_176227_L; }

    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.func_197873_a(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    static boolean isFull(VoxelShape shape) { return shape.func_197756_d().equals(VoxelShapes.func_197868_b().func_197756_d()); }

    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
        return !isFull(func_220053_a(state, world, pos, ISelectionContext.func_216377_a())) && func_204507_t(state).func_206888_e();
    }

    public static boolean func_176225_a(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        BlockPos other = pos.func_177972_a(face);
        BlockState adjacent = world.func_180495_p(other);
        if (state.func_177230_c().func_200122_a(state, adjacent, face)) return false;
        Block b = adjacent.func_177230_c();
        // Culls only against a full, solid, opaque neighbour; vanilla Minecraft compares the two
        // faces' occlusion shapes, so partial shapes such as matching slabs can also cull.
        return !(b.field_235684_aB_.solid && adjacent.func_185904_a().func_76218_k() && isFull(b.func_220053_a(adjacent, world, other, ISelectionContext.func_216377_a())));
    }

    public static int func_196246_j(BlockState state) {
        synchronized (STATE_IDS) {
            // Ids are handed out in order of first query; vanilla Minecraft takes them from the
            // fixed id map filled at registration.
            int id = STATE_IDS.indexOf(state);
            if (id < 0) { STATE_IDS.add(state); id = STATE_IDS.size() - 1; }
            return id;
        }
    }

    public Item func_199767_j() {
        for (Item i : ForgeRegistries.ITEMS.getValues()) if (i instanceof BlockItem && ((BlockItem) i).func_179223_d() == this) return i;
        return Items.field_190931_a;
    }

    public ResourceLocation func_220068_i() {
        ResourceLocation id = getRegistryName();
        return id == null ? new ResourceLocation("minecraft", "empty") : new ResourceLocation(id.func_110624_b(), "blocks/" + id.func_110623_a());
    }

    public Set<ResourceLocation> getTags() { return BlockTags.tagsOf(this); }

    public static List<ItemStack> func_220070_a(BlockState state, ServerWorld world, BlockPos pos, TileEntity te) {
        return func_220077_a(state, world, pos, te, null, ItemStack.field_190927_a);
    }

    public static void func_220075_c(BlockState state, World world, BlockPos pos) {
        func_220054_a(state, world, pos, null, null, ItemStack.field_190927_a);
    }

    public static void func_220054_a(BlockState state, World world, BlockPos pos, TileEntity te, Entity entity, ItemStack tool) {
        // Vanilla Minecraft also calls spawnAdditionalDrops on the state here, which this stub
        // skips.
        if (world instanceof ServerWorld) for (ItemStack s : func_220077_a(state, (ServerWorld) world, pos, te, entity, tool)) func_180635_a(world, pos, s);
    }

    public static List<ItemStack> func_220077_a(BlockState state, ServerWorld world, BlockPos pos, TileEntity te, Entity entity, ItemStack tool) {
        ResourceLocation table = state.func_177230_c().func_220068_i();
        if (table.equals(new ResourceLocation("minecraft", "empty"))) return Collections.emptyList();
        LootContext ctx = new LootContext.Builder(world).func_216023_a(world.field_73012_v)
                .func_216015_a(LootParameters.field_237457_g_, new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5))
                .func_216015_a(LootParameters.field_216289_i, tool)
                .func_216015_a(LootParameters.field_216287_g, state)
                .func_216021_b(LootParameters.field_216281_a, entity)
                .func_216021_b(LootParameters.field_216288_h, te)
                .func_216022_a(LootParameterSets.field_216267_h);
        return world.func_73046_m().func_200249_aQ().func_186521_a(table).func_216113_a(ctx);
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.field_72995_K || stack.func_190926_b()) return;
        // Vanilla Minecraft also checks the doTileDrops game rule, offsets the spawn point
        // randomly and sets a pickup delay.
        world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
    }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
