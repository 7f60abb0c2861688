// Stand-in for Minecraft 1.16.5 (host): text measured with the default font's glyph advances, drawn into the window's image and logged.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.ITextProperties;

public class FontRenderer {
    private static final String[] NARROW = {"", "", "!',.:;i|`", "l", " It[]", "\"()*<>fk{}"};

    public int func_78256_a(String text) {
        int width = 0;
        for (char c : text.toCharArray()) {
            int w = c == '@' || c == '~' ? 7 : 6;
            for (int i = 2; i < NARROW.length; i++) if (NARROW[i].indexOf(c) >= 0) w = i;
            width += w;
        }
        return width;
    }

    public int func_238414_a_(ITextProperties text) { return func_78256_a(text.getString()); }
    public int func_238405_a_(MatrixStack matrix, String text, float x, float y, int color) { return draw(text, x, y, color, true); }
    public int func_238421_b_(MatrixStack matrix, String text, float x, float y, int color) { return draw(text, x, y, color, false); }
    public int func_243248_b(MatrixStack matrix, ITextComponent text, float x, float y, int color) { return draw(text.getString(), x, y, color, false); }

    /**
     * The matrix passed in is ignored here; vanilla draws through its transform.
     */
    private int draw(String text, float x, float y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        MainWindow window = Minecraft.func_71410_x().func_228018_at_();
        window.drawn.add(String.format("text %s %.1f %.1f #%08X \"%s\"", shadow ? "shadow" : "plain", x, y, color, text));
        Graphics2D g = window.image.createGraphics();
        // Glyphs are drawn with an AWT monospaced font, not vanilla's bitmap font, so drawn pixels
        // need not match the measured widths.
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
        if (shadow) {
            g.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
            g.drawString(text, x + 1, y + 8);
        }
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 7);
        g.dispose();
        return (int) (x + func_78256_a(text)) + (shadow ? 1 : 0);
    }
}
