// Stand-in for Minecraft 1.16.5 (host): the client singleton with its player, world, options, font, textures and window.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public PlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public Screen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public MainWindow field_195558_d = new MainWindow(427, 240);
    private final TextureManager textureManager = new TextureManager();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher(new BlockModelShapes());

    public static Minecraft func_71410_x() { return INSTANCE; }
    public TextureManager func_110434_K() { return textureManager; }
    public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }
    public MainWindow func_228018_at_() { return field_195558_d; }

    /**
     * Unlike vanilla, the old screen is not told it is removed, and a null screen is not swapped
     * for the title or death screen.
     */
    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) screen.func_231152_a_(this, field_195558_d.func_198107_o(), field_195558_d.func_198087_p());
    }
}
