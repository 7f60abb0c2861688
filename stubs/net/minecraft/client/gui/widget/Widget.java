// Stand-in for Minecraft 1.16.5 (host): a GUI widget with bounds, state, title and click handling.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui {
    public int field_230690_l_, field_230691_m_;
    public int field_230688_j_;
    protected int field_230689_k_;
    protected boolean field_230692_n_;
    public boolean field_230693_o_ = true;
    public boolean field_230694_p_ = true;
    private final ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent title) {
        field_230690_l_ = x;
        field_230691_m_ = y;
        field_230688_j_ = width;
        field_230689_k_ = height;
        message = title;
    }

    public ITextComponent func_230458_i_() { return message; }

    public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        if (!field_230694_p_) return;
        field_230692_n_ = mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_;
        // Vanilla draws the button texture and its message text; this stub fills a flat grey box
        // and draws no text.
        func_238467_a_(matrix, field_230690_l_, field_230691_m_, field_230690_l_ + field_230688_j_, field_230691_m_ + field_230689_k_, field_230693_o_ ? 0xFF6F6F6F : 0xFF2F2F2F);
    }

    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (!field_230693_o_ || !field_230694_p_ || button != 0 || !func_230992_c_(mouseX, mouseY)) return false;
        // Vanilla also plays the click sound before this.
        func_230982_a_(mouseX, mouseY);
        return true;
    }

    protected boolean func_230992_c_(double mouseX, double mouseY) {
        return field_230693_o_ && field_230694_p_ && mouseX >= field_230690_l_ && mouseY >= field_230691_m_
                && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_;
    }

    public void func_230982_a_(double mouseX, double mouseY) {}
}
