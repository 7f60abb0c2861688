// Stand-in for Minecraft 1.16.5 (host): a GUI screen holding its widgets.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent field_230704_d_;
    protected final List<Widget> field_230710_m_ = new ArrayList<>();
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_, field_230709_l_;

    protected Screen(ITextComponent title) { field_230704_d_ = title; }

    protected <T extends Widget> T func_230480_a_(T button) {
        field_230710_m_.add(button);
        return button;
    }

    protected void func_231160_c_() {}

    public void func_231152_a_(Minecraft mc, int width, int height) {
        field_230706_i_ = mc;
        field_230712_o_ = mc.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230710_m_.clear();
        func_231160_c_();
    }

    public void func_231158_b_(Minecraft mc, int width, int height) { func_231152_a_(mc, width, height); }

    public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        for (Widget w : field_230710_m_) w.func_230430_a_(matrix, mouseX, mouseY, partialTicks);
    }

    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        for (Widget w : new ArrayList<>(field_230710_m_)) if (w.func_231044_a_(mouseX, mouseY, button)) return true;
        return false;
    }

    /**
     * Vanilla draws a gradient down to 0xD0101010 in a world and a dirt background otherwise; this
     * stub always fills flat 0xC0101010.
     */
    public void func_230446_a_(MatrixStack matrix) { func_238467_a_(matrix, 0, 0, field_230708_k_, field_230709_l_, 0xC0101010); }

    public boolean func_231177_au__() { return true; }

    public void func_231175_as__() { field_230706_i_.func_147108_a(null); }
}
