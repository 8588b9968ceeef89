// Stand-in for Minecraft's BonusLevelTableCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * Minecraft's version implements LootItemCondition; this record implements no interface.
 */
public record BonusLevelTableCondition(Holder<Enchantment> enchantment, List<Float> values) {
    public boolean test(LootContext context) {
        ItemInstance tool = context.getOptionalParameter(LootContextParams.TOOL);
        int level = tool == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(enchantment, tool);
        return context.getRandom().nextFloat() < values.get(Math.min(level, values.size() - 1));
    }
}
