package com.mitaro.patcher.compat;

import futurepack.common.recipes.crafting.InventoryCraftingForResearch;

import java.lang.reflect.Field;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraftforge.common.ForgeHooks;

/**
 * Holds the crafter of a research craft in progress on the current thread, and
 * detects crafting grids that are being crafted without any player.
 */
public final class ResearchCraftContext
{
    /** The crafter of the research craft in progress on this thread. */
    private static final ThreadLocal<PlayerEntity> CRAFTER = new ThreadLocal<PlayerEntity>();
    /** Class name of the container AE2 uses for crafting grids without a player. */
    private static final String AE_NULL_CONTAINER = "appeng.container.ContainerNull";

    /**
     * The {@link Container}-typed field of {@link CraftingInventory}, discovered by
     * type so no mapping name is needed. A failed discovery disables the lookup.
     */
    private static Field containerField;
    private static boolean fieldFailed;

    private ResearchCraftContext()
    {
    }

    /**
     * Sets the crafter for this thread and returns the previous one, to be passed
     * to {@link #restore} afterwards.
     */
    public static PlayerEntity begin(PlayerEntity entity)
    {
        // The previous crafter is returned so that nested begin calls can put back the outer
        // crafter instead of clearing it.
        PlayerEntity previous = CRAFTER.get();
        CRAFTER.set(entity);
        return previous;
    }

    /**
     * Restores the crafter returned by {@link #begin}; {@code null} clears it.
     */
    public static void restore(PlayerEntity entity)
    {
        // Removing the value rather than setting it to null releases this thread's entry in the
        // ThreadLocal.
        if (entity == null)
            CRAFTER.remove();
        else
            CRAFTER.set(entity);
    }

    /**
     * The crafter set for this thread, or null when none is set.
     */
    public static PlayerEntity current()
    {
        return CRAFTER.get();
    }

    /**
     * Whether {@code inventory} is a crafting grid (other than a research grid)
     * crafted with no known player, hosted by AE2's {@code ContainerNull}.
     */
    public static boolean isPlayerlessAutocraft(IInventory inventory)
    {
        // Research grids are excluded first, so they are never reported as playerless whatever
        // their host container is.
        if (!(inventory instanceof CraftingInventory) || inventory instanceof InventoryCraftingForResearch)
            return false;

        // A crafter is known, either from this context or from Forge
        if (CRAFTER.get() != null || ForgeHooks.getCraftingPlayer() != null)
            return false;

        Container container = containerOf((CraftingInventory)inventory);
        // The class is matched by name, so this check does not require AE2 to be on the classpath.
        return container != null && AE_NULL_CONTAINER.equals(container.getClass().getName());
    }

    /**
     * Reads the crafting grid's host {@link Container}, with the field resolved
     * once by its type.
     */
    private static Container containerOf(CraftingInventory inventory)
    {
        // After one failure the lookup returns null for good, so the reflective search is never
        // repeated.
        if (fieldFailed)
            return null;

        try
        {
            if (containerField == null)
            {
                Field found = null;
                // The first declared field of type Container is taken, which means a subclass of
                // Container would not match this exact type check.
                for (Field field : CraftingInventory.class.getDeclaredFields())
                {
                    if (field.getType() == Container.class)
                    {
                        found = field;
                        break;
                    }
                }

                if (found == null)
                {
                    fieldFailed = true;
                    return null;
                }

                // The field may not be accessible, so access is forced before it is read.
                found.setAccessible(true);
                containerField = found;
            }

            return (Container)containerField.get(inventory);
        }
        catch (Throwable throwable)
        {
            // Stop retrying once the lookup has failed
            fieldFailed = true;
            return null;
        }
    }
}
