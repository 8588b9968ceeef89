/*
 * Routes every call of CombatRules.getDamageAfterMagicAbsorb to ScalingMath.protectionDamage.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.valvinex.betterenchantcommand.util.ScalingMath;

import net.minecraft.world.damagesource.CombatRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CombatRules.class)
public abstract class CombatRulesMixin {
	/**
	 * Setting a return value at HEAD cancels the call, so the vanilla body never runs. The tests
	 * expect 100 damage to become 20 at protection 20 and 10 at protection 40.
	 */
	@Inject(method = "getDamageAfterMagicAbsorb", at = @At("HEAD"), cancellable = true)
	private static void betterenchantcommand$scaledProtection(float damage, float protection, CallbackInfoReturnable<Float> cir) {
		// Replaces vanilla's cap at 20, so protection above 20 keeps lowering the damage.
		cir.setReturnValue(ScalingMath.protectionDamage(damage, protection));
	}
}
