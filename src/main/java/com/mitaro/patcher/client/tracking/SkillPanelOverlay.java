/*
 * Draws the tracked-skill panel on the HUD once per frame, after the full overlay pass.
 * onRenderOverlay drops events and game states where nothing should show, reads the tracked list
 * from TrackedSkills, sizes and places the panel, then hands off to render. render draws the frame
 * and title and calls renderSkill once per skill, moving down a fixed step each time. renderSkill
 * asks TrackedSkills for level, XP, XP needed and progress on every call, so the panel holds no
 * state between frames.
 */
package com.mitaro.patcher.client.tracking;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.tslat.aoa3.util.RenderUtil;

/**
 * The on-screen skill panel at the right edge of the screen: a title bar,
 * then for each tracked skill its icon, name, level, XP and a progress bar.
 */
public final class SkillPanelOverlay {
    /**
     * Layout sizes in GUI pixels; BLOCK_H must fit the name row, the XP row, the bar and the
     * percent line that renderSkill draws.
     */
    private static final int WIDTH = 132;
    private static final int PAD = 5;
    private static final int TITLE_H = 13;
    private static final int BLOCK_H = 42;
    private static final int BLOCK_GAP = 4;
    private static final int MARGIN = 4;

    /**
     * Fill colors are ARGB, and their alpha byte is below 0xFF where the panel should be
     * translucent; the text colors further down are plain RGB.
     */
    private static final int BG = 0xB0101418;
    private static final int TITLE_BG = 0xD0182630;
    private static final int BORDER = 0xFF2E4756;
    private static final int DIVIDER = 0x6044606E;

    private static final int TITLE = 0x55FFFF;
    private static final int NAME = 0xFFAA00;
    private static final int LEVEL = 0xFFFFFF;
    private static final int XP = 0x55FF55;
    private static final int XP_SEP = 0xAAAAAA;
    private static final int PERCENT = 0xE0E0E0;

    private static final int BAR_EMPTY = 0xFF3A3F45;
    private static final int BAR_FILL = 0xFF2BC4D8;
    private static final int BAR_SHINE = 0xFF8BEAF4;
    private static final int BAR_GAP = 0xC0101418;

    private SkillPanelOverlay() {}

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Only the ALL pass is used, so the panel is drawn once per frame rather than once per HUD
        // element.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;
        // If either of these two settings flags is set, nothing is drawn.
        if (mc.field_71474_y.field_74319_N || mc.field_71474_y.field_74330_P) return;
        if (!TrackedSkills.panelEnabled()) return;

        List<TrackedSkill> skills = TrackedSkills.get();
        if (skills.isEmpty()) return;

        int screenW = event.getWindow().func_198107_o();
        int screenH = event.getWindow().func_198087_p();
        // With 3 skills: 13 + 5 + 3*42 + 2*4 + 5 = 157; with 1 skill there are no gaps, giving 65.
        int height = TITLE_H + PAD + skills.size() * BLOCK_H + (skills.size() - 1) * BLOCK_GAP + PAD;
        // On a 480-wide screen this gives x = 344, so the right edge sits at 476, 4 pixels in from
        // the edge.
        int x = screenW - WIDTH - MARGIN;
        // Move to the bottom corner while the scoreboard sidebar is shown.
        boolean sidebarVisible = mc.field_71441_e.func_96441_U().func_96539_a(1) != null;
        // On a 270-high screen with height 157, the panel is centred at y = 56, or placed at y =
        // 109 when the sidebar is shown.
        int y = sidebarVisible ? screenH - height - MARGIN : (screenH - height) / 2;
        // On a screen shorter than the panel, the top edge is pinned to the margin and the bottom
        // runs off screen.
        if (y < MARGIN) y = MARGIN;

