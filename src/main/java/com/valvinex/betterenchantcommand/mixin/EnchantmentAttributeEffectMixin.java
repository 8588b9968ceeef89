/*
 * Feeds EnchantmentAttributeIds with the modifier ids an enchantment attribute effect works with.
 * On construction it registers the effect id suffixed with each equipment slot's serialized name.
 * Each getModifier call registers the id it actually returns and passes the modifier through
 * unchanged.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.valvinex.betterenchantcommand.util.EnchantmentAttributeIds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EnchantmentAttributeEffect.class)
public abstract class EnchantmentAttributeEffectMixin {
    @Inject(method = "<init>", at = @At("RETURN"))
    private void betterenchantcommand$registerSyncedIds(
            Identifier id,
            Holder<Attribute> attribute,
            LevelBasedValue amount,
            AttributeModifier.Operation operation,
            CallbackInfo ci
    ) {
        // One id per slot, such as the base id plus "/mainhand", so these ids are registered
        // before any modifier is built.
        for (EquipmentSlot slot : EquipmentSlot.VALUES) {
            EnchantmentAttributeIds.register(id.withSuffix("/" + slot.getSerializedName()));
        }
    }

    @ModifyReturnValue(method = "getModifier", at = @At("RETURN"))
    private AttributeModifier betterenchantcommand$registerEffect(AttributeModifier modifier) {
        EnchantmentAttributeIds.register(modifier.id());
        return modifier;
    }
}
