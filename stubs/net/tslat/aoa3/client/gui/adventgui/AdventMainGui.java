// Stand-in for the Advent of Ascension (AoA) mod: the Advent window with its tabs, window themes and tab buttons.
package net.tslat.aoa3.client.gui.adventgui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class AdventMainGui extends Screen {
    private static ADVENT_WINDOW_TAB selectedTab = ADVENT_WINDOW_TAB.PLAYER;
    private static Screen tabScreen;
    private static int scaledTabRootX, scaledTabRootY;
    private static final ArrayList<AdventGuiTextures> textures = new ArrayList<>();
    private static int currentTextureIndex = 0;

    static { textures.add(new AdventGuiTextures("default")); }

    public AdventMainGui() { super(new TranslationTextComponent("gui.aoa3.adventGui.title")); }

    @Override
    protected void func_231160_c_() {
        scaledTabRootX = (int) ((field_230708_k_ / 0.45f - 800) / 2);
        scaledTabRootY = (int) ((field_230709_l_ / 0.45f - 480) / 2);
        for (ADVENT_WINDOW_TAB tab : ADVENT_WINDOW_TAB.values())
            func_230480_a_(new AdventMainGuiTabButton(11, 29 + 76 * tab.ordinal(), new TranslationTextComponent("gui.aoa3.adventGui." + tab.name().toLowerCase()), tab));
        initTabScreen();
    }

    private void initTabScreen() {
        if (tabScreen == null && selectedTab != null) {
            tabScreen = new AdventGuiTabPlayer();
            tabScreen.func_231152_a_(field_230706_i_, (int) ((field_230708_k_ + 182) * 0.45F), (int) ((field_230709_l_ + 118) * 0.45F));
        }
    }

    @Override
    public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        initTabScreen();
        super.func_230430_a_(matrix, mouseX, mouseY, partialTicks);
        if (tabScreen != null) tabScreen.func_230430_a_(matrix, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        return super.func_231044_a_(mouseX, mouseY, button) || tabScreen != null && tabScreen.func_231044_a_(mouseX, mouseY, button);
    }

    /**
     * Advent of Ascension's window has more tabs than this; here any selection builds the player
     * tab screen.
     */
    public enum ADVENT_WINDOW_TAB { PLAYER }

    public static class AdventGuiTextures {
        private final ResourceLocation menuButtonTexture;

        AdventGuiTextures(String theme) { menuButtonTexture = new ResourceLocation("aoa3", "textures/gui/maingui/themes/" + theme + "/menu_buttons.png"); }
    }

    public static class AdventMainGuiTabButton extends Button {
        public AdventMainGuiTabButton(int x, int y, ITextComponent title, ADVENT_WINDOW_TAB tab) {
            super(x, y, 180, 60, title, b -> {
                if (selectedTab != tab) {
                    selectedTab = tab;
                    tabScreen = null;
                }
            });
        }
    }
}
