// Stand-in for the Resourceful Bees mod: its JEI ingredient type.
package com.resourcefulbees.resourcefulbees.compat.jei;

import com.resourcefulbees.resourcefulbees.compat.jei.ingredients.EntityIngredient;
import mezz.jei.api.ingredients.IIngredientType;

public class JEICompat {
    public static final IIngredientType<EntityIngredient> ENTITY_INGREDIENT = () -> EntityIngredient.class;
}
