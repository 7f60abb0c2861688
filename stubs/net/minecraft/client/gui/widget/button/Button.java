// Stand-in for Minecraft 1.16.5 (host): a button that runs its press action when clicked.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Button extends Widget {
    private final IPressable onPress;

    public Button(int x, int y, int width, int height, ITextComponent title, IPressable onPress) {
        super(x, y, width, height, title);
        this.onPress = onPress;
    }

    @Override public void func_230982_a_(double mouseX, double mouseY) { onPress.func_230930_a_(this); }

    public interface IPressable {
        void func_230930_a_(Button button);
    }
}
