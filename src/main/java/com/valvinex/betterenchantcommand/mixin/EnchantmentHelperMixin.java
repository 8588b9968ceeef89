/*
 * Clamps several enchantment helper results. Projectile count is capped at the configured limit
 * and projectile spread at 180. Knockback and trident spin strength are held between zero and the
 * configured impulse limit.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;

import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EnchantmentHelper.class)
public abstract class EnchantmentHelperMixin {
    @ModifyReturnValue(method = "processProjectileCount", at = @At("RETURN"))
    private static int betterenchantcommand$boundedProjectileCount(int count) {
        return Math.min(count, BetterEnchantCommandConfig.get().projectileLimit());
    }

    @ModifyReturnValue(method = "processProjectileSpread", at = @At("RETURN"))
    private static float betterenchantcommand$boundedSpread(float value) {
        return Math.min(value, 180.0F);
    }

    @ModifyReturnValue(method = {"modifyKnockback", "getTridentSpinAttackStrength"}, at = @At("RETURN"))
    private static float betterenchantcommand$boundedImpulse(float value) {
        // The clamp works on doubles with a lower bound of 0, so a negative result from either
        // method becomes 0.
        return (float)Math.clamp(value, 0.0, BetterEnchantCommandConfig.get().impulseLimit());
    }
}
