/*
 * Extends a bonus-level chance table past its last entry by continuing the step between its final
 * two values linearly, clamped to [0, 1]. Tables with fewer than two entries, and levels the table
 * already covers, fall through to vanilla.
 */
package com.valvinex.betterenchantcommand.mixin;

import java.util.List;

import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BonusLevelTableCondition.class)
public abstract class BonusLevelTableMixin {
    @Inject(method = "test(Lnet/minecraft/world/level/storage/loot/LootContext;)Z", at = @At("HEAD"), cancellable = true)
    private void betterenchantcommand$extendChanceTable(LootContext context, CallbackInfoReturnable<Boolean> cir) {
        BonusLevelTableCondition condition = (BonusLevelTableCondition)(Object)this;
        List<Float> chances = condition.values();
        ItemInstance tool = context.getOptionalParameter(LootContextParams.TOOL);
        int level = tool == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(condition.enchantment(), tool);
        if (chances.size() < 2 || level < chances.size()) {
            return;
        }
        float tail = chances.getLast();
        double step = tail - chances.get(chances.size() - 2);
        // Example: chances [0.1, 0.2] at level 5 give step 0.1 and 0.2 + 0.1 × (5 − 2 + 1) = 0.6.
        // The long cast keeps huge levels from overflowing the subtraction.
        double chance = Math.clamp(tail + step * ((long)level - chances.size() + 1), 0.0, 1.0);
        cir.setReturnValue(context.getRandom().nextFloat() < chance);
    }
}
