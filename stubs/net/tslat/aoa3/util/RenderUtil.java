// Stand-in for the Advent of Ascension (AoA) mod: GUI text and texture helpers (text goes through the font renderer).
package net.tslat.aoa3.util;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public final class RenderUtil {
    public enum StringRenderType { DROP_SHADOW, OUTLINED }

    /**
     * Draws nothing in this stub, unlike AoA, whose version draws the given texture region.
     */
    public static void renderScaledCustomSizedTexture(MatrixStack matrix, float x, float y, float u, float v, float uWidth,
            float vHeight, float width, float height, float textureWidth, float textureHeight) {}

    /**
     * This stub ignores scale, unlike AoA, which scales the text by it.
     */
    public static void drawScaledMessage(MatrixStack matrix, FontRenderer font, ITextComponent msg, int x, int y, float scale,
            int colour, StringRenderType type) {
        if (type == StringRenderType.DROP_SHADOW) {
            font.func_238405_a_(matrix, msg.getString(), x, y, colour);
            return;
        }
        for (int[] d : new int[][] {{-1, 0}, {1, 0}, {0, -1}, {0, 1}}) font.func_243248_b(matrix, msg, x + d[0], y + d[1], 0);
        font.func_243248_b(matrix, msg, x, y, colour);
    }

    public static void drawCenteredScaledMessage(MatrixStack matrix, FontRenderer font, ITextComponent msg, int x, int y, float scale,
            int colour, StringRenderType type) {
        drawScaledMessage(matrix, font, msg, x - (int) (font.func_238414_a_(msg) * scale / 2), y, scale, colour, type);
    }
}
