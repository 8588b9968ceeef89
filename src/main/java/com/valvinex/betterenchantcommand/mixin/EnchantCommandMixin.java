package com.valvinex.betterenchantcommand.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;

import net.minecraft.server.commands.EnchantCommand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EnchantCommand.class)
public abstract class EnchantCommandMixin {
	@ModifyExpressionValue(method = "enchant", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/enchantment/Enchantment;getMaxLevel()I"))
	private static int betterenchantcommand$anyLevel(int maxLevel) {
		// The command's level check never refuses, so levels up to 2,147,483,647 are applied.
		return Integer.MAX_VALUE;
	}

	@ModifyExpressionValue(method = "enchant", at = {
			@At(value = "INVOKE", target = "Lnet/minecraft/world/item/enchantment/Enchantment;canEnchant(Lnet/minecraft/world/item/ItemStack;)Z"),
			@At(value = "INVOKE", target = "Lnet/minecraft/world/item/enchantment/EnchantmentHelper;isEnchantmentCompatible(Ljava/util/Collection;Lnet/minecraft/core/Holder;)Z")})
	private static boolean betterenchantcommand$forceEnchant(boolean allowed) {
		// With forceEnchantAnyItem on, neither an unfitting item nor a conflict refuses the item.
		return allowed || BetterEnchantCommandConfig.get().forceEnchantAnyItem;
	}
}
