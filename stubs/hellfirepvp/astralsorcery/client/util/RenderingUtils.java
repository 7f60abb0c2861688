// Stand-in for the Astral Sorcery mod: rendering helpers; items drawn as entities are kept in DRAWN.
package hellfirepvp.astralsorcery.client.util;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

public class RenderingUtils {
    public static final List<DrawnItem> DRAWN = new ArrayList<>();

    public static TextureAtlasSprite getParticleTexture(FluidStack stack) {
        ResourceLocation id = stack.getFluid().getRegistryName();
        return new TextureAtlasSprite(new ResourceLocation(id.func_110624_b(), "block/" + id.func_110623_a() + "_still"), 0F, 1F, 0F, 1F);
    }

    /**
     * Only records the call; Astral Sorcery renders the item here.
     */
    public static void renderItemAsEntity(ItemStack stack, MatrixStack matrix, IRenderTypeBuffer buffer, double x, double y, double z, int light, float partialTicks, int age) {
        DRAWN.add(new DrawnItem(stack, x, y, z, light));
    }

    public static class DrawnItem {
        public final ItemStack stack;
        public final double x, y, z;
        public final int light;

        DrawnItem(ItemStack stack, double x, double y, double z, int light) { this.stack = stack; this.x = x; this.y = y; this.z = z; this.light = light; }
    }
}
