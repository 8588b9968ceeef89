// Stand-in for Minecraft's ApplyBonusCount.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * Minecraft's ApplyBonusCount extends LootItemConditionalFunction and its factories return a
 * builder that can carry loot conditions; this stub has no conditions and the factories build the
 * function itself.
 */
public class ApplyBonusCount {
    private final Holder<Enchantment> enchantment;
    private final Formula formula;

    private ApplyBonusCount(Holder<Enchantment> enchantment, Formula formula) {
        this.enchantment = enchantment;
        this.formula = formula;
    }

    public static ApplyBonusCount addOreBonusCount(Holder<Enchantment> enchantment) { return new ApplyBonusCount(enchantment, new OreDrops()); }

    public static ApplyBonusCount addUniformBonusCount(Holder<Enchantment> enchantment, int bonusMultiplier) {
        return new ApplyBonusCount(enchantment, new UniformBonusCount(bonusMultiplier));
    }

    public static ApplyBonusCount addBonusBinomialDistributionCount(Holder<Enchantment> enchantment, float probability, int extraRounds) {
        return new ApplyBonusCount(enchantment, new BinomialWithBonusCount(extraRounds, probability));
    }

    public ItemStack run(ItemStack stack, LootContext context) {
        ItemInstance tool = context.getOptionalParameter(LootContextParams.TOOL);
        if (tool != null) {
            stack.setCount(formula.calculateNewCount(context.getRandom(), stack.getCount(), EnchantmentHelper.getItemEnchantmentLevel(enchantment, tool)));
        }
        return stack;
    }

    private interface Formula { int calculateNewCount(RandomSource random, int count, int level); }

    private record OreDrops() implements Formula {
        public int calculateNewCount(RandomSource random, int count, int level) {
            return level > 0 ? count * (Math.max(random.nextInt(level + 2) - 1, 0) + 1) : count;
        }
    }

    private record UniformBonusCount(int bonusMultiplier) implements Formula {
        public int calculateNewCount(RandomSource random, int count, int level) { return count + random.nextInt(bonusMultiplier * level + 1); }
    }

    private record BinomialWithBonusCount(int extraRounds, float probability) implements Formula {
        public int calculateNewCount(RandomSource random, int count, int level) {
            for (int i = 0; i < level + extraRounds; i++) {
                if (random.nextFloat() < probability) count++;
            }
            return count;
        }
    }
}
