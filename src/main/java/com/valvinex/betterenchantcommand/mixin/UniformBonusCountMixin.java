/*
 * Replaces the uniform loot bonus with a draw from 0 to bonusMultiplier × level added to the
 * drops, clamped to the configured enchanted drop limit.
 */
package com.valvinex.betterenchantcommand.mixin;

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

@Mixin(targets = "net.minecraft.world.level.storage.loot.functions.ApplyBonusCount$UniformBonusCount")
public abstract class UniformBonusCountMixin {
    /**
     * The per-level multiplier from the vanilla class, read here to build the draw bound.
     */
    @Shadow
    @Final
    private int bonusMultiplier;

    @Inject(method = "calculateNewCount", at = @At("HEAD"), cancellable = true)
    private void betterenchantcommand$safeUniform(RandomSource random, int drops, int level, CallbackInfoReturnable<Integer> cir) {
        // The product is computed in long so it cannot overflow int, and the bound is at least 1.
        // Multiplier 1 at level 3 gives a bound of 4 and a bonus of 0 to 3. A zero or negative
        // product gives a bound of 1 and a bonus of 0.
        long bonusBound = Math.max(1L, (long) this.bonusMultiplier * level + 1L);
        long totalBonus = EnchantedLootMath.nextLong(random, bonusBound);
        // The sum is a long and is clamped to between 0 and the limit.
        cir.setReturnValue(ScalingMath.boundedCount(drops + totalBonus, BetterEnchantCommandConfig.get().enchantedDropLimit()));
    }
}
