// Stand-in for the Resourceful Bees mod: a bee shown in JEI.
package com.resourcefulbees.resourcefulbees.compat.jei.ingredients;

public class EntityIngredient {
    public final String beeType;
    public final float rotation;

    public EntityIngredient(String beeType, float rotation) { this.beeType = beeType; this.rotation = rotation; }
}
