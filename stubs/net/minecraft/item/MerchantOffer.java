// Stand-in for Minecraft 1.16.5 (host): a trade offer.
package net.minecraft.item;

public class MerchantOffer {
    private final ItemStack buy1, buy2, sell;

    /**
     * maxUses, xp and priceMultiplier are dropped here, where the game keeps them.
     */
    public MerchantOffer(ItemStack buy1, ItemStack buy2, ItemStack sell, int maxUses, int xp, float priceMultiplier) {
        this.buy1 = buy1; this.buy2 = buy2; this.sell = sell;
    }

    public ItemStack func_222218_a() { return buy1; }
    public ItemStack func_222202_c() { return buy2; }
    public ItemStack func_222200_d() { return sell; }
}
