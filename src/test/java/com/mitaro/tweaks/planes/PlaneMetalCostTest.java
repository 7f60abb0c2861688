package com.mitaro.tweaks.planes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;

import xyz.przemyk.simpleplanes.items.PlaneItem;

class PlaneMetalCostTest {
    private static final Block RED_IRON = block("futurepack", "color_iron_red");
    private static final Block BLUE_IRON = block("futurepack", "color_iron_blue");
    private static final Block OAK = block("minecraft", "oak_planks");
    private static final PlaneItem PLANE = new PlaneItem(new Item.Properties());

    private static Block block(String namespace, String path) {
        return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).setRegistryName(namespace, path);
    }

    private static ItemStack plane(String material) {
        ItemStack stack = new ItemStack(PLANE);
        CompoundNBT entity = new CompoundNBT();
        if (material != null) entity.func_74778_a("material", material);
        entity.func_74768_a("health", 10);
        stack.func_77983_a("EntityTag", entity);
        return stack;
    }

    @Test
    void metalFuelIsTwoThirdsRoundedNeverBelowOne() {
        assertEquals(60, PlaneMetalCost.metalFuel(90));
        assertEquals(3, PlaneMetalCost.metalFuel(4)); // 2.67 rounds up
        assertEquals(3, PlaneMetalCost.metalFuel(5)); // 3.33 rounds down
        assertEquals(1, PlaneMetalCost.metalFuel(1)); // 0.67 would round to 1, never 0
        assertEquals(0, PlaneMetalCost.metalFuel(0));
        assertEquals(-4, PlaneMetalCost.metalFuel(-4));
    }

    @Test
    void metalIsAColorIronBlockOfFuturepack() {
        assertTrue(PlaneMetalCost.isMetal(RED_IRON));
        assertFalse(PlaneMetalCost.isMetal(OAK));
        assertFalse(PlaneMetalCost.isMetal(block("futurepack", "iron_block")));
        assertFalse(PlaneMetalCost.isMetal(block("othermod", "color_iron_red")));
        assertFalse(PlaneMetalCost.isMetal(new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d))));
        assertFalse(PlaneMetalCost.isMetal((Block) null));

        // Block items by their block, as the workbench's canCraft check reads its reference stack.
        assertTrue(PlaneMetalCost.isMetal(new ItemStack(new BlockItem(RED_IRON, new Item.Properties()))));
        assertFalse(PlaneMetalCost.isMetal(new ItemStack(new BlockItem(OAK, new Item.Properties()))));
        assertFalse(PlaneMetalCost.isMetal(new ItemStack(PLANE)));
        assertFalse(PlaneMetalCost.isMetal((ItemStack) null));

        // Plane items by the material in their EntityTag.
        assertTrue(PlaneMetalCost.isMetalPlane(plane("futurepack:color_iron_red")));
        assertFalse(PlaneMetalCost.isMetalPlane(plane("minecraft:oak_planks")));
        assertFalse(PlaneMetalCost.isMetalPlane(plane("Futurepack:Color_Iron_Red")));
        assertFalse(PlaneMetalCost.isMetalPlane(plane(null)));
        assertFalse(PlaneMetalCost.isMetalPlane(new ItemStack(PLANE)));
        assertFalse(PlaneMetalCost.isMetalPlane(null));
    }

    @Test
    void odysseyRecipesMakeMetalPlanesAndListOnlyMetals() {
        ResourceLocation metal = new ResourceLocation("odysseytweaks", "plane");
        ResourceLocation wood = new ResourceLocation("simpleplanes", "plane");

        ItemStack result = plane("minecraft:oak_planks");
        PlaneMetalCost.decorateResult(metal, result);
        CompoundNBT expected = new CompoundNBT();
        expected.func_74778_a("material", PlaneMetalCost.ICON_MATERIAL);
        assertEquals(expected, result.func_179543_a("EntityTag"));
        assertTrue(PlaneMetalCost.isMetalPlane(result));

        ItemStack woodResult = plane("minecraft:oak_planks");
        PlaneMetalCost.decorateResult(wood, woodResult);
        assertEquals(plane("minecraft:oak_planks").func_77978_p(), woodResult.func_77978_p());
        ItemStack empty = new ItemStack(PLANE, 0);
        PlaneMetalCost.decorateResult(metal, empty);
        assertNull(empty.func_77978_p());

        assertEquals(Arrays.asList(RED_IRON, BLUE_IRON), PlaneMetalCost.filter(metal, Arrays.asList(OAK, RED_IRON, BLUE_IRON)));
        assertEquals(Arrays.asList(OAK), PlaneMetalCost.filter(wood, Arrays.asList(OAK, RED_IRON, BLUE_IRON)));
    }
}
