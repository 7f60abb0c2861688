/*
 * Lays out a four-column grid with one toggle cell per TrackedSkill value, in enum order, plus a
 * clear-all cell in the next grid slot, and draws the title, description, count badge and footer
 * before super.func_230430_a_ draws the widgets. Each widget re-reads TrackedSkills on every
 * render to set field_230693_o_ and field_230692_n_, which pick its sprite row, tint and colours
 * and gate clicks in func_230992_c_, so click gating reflects the state as of the last render. A
 * click calls TrackedSkills.toggle or TrackedSkills.clear. Positions are tab offsets added to the
 * AoAGuiAccess root; only isMouseOver scales them by GUI_SCALE to compare against the mouse.
 */
package com.mitaro.patcher.client.tracking;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.tslat.aoa3.util.NumberUtil;
import net.tslat.aoa3.util.RenderUtil;

/**
 * "Skill Tracking" tab — body rendering and input logic.
 *
 * <p>Rendered at 0.45 GUI scale to match the main GUI, with
 * {@link AoAGuiAccess#tabRootX()} / {@link AoAGuiAccess#tabRootY()} as origin.</p>
 */
public class TrackingTab extends Screen {
	/**
	 * Only isMouseOver applies this factor, to turn tab coordinates into the mouse's coordinate
	 * space; drawing uses unscaled tab coordinates.
	 */
	static final float GUI_SCALE = 0.45f;
	/**
	 * SkillToggle samples this sheet as 450x240, taking 50x50 icons from it.
	 */
	static final ResourceLocation SKILL_ICONS = new ResourceLocation("aoa3", "textures/gui/maingui/skills.png");

	private static final int TITLE_COLOUR = NumberUtil.RGB(239, 137, 119);
	private static final int GOLD = NumberUtil.RGB(247, 239, 0);
	private static final int WHITE = NumberUtil.RGB(255, 255, 255);
	private static final int DIM_GREY = NumberUtil.RGB(140, 140, 140);
	private static final int GREEN = NumberUtil.RGB(85, 255, 85);

	// Grid geometry in tab coordinates: cells are 175x64 with a 185/74 pitch
	private static final int GRID_X = 25;
	private static final int GRID_Y = 92;
	private static final int CELL_W = 175, CELL_H = 64;
	private static final int GAP_X = 10, GAP_Y = 10;
	/**
	 * Indexes wrap after four cells, so index 4 starts the second row at x 25, y 166.
	 */
	private static final int COLUMNS = 4;

	public TrackingTab() {
		super(new TranslationTextComponent("gui.odysseypatcher.tracking"));
	}

	/**
	 * Creates the button for the main GUI tab row. Delegates the button
	 * construction to {@link AoAGuiAccess}.
	 */
	public static Widget createTabButton() {
		return AoAGuiAccess.createTrackingTabButton(new TranslationTextComponent("gui.odysseypatcher.tracking"));
	}

	static int tabRootX() {
		return AoAGuiAccess.tabRootX();
	}

	static int tabRootY() {
		return AoAGuiAccess.tabRootY();
	}

