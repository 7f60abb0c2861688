/*
 * Extends the Advent GUI with a tracking tab. After the screen's func_231160_c_ finishes, a button
 * from TrackingTab is added. When initTabScreen runs with no tab screen yet and AoAGuiAccess
 * reports the tracking tab as selected, a TrackingTab is built in its place and the original
 * method is skipped.
 */
package com.mitaro.patcher.mixin.aoa;

import com.mitaro.patcher.client.tracking.AoAGuiAccess;
import com.mitaro.patcher.client.tracking.TrackingTab;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;
import net.tslat.aoa3.client.gui.adventgui.AdventMainGui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Adds a tracking tab to the Advent GUI and opens it when it is selected. */
@Mixin(value = AdventMainGui.class, remap = false)
public abstract class AdventMainGuiMixin extends Screen {

  /**
   * Static in AdventMainGui, so a tab screen set here is shared by every instance until something
   * clears it.
   */
  @Shadow private static Screen tabScreen;

  protected AdventMainGuiMixin(ITextComponent title) {
    super(title);
  }

  @Inject(method = "func_231160_c_", at = @At("TAIL"))
  private void odyssey$addTrackingTab(CallbackInfo ci) {
    Widget button = TrackingTab.createTabButton();
    // createTabButton may return null, in which case the GUI gets no tracking button.
    if (button != null) {
      this.func_230480_a_(button);
    }
  }

  @Inject(method = "initTabScreen", at = @At("HEAD"), cancellable = true)
  private void odyssey$initTrackingTab(CallbackInfo ci) {
    // If a tab screen already exists or tracking is not selected, nothing happens here and the
    // original initTabScreen runs.
    if (tabScreen == null && AoAGuiAccess.isTrackingSelected()) {
      Minecraft mc = Minecraft.func_71410_x();
      // Worked example: field_230709_l_ 240 gives (240 + 118) * 0.45 = 161.1, truncated to 161;
      // field_230708_k_ 427 gives 274.05, truncated to 274.
      int scaleY = (int) ((this.field_230709_l_ + 118) * 0.45F);
      int scaleX = (int) ((this.field_230708_k_ + 182) * 0.45F);
      tabScreen = new TrackingTab();
      tabScreen.func_231152_a_(mc, scaleX, scaleY);
      // Cancelling stops the original initTabScreen from replacing the TrackingTab just stored.
      ci.cancel();
    }
  }
}
