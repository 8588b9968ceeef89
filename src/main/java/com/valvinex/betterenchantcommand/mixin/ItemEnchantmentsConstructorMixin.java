/*
 * Lifts the constructor's 255 level ceiling by replacing each int constant 255 in it with
 * Integer.MAX_VALUE.
 */
package com.valvinex.betterenchantcommand.mixin;

import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(ItemEnchantments.class)
public class ItemEnchantmentsConstructorMixin {
    /**
     * Removes the constructor's level clamp.
     */
    @ModifyConstant(method = "<init>", constant = @Constant(intValue = 255))
    private static int betterenchantcommand$removeConstructorLevelCap(int threshold) {
        // With this bound, levels up to Integer.MAX_VALUE pass the constructor's check unchanged.
        return Integer.MAX_VALUE;
    }
}
