/*
 * Guards the binomial bonus-count loot formula against huge trial counts and caps its result.
 * Above 4096 trials the vanilla computation is skipped and EnchantedLootMath.binomial is used with
 * the configured drop limit. The returned count is then passed through ScalingMath.boundedCount
 * with that same limit.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;
import com.valvinex.betterenchantcommand.util.EnchantedLootMath;
import com.valvinex.betterenchantcommand.util.ScalingMath;

import net.minecraft.util.RandomSource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.level.storage.loot.functions.ApplyBonusCount$BinomialWithBonusCount")
public abstract class BinomialBonusCountMixin {
    @Shadow @Final private int extraRounds;
    @Shadow @Final private float probability;

    @Inject(method = "calculateNewCount", at = @At("HEAD"), cancellable = true)
    private void betterenchantcommand$safeBinomial(
            RandomSource random,
            int count,
            int level,
            CallbackInfoReturnable<Integer> cir
    ) {
        // Summed as long so a level near Integer.MAX_VALUE plus the extra rounds cannot overflow;
        // for example, level 5000 with 3 extra rounds gives 5003 trials and takes the replacement
        // path.
        long trials = (long)level + this.extraRounds;
        if (trials > 4096L) {
            cir.setReturnValue(EnchantedLootMath.binomial(random, count, trials, this.probability, BetterEnchantCommandConfig.get().enchantedDropLimit()));
        }
    }

    @ModifyReturnValue(method = "calculateNewCount", at = @At("RETURN"))
    private int betterenchantcommand$limitDrops(int result) {
        return ScalingMath.boundedCount(result, BetterEnchantCommandConfig.get().enchantedDropLimit());
    }
}
