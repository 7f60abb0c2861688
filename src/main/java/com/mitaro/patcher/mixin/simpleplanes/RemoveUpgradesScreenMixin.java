/*
 * Replaces both the setup and the drawing of the upgrade-removal screen. Setup finds the plane by
 * the container's planeID and closes the screen if that entity is not a PlaneEntity. It then sizes
 * the panel to one row per upgrade and adds a button for each upgrade. A button removes its
 * upgrade locally, sends a CRemoveUpgradePacket to the server and runs setup again. Drawing paints
 * a framed grey panel from solid fills, then the inherited content and title, and a no-upgrades
 * message when the plane has none.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import xyz.przemyk.simpleplanes.client.gui.RemoveUpgradesScreen;
import xyz.przemyk.simpleplanes.container.RemoveUpgradesContainer;
import xyz.przemyk.simpleplanes.entities.PlaneEntity;
import xyz.przemyk.simpleplanes.network.CRemoveUpgradePacket;
import xyz.przemyk.simpleplanes.network.PlaneNetworking;

@Mixin(value = RemoveUpgradesScreen.class, remap = false)
public abstract class RemoveUpgradesScreenMixin extends ContainerScreen<RemoveUpgradesContainer> {

    /**
     * Panel width in pixels: buttons are 160 wide at an 8-pixel inset, leaving 176 - 168 = 8 on
     * the right as well.
     */
    private static final int ODYSSEY_W = 176;

    private RemoveUpgradesScreenMixin() {
        super(null, null, null);
    }

    @Override
    @Overwrite
    protected void func_231160_c_() {
        Entity entity = this.field_230706_i_.field_71441_e.func_73045_a(
                ((RemoveUpgradesContainer) (Object) this.field_147002_h).planeID);
        if (!(entity instanceof PlaneEntity)) {
            this.func_231175_as__();
            return;
        }
        PlaneEntity plane = (PlaneEntity) entity;
        // The key list is copied fresh on each setup, and each button press ends by running setup
        // again, so the buttons track the current upgrades.
        List<ResourceLocation> upgrades = new ArrayList<>(plane.upgrades.keySet());
        // At least one row is reserved so an empty panel still has room for the no-upgrades
        // message drawn at offset 26.
        int buttons = Math.max(1, upgrades.size());

        field_146999_f = ODYSSEY_W;
        // Height is 22 for the title band, 24 per row and 4 of bottom margin. Example: three
        // upgrades give 22 + 72 + 4 = 98, and none gives 50.
        field_147000_g = 22 + buttons * 24 + 4;

        // The size is assigned before the inherited setup, and button positions are read from
        // field_147003_i and field_147009_r only after it returns.
        super.func_231160_c_();

        // The first row sits 20 below the panel top and each later row 24 lower, which leaves 4
        // pixels between the 20-high buttons.
        int y = this.field_147009_r + 20;
        for (ResourceLocation key : upgrades) {
            this.func_230480_a_(new Button(this.field_147003_i + 8, y, 160, 20,
                    new TranslationTextComponent(key.toString()), onPress -> {
                // The removal is applied to this client's plane first, then sent. func_231158_b_
                // is then called with the current client and size fields, which leads back into
                // setup with one fewer key.
                plane.removeUpgrade(key);
                PlaneNetworking.INSTANCE.sendToServer(new CRemoveUpgradePacket(key));
                this.func_231158_b_(this.field_230706_i_, this.field_230708_k_, this.field_230709_l_);
            }));
            y += 24;
        }
    }

    @Override
    @Overwrite
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        int left = this.field_147003_i;
        int top = this.field_147009_r;
        int right = left + this.field_146999_f;
        int bottom = top + this.field_147000_g;
        // Four nested fills make the frame: a black outer edge, then a white highlight left on the
        // top-left. A dark grey shade is offset to the bottom-right, and a light grey face is
        // inset by 3 on every side.
        AbstractGui.func_238467_a_(matrixStack, left, top, right, bottom, 0xFF000000);
        AbstractGui.func_238467_a_(matrixStack, left + 1, top + 1, right - 1, bottom - 1, 0xFFFFFFFF);
        AbstractGui.func_238467_a_(matrixStack, left + 3, top + 3, right - 1, bottom - 1, 0xFF555555);
        AbstractGui.func_238467_a_(matrixStack, left + 3, top + 3, right - 3, bottom - 3, 0xFFC6C6C6);
        // The inherited drawing runs after the panel fills, so the buttons paint on top of the
        // panel.
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.field_230712_o_.func_243248_b(matrixStack, new TranslationTextComponent("simpleplanes.remove_upgrades"),
                this.field_147003_i + 8, this.field_147009_r + 7, 0x404040);

        // The plane is looked up again every frame; if it is gone or is not a PlaneEntity, only
        // the empty-list message is skipped.
        Entity entity = this.field_230706_i_.field_71441_e.func_73045_a(
                ((RemoveUpgradesContainer) (Object) this.field_147002_h).planeID);
        if (entity instanceof PlaneEntity && ((PlaneEntity) entity).upgrades.isEmpty()) {
            // Drawn at offset 26, inside the single reserved row whose top is at offset 20.
            this.field_230712_o_.func_243248_b(matrixStack, new TranslationTextComponent("odysseytweaks.no_upgrades"),
                    this.field_147003_i + 8, this.field_147009_r + 26, 0x404040);
        }
    }
}
