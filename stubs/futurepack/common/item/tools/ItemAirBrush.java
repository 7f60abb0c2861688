// Stand-in for the Futurepack mod: the airbrush, which keeps its tank stack in its NBT.
package futurepack.common.item.tools;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class ItemAirBrush extends Item {
    private static final String KEY = "item";

    public ItemAirBrush(Item.Properties properties) { super(properties); }

    public static ItemStack getItem(CompoundNBT nbt) {
        return nbt == null || !nbt.func_74764_b(KEY) ? ItemStack.field_190927_a : ItemStack.func_199557_a(nbt.func_74775_l(KEY));
    }

    public static void setItem(CompoundNBT nbt, ItemStack stack) {
        if (stack == null || stack.func_190926_b()) nbt.func_82580_o(KEY);
        else nbt.func_218657_a(KEY, stack.func_77955_b(new CompoundNBT()));
    }
}
