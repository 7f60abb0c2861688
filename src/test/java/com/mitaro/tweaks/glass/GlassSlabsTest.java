/*
 * Tests the glass slabs. GlassSlabs registers 57 GlassSlabBlock entries, each copying hardness and
 * render layer from its source glass when that source exists, and it also adds airbrush recipes
 * and face culling. load registers two futurepack glasses before Start.load so that their slabs
 * find a source. put builds a client world with optional Double Slabs tile entities, call runs
 * mixin handlers by reflection, and faces renders the vanilla side check for all six directions as
 * a string.
 */
package com.mitaro.tweaks.glass;

import static net.minecraft.util.Direction.DOWN;
import static net.minecraft.util.Direction.EAST;
import static net.minecraft.util.Direction.SOUTH;
import static net.minecraft.util.Direction.UP;
import static net.minecraft.util.Direction.WEST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import cjminecraft.doubleslabs.common.blocks.DoubleSlabBlock;
import cjminecraft.doubleslabs.common.blocks.VerticalSlabBlock;
import cjminecraft.doubleslabs.common.tileentity.SlabTileEntity;
import com.mitaro.patcher.mixin.rubidium.BlockOcclusionCacheMixin;
import com.mitaro.patcher.mixin.vanilla.BlockMixin;
import futurepack.common.recipes.airbrush.AirbrushRegistry;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.DyeColor;
import net.minecraft.state.properties.SlabType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import start.Start;

class GlassSlabsTest {
    static Block metalGlass, redGlass;
    static GlassSlabBlock metal, red, honey;
    /**
     * JUnit creates a new instance for each test method, so each test gets its own world and
     * placed blocks do not carry over.
     */
    final World world = new World(true);

    @BeforeAll
    static void load() throws Exception {
        // Futurepack registers two of the sources; the others stay absent.
        metalGlass = glass("metal_glass", 2.5F);
        redGlass = glass("color_glass_red", 0.3F);
        // metal_glass is given two layers before loading. Its slab is expected to report only
        // translucent, so only the non-solid layer carries over.
        RenderTypeLookup.setRenderLayer(metalGlass, t -> t == RenderType.func_228639_c_() || t == RenderType.func_228645_f_());
        Start.load(Arrays.asList("futurepack"), Dist.CLIENT, Files.createTempDirectory("glass"));
        metal = slab("metal_glass_slab");
        red = slab("red_bulletproof_glass_slab");
        honey = slab("honey_glass_slab");
    }

