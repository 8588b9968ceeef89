// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    private final Map<Holder<Enchantment>, Integer> enchantments;

    public ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
        for (int level : enchantments.values()) {
            if (level < 0 || level > 255) throw new IllegalArgumentException("Enchantment level out of range: " + level);
        }
        this.enchantments = enchantments;
    }

    public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
    public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }

    /**
     * Minecraft skips levels below 1 and caps at 255; here 0 is kept and out-of-range levels
     * throw.
     */
    public ItemEnchantments upgrade(Holder<Enchantment> enchantment, int level) {
        Map<Holder<Enchantment>, Integer> upgraded = new LinkedHashMap<>(enchantments);
        upgraded.merge(enchantment, level, Math::max);
        return new ItemEnchantments(upgraded);
    }
}
