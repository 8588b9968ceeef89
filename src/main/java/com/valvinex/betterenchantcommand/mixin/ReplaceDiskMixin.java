/*
 * Bounds the radius of the disk-replacement effect between zero and the configured effect radius
 * limit.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;

import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.ReplaceDisk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ReplaceDisk.class)
public abstract class ReplaceDiskMixin {
	/**
	 * Only the first level-based calculation in apply is wrapped.
	 */
	@WrapOperation(method = "apply", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/enchantment/LevelBasedValue;calculate(I)F", ordinal = 0))
	private float betterenchantcommand$boundedRadius(LevelBasedValue instance, int level, Operation<Float> original) {
		// For a clamped value only its minimum is applied and its maximum is dropped, so the
		// radius keeps growing with level until the configured limit below.
		float radius = instance instanceof LevelBasedValue.Clamped clamped
			? Math.max(clamped.min(), clamped.value().calculate(level))
			: original.call(instance, level);
		return Math.clamp(radius, 0F, BetterEnchantCommandConfig.get().effectRadiusLimit());
	}
}