    static Block glass(String path, float hardness) {
        // The hardness values let slabsRegisterPerRowCopyingTheirSource check that a slab copies
        // its source: 2.5 for metal.
        Block b = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200943_b(hardness));
        ForgeRegistries.BLOCKS.register(b.setRegistryName("futurepack", path));
        return b;
    }

    static GlassSlabBlock slab(String path) {
        return (GlassSlabBlock) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("odysseytweaks", path));
    }

    static BlockState slab(Block b, SlabType type) { return b.func_176223_P().func_206870_a(SlabBlock.field_196505_a, type); }

    BlockPos put(int x, int y, int z, BlockState state, BlockState positive, BlockState negative) {
        BlockPos pos = new BlockPos(x, y, z);
        world.func_180501_a(pos, state, 3);
        // The tile entity is added only when a half is given; with both halves null the Double
        // Slabs block has no tile entity, as at (10,0,1).
        if (positive != null || negative != null) {
            SlabTileEntity te = new SlabTileEntity();
            te.getPositiveBlockInfo().setBlockState(positive);
            te.getNegativeBlockInfo().setBlockState(negative);
            world.func_175690_a(pos, te);
        }
        return pos;
    }

    static Object call(Class<?> mixin, String name, Object self, Object... args) throws Exception {
        // The first declared method with the name is used. faces passes null as self, so that
        // handler must be static, while the occlusion-cache handler gets an instance.
        Method m = Arrays.stream(mixin.getDeclaredMethods()).filter(x -> x.getName().equals(name)).findFirst().get();
        m.setAccessible(true);
        return m.invoke(self, args);
    }

    /** The vanilla side check through the mixin, per face (D U N S W E): x hides it, . leaves it to vanilla. */
    String faces(BlockPos pos) throws Exception {
        StringBuilder out = new StringBuilder();
        for (Direction side : Direction.values()) {
            CallbackInfoReturnable<Boolean> ci = new CallbackInfoReturnable<>("func_176225_a", true);
            call(BlockMixin.class, "odyssey$glassCulling", null, world.func_180495_p(pos), world, pos, side, ci);
            // A callback cancelled with true would print o; no assertion here expects it.
            out.append(!ci.isCancelled() ? '.' : ci.getReturnValue() ? 'o' : 'x');
        }
        return out.toString();
    }

    static String layers(Block b) {
        // Lists, comma-joined in RenderType's order, every block layer the default state renders
        // in.
        return RenderType.func_228661_n_().stream().filter(t -> RenderTypeLookup.canRenderInLayer(b.func_176223_P(), t))
                .map(String::valueOf).collect(Collectors.joining(","));
    }

    @Test
    void slabsRegisterPerRowCopyingTheirSource() {
        // 57 slabs and 57 matching block items. Honey's source is absent, so its hardness falls
        // back. SOURCES holds only the three sources that were found.
        assertEquals(57, GlassSlabs.BLOCKS.size());
        assertEquals(57, ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> i instanceof BlockItem && ((BlockItem) i).func_179223_d() instanceof GlassSlabBlock).count());
        assertSame(metalGlass, metal.getSource());
        assertEquals(2.5F, metal.func_176223_P().func_185887_b(world, null));
        assertNull(honey.getSource());
        assertEquals(0.3F, honey.func_176223_P().func_185887_b(world, null)); // vanilla glass's
        assertSame(Blocks.field_150359_w, slab("glass_slab").getSource());
        assertEquals(new HashSet<>(Arrays.asList(Blocks.field_150359_w, metalGlass, redGlass)), GlassSlabs.SOURCES);
    }

    @Test
    void slabsRenderInTheirSourcesNonSolidLayersOrCutout() {
        assertEquals("translucent", layers(metal));
        assertEquals("cutout", layers(red)); // a solid-only source
        assertEquals("cutout", layers(honey)); // vanilla glass's layer
    }

    @Test
    void airbrushColoursTheMetalSlabAndBack() throws Exception {
        GlassSlabs.addAirbrushRecipes(); // as AirbrushRegistryMixin calls it after the registry's init
        // For each of the 16 dye colours, metal maps to that colour's bulletproof slab and the
        // uncolour recipe maps it back.
        for (DyeColor c : DyeColor.values()) {
            GlassSlabBlock coloured = slab(c.func_176762_d() + "_bulletproof_glass_slab");
            assertSame(coloured, AirbrushRegistry.getColoredBlock(metal, c));
            assertSame(metal, AirbrushRegistry.getUncoloredBlock(coloured));
        }
    }

    @Test
    void slabFacesHideAgainstTheSameSlabAndItsSource() {
        BlockState b = slab(metal, SlabType.BOTTOM), t = slab(metal, SlabType.TOP), d = slab(metal, SlabType.DOUBLE);
        BlockState src = metalGlass.func_176223_P(), other = slab(red, SlabType.BOTTOM);
        // Each row holds the own state, the neighbour, the direction and whether the face hides.
        // Side faces hide only against a neighbour filling the same half, never from a double slab
        // toward a bottom one. Against the source, sides hide but a bottom slab's top face does
        // not.
        Object[][] cases = {{t, b, UP, true}, {b, b, UP, false}, {b, t, DOWN, true}, {b, b, DOWN, false},
                {b, b, EAST, true}, {b, d, EAST, true}, {b, t, EAST, false}, {d, b, EAST, false}, {b, other, EAST, false},
                {b, src, EAST, true}, {t, src, UP, true}, {b, src, UP, false}};
        for (Object[] c : cases)
            assertEquals(c[3], metal.func_200122_a((BlockState) c[0], (BlockState) c[1], (Direction) c[2]), Arrays.toString(c));
    }

    @Test
    void cullingHidesOnlyWhereEveryFilledCornerMeetsTheSameGlass() throws Exception {
        BlockState bottom = slab(metal, SlabType.BOTTOM), top = slab(metal, SlabType.TOP), src = metalGlass.func_176223_P();
        BlockPos a = put(0, 1, 0, bottom, null, null);
        put(0, 0, 0, top, null, null);
        put(0, 1, -1, top, null, null);
        put(0, 1, 1, slab(red, SlabType.BOTTOM), null, null);
        put(-1, 1, 0, src, null, null);
        put(1, 1, 0, bottom, null, null);
        // Around the bottom slab at a: the top slab below hides D, the source to the west and the
        // bottom slab to the east hide W and E, and the top slab to the north and the red slab to
        // the south leave N and S to vanilla.
        assertEquals("x...xx", faces(a));
        assertEquals("......", faces(new BlockPos(-1, 1, 0))); // the source's upper half faces nothing
        assertEquals("......", faces(new BlockPos(5, 0, 5))); // air
        CallbackInfoReturnable<Boolean> ci = new CallbackInfoReturnable<>("shouldDrawSide", true);
        // The occlusion-cache hook gives the same answer for the east face: FALSE, so that face is
        // not drawn.
        call(BlockOcclusionCacheMixin.class, "odyssey$glassCulling", new BlockOcclusionCacheMixin() {}, bottom, world, a, EAST, ci);
        assertEquals(Boolean.FALSE, ci.getReturnValue());

        // Double Slabs: halves from the tile entity, positive on top or on the facing side.
        Block dbl = new DoubleSlabBlock(AbstractBlock.Properties.func_200945_a(Material.field_151592_s));
        Block vert = new VerticalSlabBlock(AbstractBlock.Properties.func_200945_a(Material.field_151592_s));
        BlockState plank = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).func_176223_P();
        put(9, 0, 0, top, null, null);
        put(10, 0, 0, dbl.func_176223_P(), top, null);
        put(10, 0, 1, dbl.func_176223_P(), null, null); // no tile entity
        put(11, 0, 0, dbl.func_176223_P(), slab(red, SlabType.TOP), bottom);
        put(12, 0, 0, dbl.func_176223_P(), top, plank);
        put(13, 0, 0, dbl.func_176223_P(), top, plank);
        // Only the positive top half is glass. The top metal slab to the west hides W, while the
        // east neighbour's top half is red glass, so E is left to vanilla.
        assertEquals("....x.", faces(new BlockPos(10, 0, 0)));
        assertEquals("......", faces(new BlockPos(12, 0, 0))); // a half that is not glass
        BlockState facing = vert.func_176223_P();
        put(20, 0, 0, facing.func_206870_a(VerticalSlabBlock.FACING, WEST), top, null);
        put(19, 0, 0, facing.func_206870_a(VerticalSlabBlock.FACING, EAST), top, null);
        put(20, 0, -1, facing.func_206870_a(VerticalSlabBlock.FACING, SOUTH), top, null);
        put(20, 0, 1, facing.func_206870_a(VerticalSlabBlock.FACING, EAST), top, null);
        put(21, 0, 0, src, null, null);
        // The west-facing slab's glass half meets the glass of the east-facing slab at x 19 and of
        // the south-facing slab to the north, so W and N hide. The east-facing slab at z 1 and the
        // source at x 21 do not cover every filled corner of the shared face, so S and E stay with
        // vanilla.
        assertEquals("..x.x.", faces(new BlockPos(20, 0, 0)));
    }
}
