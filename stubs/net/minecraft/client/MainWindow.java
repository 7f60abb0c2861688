// Stand-in for Minecraft 1.16.5 (host): the game window; GUI drawing lands in an image of its scaled size and a log.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public class MainWindow {
    private final int width, height;
    public final BufferedImage image;
    public final List<String> drawn = new ArrayList<>();

    public MainWindow(int scaledWidth, int scaledHeight) {
        width = scaledWidth;
        height = scaledHeight;
        image = new BufferedImage(scaledWidth, scaledHeight, BufferedImage.TYPE_INT_ARGB);
    }

    public int func_198107_o() { return width; }
    public int func_198087_p() { return height; }

    public void save(File png) throws IOException { ImageIO.write(image, "png", png); }
}
