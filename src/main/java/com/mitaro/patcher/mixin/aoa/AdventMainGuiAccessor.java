/*
 * Exposes four static fields of AdventMainGui (tab root position, texture list and texture index)
 * to patcher code.
 */
package com.mitaro.patcher.mixin.aoa;

import java.util.ArrayList;

import net.tslat.aoa3.client.gui.adventgui.AdventMainGui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = AdventMainGui.class, remap = false)
public interface AdventMainGuiAccessor {

  @Accessor("scaledTabRootX")
  static int odyssey$getTabRootX() {
    // Mixin replaces each accessor body at runtime; the AssertionError is reached only if that has
    // not happened.
    throw new AssertionError();
  }

  @Accessor("scaledTabRootY")
  static int odyssey$getTabRootY() {
    throw new AssertionError();
  }

  @Accessor("textures")
  static ArrayList<?> odyssey$getTextures() {
    throw new AssertionError();
  }

  @Accessor("currentTextureIndex")
  static int odyssey$getTextureIndex() {
    throw new AssertionError();
  }
}
