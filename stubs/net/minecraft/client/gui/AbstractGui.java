// Stand-in for Minecraft 1.16.5 (host): GUI fills, drawn into the window's image and logged.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.awt.Color;
import java.awt.Graphics2D;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;

public abstract class AbstractGui {
    /**
     * The matrix transform is ignored, unlike vanilla, which applies it to the corners.
     */
    public static void func_238467_a_(MatrixStack matrix, int x1, int y1, int x2, int y2, int color) {
        MainWindow window = Minecraft.func_71410_x().func_228018_at_();
        window.drawn.add(String.format("fill %d %d %d %d #%08X", Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color));
        Graphics2D g = window.image.createGraphics();
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }
}
