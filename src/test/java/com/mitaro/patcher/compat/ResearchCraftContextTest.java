/*
 * Checks the crafter context kept by ResearchCraftContext: nesting through begin and restore, and
 * when a crafting grid counts as a playerless autocraft. The context is static, so each test ends
 * with no crafter set.
 */
package com.mitaro.patcher.compat;

import static com.mitaro.patcher.compat.ResearchCraftContext.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.container.AEBaseContainer;
import appeng.container.ContainerNull;
import futurepack.common.recipes.crafting.InventoryCraftingForResearch;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

import org.junit.jupiter.api.Test;

class ResearchCraftContextTest {
    /**
     * The two players are separate instances, so a wrong restore shows up as the wrong player.
     */
    private final PlayerEntity outer = new PlayerEntity(new World(false)), inner = new PlayerEntity(new World(false));

    @Test
    void nestedCraftsPutBackTheOuterCrafter() {
        // As the terminal mixins do: begin gives the crafter it replaces, restore puts it back.
        assertNull(begin(outer));
        PlayerEntity saved = begin(inner);
        assertSame(outer, saved);
        assertSame(inner, current());
        restore(saved);
        assertSame(outer, current());
        restore(null);
        assertNull(current());
    }

    @Test
    void onlyAPlainGridOfAe2sNullContainerWithNoCrafterIsPlayerless() {
        CraftingInventory grid = new CraftingInventory(new ContainerNull(), 3, 3);
        // A plain 3x3 grid over ContainerNull with no crafter is the only playerless case here;
        // the research grid subclass and a grid over AEBaseContainer are not.
        assertTrue(isPlayerlessAutocraft(grid));
        assertFalse(isPlayerlessAutocraft(new InventoryCraftingForResearch(new ContainerNull(), 3, 3)));
        assertFalse(isPlayerlessAutocraft(new CraftingInventory(new AEBaseContainer(new PlayerInventory(outer)), 3, 3)));
        // A crafter set by begin, or one set through ForgeHooks, each makes the same grid count as
        // crafted by a player; clearing the Forge one brings back true.
        PlayerEntity saved = begin(outer);
        assertFalse(isPlayerlessAutocraft(grid));
        restore(saved);
        ForgeHooks.setCraftingPlayer(outer);
        assertFalse(isPlayerlessAutocraft(grid));
        ForgeHooks.setCraftingPlayer(null);
        assertTrue(isPlayerlessAutocraft(grid));
    }
}
