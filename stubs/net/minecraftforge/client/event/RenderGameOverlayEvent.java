// Stand-in for Forge 36 (host): client events.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Only five of Forge's overlay element types exist here.
     */
    public enum ElementType { ALL, HELMET, CROSSHAIRS, HOTBAR, TEXT }

    private final MatrixStack matrixStack;
    private final MainWindow window;
    private final ElementType type;

    public RenderGameOverlayEvent(MatrixStack matrixStack, MainWindow window, ElementType type) {
        this.matrixStack = matrixStack; this.window = window; this.type = type;
    }

    public MatrixStack getMatrixStack() { return matrixStack; }
    public MainWindow getWindow() { return window; }
    public ElementType getType() { return type; }

    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack matrixStack, MainWindow window, ElementType type) { super(matrixStack, window, type); }
    }
}
