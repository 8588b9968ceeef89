/*
 * Replaces the ore-drop bonus with a sampled multiplier that is held at or below the configured
 * enchanted drop limit, so high levels cannot overflow the count.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;
import com.valvinex.betterenchantcommand.util.EnchantedLootMath;
import com.valvinex.betterenchantcommand.util.ScalingMath;

import net.minecraft.util.RandomSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.level.storage.loot.functions.ApplyBonusCount$OreDrops")
public abstract class OreDropsMixin {
    @Inject(method = "calculateNewCount", at = @At("HEAD"), cancellable = true)
    private void betterenchantcommand$safeOre(RandomSource random, int drops, int level, CallbackInfoReturnable<Integer> cir) {
        // For a positive level, the draw covers 0 to level+1, and after minus one, floor at zero
        // and plus one the multiplier runs from 1 to level+1. Both 0 and 1 map to 1. At level 3
        // the draws 0 to 4 give 1,1,2,3,4. At level 0 or below the multiplier is 1.
        long bonusMultiplier = level > 0 ? Math.max(0, EnchantedLootMath.nextLong(random, level + 2L) - 1L) + 1L : 1;
        // Because bonusMultiplier is a long, drops is promoted and the product cannot overflow int
        // before boundedCount clamps it to between 0 and the limit.
        cir.setReturnValue(ScalingMath.boundedCount(drops * bonusMultiplier, BetterEnchantCommandConfig.get().enchantedDropLimit()));
    }
}
