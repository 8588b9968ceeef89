// Stand-in for Minecraft's AnvilMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class AnvilMenu {
    public ItemStack left = ItemStack.EMPTY, right = ItemStack.EMPTY, result = ItemStack.EMPTY;
    public int cost;

    /**
     * Only sums levels; Minecraft counts anvil costs, repair and prior work.
     */
    public void createResult() {
        ItemStack combined = left.copy();
        cost = 0;
        for (Holder<Enchantment> enchantment : right.getEnchantments().keySet()) {
            int level = right.getEnchantments().getLevel(enchantment);
            combined.enchant(enchantment, level);
            cost += level;
        }
        result = cost >= 40 ? ItemStack.EMPTY : combined;
    }
}