        render(event.getMatrixStack(), mc, skills, x, y, height);
    }

    private static void render(MatrixStack matrix, Minecraft mc, List<TrackedSkill> skills, int x, int y, int height) {
        FontRenderer font = mc.field_71466_p;
        int right = x + WIDTH;
        int bottom = y + height;

        // Blending is needed for the translucent alpha in BG, TITLE_BG and DIVIDER to show.
        RenderSystem.enableBlend();
        // Drawing the border rectangle 1 pixel larger and then filling BG over it leaves a 1-pixel
        // outline.
        AbstractGui.func_238467_a_(matrix, x - 1, y - 1, right + 1, bottom + 1, BORDER);
        AbstractGui.func_238467_a_(matrix, x, y, right, bottom, BG);
        AbstractGui.func_238467_a_(matrix, x, y, right, y + TITLE_H, TITLE_BG);
        AbstractGui.func_238467_a_(matrix, x, y + TITLE_H, right, y + TITLE_H + 1, BORDER);

        String title = I18n.func_135052_a("gui.odysseypatcher.panel.title");
        font.func_238405_a_(matrix, title, x + (WIDTH - font.func_78256_a(title)) / 2f, y + 3, TITLE);

        int blockY = y + TITLE_H + PAD;
        int inner = WIDTH - PAD * 2;
        for (int i = 0; i < skills.size(); i++) {
            if (i > 0) {
                // The divider lands inside the 4-pixel gap; e.g. the second block starts at y +
                // 64, so the divider is drawn at y + 61.
                int divY = blockY - BLOCK_GAP / 2 - 1;
                AbstractGui.func_238467_a_(matrix, x + PAD, divY, right - PAD, divY + 1, DIVIDER);
            }
            renderSkill(matrix, mc, font, skills.get(i), x + PAD, blockY, inner);
            blockY += BLOCK_H + BLOCK_GAP;
        }

        // Resets the color so later HUD drawing isn't tinted.
        RenderSystem.color4f(1f, 1f, 1f, 1f);
    }

    private static void renderSkill(MatrixStack matrix, Minecraft mc, FontRenderer font,
                                    TrackedSkill skill, int x, int y, int width) {
        int level = TrackedSkills.level(skill);
        float xp = TrackedSkills.xp(skill);
        float needed = TrackedSkills.xpNeeded(level);
        float ratio = TrackedSkills.progress(skill);

        RenderSystem.color4f(1f, 1f, 1f, 1f);
        RenderSystem.enableAlphaTest();
        mc.func_110434_K().func_110577_a(TrackingTab.SKILL_ICONS);
        // Each icon is a 50x50 cell on a 450x240 sheet, drawn at 10x10. iconV(level) moves to the
        // next row down from level 100.
        RenderUtil.renderScaledCustomSizedTexture(matrix, x, y - 1, skill.iconU, skill.iconV(level),
                50f, 50f, 10f, 10f, 450f, 240f);

        // Locale.ROOT keeps the uppercasing independent of the system language.
        String name = I18n.func_135052_a(skill.langKey).toUpperCase(Locale.ROOT);
        font.func_238405_a_(matrix, name, x + 13, y, NAME);

        String levelText = I18n.func_135052_a("gui.odysseypatcher.panel.level", level);
        font.func_238405_a_(matrix, levelText, x + width - font.func_78256_a(levelText), y, LEVEL);

        int xpY = y + 11;
        // needed is 0 from level MAX_LEVEL upward, so maxed skills show the max text and no
        // numbers.
        if (needed <= 0) {
            font.func_238405_a_(matrix, I18n.func_135052_a("gui.odysseypatcher.panel.max"), x, xpY, XP);
        } else {
            NumberFormat nf = NumberFormat.getIntegerInstance(Locale.ROOT);
            nf.setGroupingUsed(true);
            // Current XP is floored and the target is ceiled, so 99.7 of 150.2 reads "99 / 151"
            // and the current value never rounds up to meet the target.
            String cur = nf.format((long) Math.floor(xp));
            String max = nf.format((long) Math.ceil(needed));
            // Each draw call returns an x position; the next piece starts 1 pixel left of it,
            // which chains the three pieces into one line.
            float end = font.func_238405_a_(matrix, cur, x, xpY, XP);
            end = font.func_238405_a_(matrix, " / ", end - 1, xpY, XP_SEP);
            font.func_238405_a_(matrix, I18n.func_135052_a("gui.odysseypatcher.panel.xp", max), end - 1, xpY, XP);
        }

        int barY = y + 22;
        int barH = 6;
        // ratio is clamped to 0..1 by TrackedSkills.progress, so fill stays within width; with
        // width 122 and ratio 0.5, fill is 61.
        int fill = Math.round(width * ratio);
        AbstractGui.func_238467_a_(matrix, x, barY, x + width, barY + barH, BAR_EMPTY);
        if (fill > 0) {
            AbstractGui.func_238467_a_(matrix, x, barY, x + fill, barY + barH, BAR_FILL);
            AbstractGui.func_238467_a_(matrix, x, barY, x + fill, barY + 2, BAR_SHINE);
        }
        // Faint tick marks every 3 pixels across the bar.
        for (int tickX = x + 3; tickX < x + width; tickX += 3) {
            // Ticks are drawn over both the filled and the empty part; at width 122 they fall at
            // x+3 through x+120.
            AbstractGui.func_238467_a_(matrix, tickX, barY, tickX + 1, barY + barH, BAR_GAP);
        }

        // 0.5 formats as "50.00%"; Locale.ROOT keeps the dot as the decimal separator.
        String percent = String.format(Locale.ROOT, "%.2f%%", ratio * 100f);
        float percentX = x + (width - font.func_78256_a(percent)) / 2f;
        font.func_238405_a_(matrix, percent, percentX, barY + barH + 3, PERCENT);

        RenderSystem.color4f(1f, 1f, 1f, 1f);
    }
}