	/**
	 * Each absolute edge is scaled, then truncated, and both ends are inclusive. For example, with
	 * a root of 0, x = 25 and width 175 give left (int) 11.25 = 11 and right (int) 90.0 = 90.
	 */
	static boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
		final int left = (int) ((tabRootX() + x) * GUI_SCALE);
		final int top = (int) ((tabRootY() + y) * GUI_SCALE);
		final int right = (int) ((tabRootX() + x + width) * GUI_SCALE);
		final int bottom = (int) ((tabRootY() + y + height) * GUI_SCALE);
		return mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom;
	}

	/**
	 * Draws the theme's 180x60 button texture row starting at {@code v}
	 * (0, 60 or 120) at the given tab-relative position, scaled to the
	 * button size. Draws nothing when the theme has no button texture.
	 */
	static void drawThemeButton(MatrixStack stack, int x, int y, int width, int height, int v) {
		// With no texture the callers still draw their text, but no tile appears behind it.
		final ResourceLocation texture = AoAGuiAccess.themeButtonTexture();
		if (texture == null)
			return;

		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Samples a 180x60 region at (0, v) of a 180x180 texture, so v = 0, 60 or 120 picks one of
		// three stacked rows, and stretches it to width by height.
		RenderUtil.renderScaledCustomSizedTexture(stack, tabRootX() + x, tabRootY() + y, 0, v, 180, 60, width, height,
				180, 180);
	}

	@Override
	protected void func_231160_c_() {
		final TrackedSkill[] skills = TrackedSkill.values();
		for (int i = 0; i < skills.length; i++) {
			// The cell comes from the enum index, so reordering TrackedSkill values moves the
			// cells.
			this.func_230480_a_(new SkillToggle(cellX(i), cellY(i), skills[i]));
		}

		// The clear-all button sits at the first free grid cell after the skills
		this.func_230480_a_(new ClearButton(cellX(skills.length), cellY(skills.length)));
	}

	/**
	 * Index 5 gives column 1, so x = 25 + 185 = 210.
	 */
	private static int cellX(int index) {
		return GRID_X + (index % COLUMNS) * (CELL_W + GAP_X);
	}

	/**
	 * Index 5 gives row 1, so y = 92 + 74 = 166.
	 */
	private static int cellY(int index) {
		return GRID_Y + (index / COLUMNS) * (CELL_H + GAP_Y);
	}

	@Override
	public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
		final FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		final int tabRootX = tabRootX();
		final int tabRootY = tabRootY();
		RenderUtil.drawScaledMessage(stack, fontRenderer,
				new TranslationTextComponent("gui.odysseypatcher.tracking.title"),
				tabRootX + 80, tabRootY + 25, 2.5f, TITLE_COLOUR, RenderUtil.StringRenderType.OUTLINED);

		RenderUtil.drawScaledMessage(stack, fontRenderer,
				new TranslationTextComponent("gui.odysseypatcher.tracking.description",
						TrackedSkills.MAX),
				tabRootX + 40, tabRootY + 66, 1.6f, WHITE, RenderUtil.StringRenderType.DROP_SHADOW);

		// Count badge, right-aligned to x = 755
		final int count = TrackedSkills.count();
		// The second argument is the capacity shown in the badge, as in the description and the
		// gold threshold below.
		final TranslationTextComponent counter = new TranslationTextComponent("gui.odysseypatcher.tracking.count",
				count, TrackedSkills.MAX);
		// The badge is drawn at scale 2f, so the measured text width is doubled and subtracted to
		// put the text's right edge at tab x 755. It turns gold once the count reaches
		// TrackedSkills.MAX.
		RenderUtil.drawScaledMessage(stack, fontRenderer, counter,
				tabRootX + 755 - (int) (fontRenderer.func_238414_a_(counter) * 2f), tabRootY + 28, 2f,
				count >= TrackedSkills.MAX ? GOLD : GREEN, RenderUtil.StringRenderType.OUTLINED);

		// Which footer key is used depends on TrackedSkills.panelEnabled().
		RenderUtil.drawScaledMessage(stack, fontRenderer,
				new TranslationTextComponent(
						TrackedSkills.panelEnabled() ? "gui.odysseypatcher.tracking.footer"
								: "gui.odysseypatcher.tracking.footerHidden"),
				tabRootX + 40, tabRootY + 314, 1.4f, DIM_GREY, RenderUtil.StringRenderType.DROP_SHADOW);

		// The widgets are drawn after the tab text, and the colour is reset to white afterwards
		// because the widgets change the tint.
		super.func_230430_a_(stack, mouseX, mouseY, partialTicks);
		com.mojang.blaze3d.systems.RenderSystem.color4f(1, 1, 1, 1);
	}

	@Override
	public boolean func_231177_au__() {
		return false;
	}

	/**
	 * A skill group cell: themed tile, skill icon, the skill name, the
	 * level and a thin progress bar; tracked cells get a check box.
	 */
	private static class SkillToggle extends Widget {
		private final TrackedSkill skill;

		SkillToggle(int x, int y, TrackedSkill skill) {
			super(x, y, CELL_W, CELL_H, new TranslationTextComponent(skill.langKey));
			this.skill = skill;
		}

		@Override
		public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
			// When this flag is false nothing is drawn, and func_230992_c_ also rejects clicks.
			if (!field_230694_p_)
				return;

			final boolean selected = TrackedSkills.isTracked(skill);
			// Untracked cells turn off once the set is full, while tracked cells stay enabled.
			// func_230992_c_ later reads this value.
			field_230693_o_ = selected || !TrackedSkills.isFull();
			field_230692_n_ = TrackingTab.isMouseOver(mouseX, mouseY, field_230690_l_, field_230691_m_, field_230688_j_,
					field_230689_k_);

			final Minecraft minecraft = Minecraft.func_71410_x();
			final FontRenderer fontRenderer = minecraft.field_71466_p;
			final int originX = TrackingTab.tabRootX() + field_230690_l_;
			final int originY = TrackingTab.tabRootY() + field_230691_m_;

			final int level = TrackedSkills.level(skill);
			// Disabled cells tint the tile and the icon to 45 % brightness.
			final float dim = field_230693_o_ ? 1 : 0.45f;

			com.mojang.blaze3d.systems.RenderSystem.color4f(dim, dim, dim, 1);
			// Row 0 is used when the cell is selected, even under hover; row 60 when hovered and
			// enabled; otherwise row 120.
			TrackingTab.drawThemeButton(stack, field_230690_l_, field_230691_m_, field_230688_j_, field_230689_k_,
					selected ? 0 : (field_230692_n_ && field_230693_o_) ? 60 : 120);

			com.mojang.blaze3d.systems.RenderSystem.enableAlphaTest();
			minecraft.func_110434_K().func_110577_a(TrackingTab.SKILL_ICONS);
			// The icon column is skill.iconU, and the row comes from iconV(level), so the icon
			// follows the skill's level.
			RenderUtil.renderScaledCustomSizedTexture(stack, originX + 8, originY + 7, skill.iconU,
					skill.iconV(level), 50, 50, 50, 50, 450f,
					240f);
			// The tint is reset before the text so that labels are not dimmed; the disabled look
			// comes from their colours.
			com.mojang.blaze3d.systems.RenderSystem.color4f(1, 1, 1, 1);

			// Title colour: dim (locked), gold (selected), pale yellow on hover
			final int titleColour = !field_230693_o_ ? DIM_GREY
					: selected ? GOLD : field_230692_n_ ? NumberUtil.RGB(255, 255, 160) : WHITE;
			RenderUtil.drawScaledMessage(stack, fontRenderer, this.func_230458_i_(), originX + 66, originY + 10,
					1.6f, titleColour, RenderUtil.StringRenderType.OUTLINED);

			RenderUtil.drawScaledMessage(stack, fontRenderer,
					new TranslationTextComponent("gui.odysseypatcher.tracking.level", level), originX + 66,
					originY + 30, 1.4f, field_230693_o_ ? WHITE : DIM_GREY,
					RenderUtil.StringRenderType.OUTLINED);

			// Progress bar toward the next level, 6 px tall with a 1 px border
			final int barLeft = originX + 66;
			final int barRight = originX + field_230688_j_ - 12;
			final int barTop = originY + 48;
			final int barBottom = barTop + 6;
			// With CELL_W 175 the bar spans 97 px (66 to 163). Progress 0.5 gives Math.round(48.5)
			// = 49 px, while a product under 0.5 rounds to 0 and draws no fill.
			final int filled = barLeft + Math.round((barRight - barLeft) * TrackedSkills.progress(skill));

			// Border, track and fill are painted in order, each over the last, so this order is
			// needed.
			AbstractGui.func_238467_a_(stack, barLeft - 1, barTop - 1, barRight + 1, barBottom + 1, 0xFF0B0D10);
			AbstractGui.func_238467_a_(stack, barLeft, barTop, barRight, barBottom, 0xFF2A2F36);
			if (filled > barLeft) {
				AbstractGui.func_238467_a_(stack, barLeft, barTop, filled, barBottom, field_230693_o_ ? 0xFF2BC4D8 : 0xFF3F6E75);
				// Brighter 2-px strip across the fill top
				AbstractGui.func_238467_a_(stack, barLeft, barTop, filled, barTop + 2, field_230693_o_ ? 0xFF8BEAF4 : 0xFF5C8A90);
			}

			// Selected cells get a green check box
			if (selected) {
				// The 16x16 box at (44, 43) is drawn after the icon and overlaps its lower-right
				// corner, which spans 8 to 58 by 7 to 57.
				final int checkX = originX + 44;
				final int checkY = originY + 43;
				AbstractGui.func_238467_a_(stack, checkX, checkY, checkX + 16, checkY + 16, 0xFF0B3D10);
				AbstractGui.func_238467_a_(stack, checkX + 3, checkY + 3, checkX + 13, checkY + 13, 0xFF55FF55);
			}
			com.mojang.blaze3d.systems.RenderSystem.color4f(1, 1, 1, 1);
		}

		@Override
		protected boolean func_230992_c_(double mouseX, double mouseY) {
			// Widget coordinates are tab offsets, so the hit test goes through isMouseOver instead
			// of comparing raw fields.
			return field_230693_o_ && field_230694_p_
					&& TrackingTab.isMouseOver(mouseX, mouseY, field_230690_l_, field_230691_m_, field_230688_j_,
							field_230689_k_);
		}

		@Override
		public void func_230982_a_(double mouseX, double mouseY) {
			TrackedSkills.toggle(skill);
		}
	}

	/**
	 * Clear-all: themed button sprite, greyed out (120) when nothing is
	 * tracked and lighting up (60) when hovered while active.
	 */
	private static class ClearButton extends Widget {
		ClearButton(int x, int y) {
			super(x, y, CELL_W, CELL_H, new TranslationTextComponent("gui.odysseypatcher.tracking.clear"));
		}

		@Override
		public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
			if (!field_230694_p_)
				return;

			// The button is enabled only while at least one skill is tracked.
			field_230693_o_ = TrackedSkills.count() > 0;
			field_230692_n_ = TrackingTab.isMouseOver(mouseX, mouseY, field_230690_l_, field_230691_m_, field_230688_j_,
					field_230689_k_);

			final float dim = field_230693_o_ ? 1 : 0.45f;
			com.mojang.blaze3d.systems.RenderSystem.color4f(dim, dim, dim, 1);
			TrackingTab.drawThemeButton(stack, field_230690_l_, field_230691_m_, field_230688_j_, field_230689_k_,
					(field_230692_n_ && field_230693_o_) ? 60 : 120);
			com.mojang.blaze3d.systems.RenderSystem.color4f(1, 1, 1, 1);

			final FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
			// The label is grey when disabled, gold on hover and the title colour otherwise.
			final int labelColour = !field_230693_o_ ? DIM_GREY : field_230692_n_ ? GOLD : TITLE_COLOUR;
			// The label is centred on the cell's horizontal middle, 24 units below its top, at
			// scale 2f.
			RenderUtil.drawCenteredScaledMessage(stack, fontRenderer, this.func_230458_i_(),
					TrackingTab.tabRootX() + field_230690_l_ + field_230688_j_ / 2,
					TrackingTab.tabRootY() + field_230691_m_ + 24, 2f, labelColour, RenderUtil.StringRenderType.OUTLINED);
		}

		@Override
		protected boolean func_230992_c_(double mouseX, double mouseY) {
			return field_230693_o_ && field_230694_p_
					&& TrackingTab.isMouseOver(mouseX, mouseY, field_230690_l_, field_230691_m_, field_230688_j_,
							field_230689_k_);
		}

		@Override
		public void func_230982_a_(double mouseX, double mouseY) {
			TrackedSkills.clear();
		}
	}
}
