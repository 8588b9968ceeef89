// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

public record Enchantment(String description, int maxLevel, String exclusiveSet, List<String> supportedItems) {
    public int getMaxLevel() { return maxLevel; }
    public boolean canEnchant(ItemStack stack) { return supportedItems.contains(stack.getItem()); }

    /**
     * Compares set names one way; Minecraft checks each holder against the other's exclusive set.
     */
    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        String exclusiveSet = first.value().exclusiveSet;
        return !first.equals(second) && (exclusiveSet == null || !exclusiveSet.equals(second.value().exclusiveSet));
    }

    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        MutableComponent name = Component.literal(enchantment.value().description);
        if (level != 1 || enchantment.value().getMaxLevel() != 1) {
            name.append(" ").append(Component.translatable("enchantment.level." + level));
        }
        return name;
    }
}
