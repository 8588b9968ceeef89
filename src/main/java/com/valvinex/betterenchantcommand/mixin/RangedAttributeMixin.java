/*
 * Changes how an attribute value is sanitized when the instance carries a positive modifier whose
 * id was registered as enchantment-sourced. For chosen numeric attributes this keeps the
 * attribute's own minimum but swaps its maximum for a looser cap. Movement attributes use the
 * configured movement limit and the others use the float range. Every other case goes to the
 * vanilla sanitize call.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;
import com.valvinex.betterenchantcommand.util.EnchantmentAttributeIds;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(AttributeInstance.class)
public abstract class RangedAttributeMixin {
	@Shadow
	public abstract Set<AttributeModifier> getModifiers();

	@WrapOperation(method = "calculateValue", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/attributes/Attribute;sanitizeValue(D)D"))
	private double betterenchantcommand$enchantmentRange(Attribute instance, double value, Operation<Double> original) {
		// Vanilla sanitizing is used unless all of these hold: the attribute is ranged, the value
		// is finite, and at least one modifier both adds a positive amount and has an id found in
		// EnchantmentAttributeIds. Modifiers with zero or negative amounts never trigger the wider
		// range.
		if (!(instance instanceof RangedAttribute) || !Double.isFinite(value) || getModifiers().stream().noneMatch(modifier -> modifier.amount() > 0 && EnchantmentAttributeIds.contains(modifier.id()))) {
			return original.call(instance, value);
		}
		boolean numericAttribute = instance == Attributes.MINING_EFFICIENCY.value()
			|| instance == Attributes.SUBMERGED_MINING_SPEED.value()
			|| instance == Attributes.OXYGEN_BONUS.value()
			|| instance == Attributes.MOVEMENT_SPEED.value()
			|| instance == Attributes.SNEAKING_SPEED.value()
			|| instance == Attributes.WATER_MOVEMENT_EFFICIENCY.value();
		var config = BetterEnchantCommandConfig.get();
		// Config entries are matched as full registry key strings against the attribute's key. A
		// null list adds nothing to the built-in set.
		numericAttribute |= config.additionalNumericAttributes != null
			&& config.additionalNumericAttributes.contains(BuiltInRegistries.ATTRIBUTE.getKey(instance).toString());
		if (!numericAttribute) return original.call(instance, value);
		// Sneaking speed, water movement efficiency and movement speed are capped at the
		// configured movement limit. Mining efficiency, submerged mining speed, oxygen bonus and
		// config-listed attributes are capped at Float.MAX_VALUE, so the result still fits in a
		// float.
		double max = instance == Attributes.SNEAKING_SPEED.value()
			|| instance == Attributes.WATER_MOVEMENT_EFFICIENCY.value()
			|| instance == Attributes.MOVEMENT_SPEED.value()
			? config.movementLimit()
			: Float.MAX_VALUE;
		// Only the upper bound changes here. The lower bound still comes from the ranged
		// attribute.
		return Math.clamp(value, ((RangedAttribute) instance).getMinValue(), max);
	}
}
