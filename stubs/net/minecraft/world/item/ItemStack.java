// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class ItemStack implements ItemInstance {
    public static final ItemStack EMPTY = new ItemStack("air", 0);
    private final String item;
    private int count;
    private ItemEnchantments enchantments = ItemEnchantments.EMPTY;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public String getItem() { return item; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    /**
     * Only count decides; Minecraft also treats air as empty.
     */
    public boolean isEmpty() { return count <= 0; }
    @Override public ItemEnchantments getEnchantments() { return enchantments; }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments = enchantments.upgrade(enchantment, level); }

    /**
     * Copies even empty stacks, where Minecraft returns EMPTY.
     */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.enchantments = enchantments;
        return copy;
    }
}
