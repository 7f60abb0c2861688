/*
 * Checks PlaneMetalCost: fuel rounding to two thirds, which blocks and stacks count as metal, how
 * plane stacks are recognised by the material string in their EntityTag, and how shipped metal
 * workbench recipes get a decorated result and a filtered material list. Blocks get registry names
 * but are never registered. shipped() rebuilds a PlaneWorkbenchRecipe from a JSON resource, and
 * the test then calls decorateResult and filter with the recipe id. PROPELLER and each plane item
 * must be registered before shipped() resolves their ids.
 */
package com.mitaro.tweaks.planes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import xyz.przemyk.simpleplanes.items.PlaneItem;
import xyz.przemyk.simpleplanes.recipes.PlaneWorkbenchRecipe;

class PlaneMetalCostTest {
    /**
     * Only futurepack's color_iron_ names count as metal; OAK is the non-metal control.
     */
    private static final Block RED_IRON = block("futurepack", "color_iron_red");
    private static final Block BLUE_IRON = block("futurepack", "color_iron_blue");
    private static final Block OAK = block("minecraft", "oak_planks");
    private static final PlaneItem PLANE = new PlaneItem(new Item.Properties());
    private static final Item PROPELLER = new Item(new Item.Properties()).setRegistryName("simpleplanes", "propeller");

    private static Block block(String namespace, String path) {
        return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).setRegistryName(namespace, path);
    }

    /**
     * The material entry is left out when null; health 10 gives the tag an extra key that
     * decorateResult must drop.
     */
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
        // Zero and negative input pass through unchanged, so the floor of one applies only to
        // positive amounts.
        assertEquals(0, PlaneMetalCost.metalFuel(0));
        assertEquals(-4, PlaneMetalCost.metalFuel(-4));
    }

    @Test
    void metalIsAColorIronBlockOfFuturepack() {
        assertTrue(PlaneMetalCost.isMetal(RED_IRON));
        assertFalse(PlaneMetalCost.isMetal(OAK));
        assertFalse(PlaneMetalCost.isMetal(block("futurepack", "iron_block")));
        assertFalse(PlaneMetalCost.isMetal(block("othermod", "color_iron_red")));
        // A block with no registry name and a null block are both non-metal rather than errors.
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
        // The material match is exact, so different capitalisation fails.
        assertFalse(PlaneMetalCost.isMetalPlane(plane("Futurepack:Color_Iron_Red")));
        assertFalse(PlaneMetalCost.isMetalPlane(plane(null)));
        // A plane stack with no EntityTag, and a null stack, are both not metal planes.
        assertFalse(PlaneMetalCost.isMetalPlane(new ItemStack(PLANE)));
        assertFalse(PlaneMetalCost.isMetalPlane(null));
    }

    private static Item item(JsonObject json) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("item").getAsString()));
    }

    /** Reads a shipped workbench recipe the way SimplePlanes' serializer hands it to the recipe. */
    private static PlaneWorkbenchRecipe shipped(String name) throws IOException {
        // Opens /data/odysseytweaks/recipes/<name>.json from the classpath; try-with-resources
        // closes the reader.
        try (Reader in = new InputStreamReader(PlaneMetalCostTest.class.getResourceAsStream(
                "/data/odysseytweaks/recipes/" + name + ".json"), StandardCharsets.UTF_8)) {
            JsonObject json = new Gson().fromJson(in, JsonObject.class);
            assertEquals("simpleplanes:plane_workbench", json.get("type").getAsString());
            // The ingredient is the single item named in the JSON; material_amount and
            // ingredient_amount are passed in that order.
            return new PlaneWorkbenchRecipe(new ResourceLocation("odysseytweaks", name),
                    Ingredient.func_193369_a(new ItemStack(item(json.getAsJsonObject("ingredient")))),
                    json.get("material_amount").getAsInt(), json.get("ingredient_amount").getAsInt(),
                    new ItemStack(item(json.getAsJsonObject("result"))));
        }
    }

    @Test
    void shippedRecipesMakeMetalPlanesAndListOnlyMetals() throws IOException {
        ResourceLocation wood = new ResourceLocation("simpleplanes", "plane");
        ForgeRegistries.ITEMS.register(PROPELLER);
        String[] planes = {"plane", "large_plane", "helicopter"};
        // Each pair is {ingredientAmount, materialAmount} for the plane at the same index, e.g.
        // the helicopter needs 2 ingredients and 7 material.
        int[][] amounts = {{1, 5}, {1, 10}, {2, 7}};
        CompoundNBT expected = new CompoundNBT();
        // The decorated EntityTag should hold only the material key, set to ICON_MATERIAL.
        expected.func_74778_a("material", PlaneMetalCost.ICON_MATERIAL);
        for (int i = 0; i < planes.length; i++) {
            Item planeItem = new PlaneItem(new Item.Properties()).setRegistryName("simpleplanes", planes[i]);
            ForgeRegistries.ITEMS.register(planeItem);
            PlaneWorkbenchRecipe recipe = shipped("metal_" + planes[i]);
            assertTrue(recipe.ingredient.test(new ItemStack(PROPELLER)));
            assertEquals(amounts[i][0], recipe.ingredientAmount);
            assertEquals(amounts[i][1], recipe.materialAmount);
            assertEquals(planeItem, recipe.result.func_77973_b());

            // As PlaneWorkbenchRecipeMixin does when the recipe is made.
            PlaneMetalCost.decorateResult(recipe.id, recipe.result);
            assertEquals(expected, recipe.result.func_179543_a("EntityTag"));
            assertTrue(PlaneMetalCost.isMetalPlane(recipe.result));
            // For metal recipe ids, filter keeps only the metal blocks and keeps their input
            // order.
            assertEquals(Arrays.asList(RED_IRON, BLUE_IRON), PlaneMetalCost.filter(recipe.id, Arrays.asList(OAK, RED_IRON, BLUE_IRON)));
        }
        // An existing EntityTag is replaced by one holding only the material.
        ResourceLocation metal = new ResourceLocation("odysseytweaks", "metal_plane");
        // A prior tag holding oak material and health is replaced entirely.
        ItemStack result = plane("minecraft:oak_planks");
        PlaneMetalCost.decorateResult(metal, result);
        assertEquals(expected, result.func_179543_a("EntityTag"));

        ItemStack woodResult = plane("minecraft:oak_planks");
        // simpleplanes:plane is not a metal recipe, so its result tag stays as built.
        PlaneMetalCost.decorateResult(wood, woodResult);
        assertEquals(plane("minecraft:oak_planks").func_77978_p(), woodResult.func_77978_p());
        ItemStack empty = new ItemStack(PLANE, 0);
        // A stack with count 0 gets no tag.
        PlaneMetalCost.decorateResult(metal, empty);
        assertNull(empty.func_77978_p());

        // For the wood recipe, filter keeps only OAK, the reverse of the metal case.
        assertEquals(Arrays.asList(OAK), PlaneMetalCost.filter(wood, Arrays.asList(OAK, RED_IRON, BLUE_IRON)));
    }
}
