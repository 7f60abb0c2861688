// Stand-in for the Futurepack mod: the airbrush's colour and uncolour recipes.
package futurepack.common.recipes.airbrush;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class AirbrushRegistry {
    private static final Map<Block, Map<DyeColor, Block>> COLORED = new HashMap<>();
    private static final Map<Block, Block> UNCOLORED = new HashMap<>();
    private static final Set<Item> UNCOLOR_ITEMS = new HashSet<>();

    public static void addColorRecipe(Block from, Block to, DyeColor color) {
        COLORED.computeIfAbsent(from, b -> new HashMap<>()).put(color, to);
    }

    public static void addUncolorRecipe(Block from, Block to) { UNCOLORED.put(from, to); }

    public static void addUncolorItem(Item item) { UNCOLOR_ITEMS.add(item); }

    public static boolean isUncolorItem(ItemStack stack) { return UNCOLOR_ITEMS.contains(stack.func_77973_b()); }

    public static Block getColoredBlock(Block block, DyeColor color) {
        Map<DyeColor, Block> byColor = COLORED.get(block);
        return byColor == null ? null : byColor.get(color);
    }

    public static Block getUncoloredBlock(Block block) { return UNCOLORED.get(block); }
}
