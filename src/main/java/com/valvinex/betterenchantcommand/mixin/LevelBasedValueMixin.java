/*
 * Replaces the levels-squared calculation entirely. The square is computed in double so large
 * levels cannot overflow int, the added term is included, and the sum goes through
 * ScalingMath.finiteFloat.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.valvinex.betterenchantcommand.util.ScalingMath;

import net.minecraft.world.item.enchantment.LevelBasedValue;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelBasedValue.LevelsSquared.class)
public abstract class LevelBasedValueMixin {
    @Inject(method = "calculate", at = @At("HEAD"), cancellable = true)
    private void betterenchantcommand$safeSquare(int level, CallbackInfoReturnable<Float> cir) {
        LevelBasedValue.LevelsSquared value = (LevelBasedValue.LevelsSquared)(Object)this;
        // For example, level 100000 squares to 1e10 in double, where int multiplication would
        // wrap.
        cir.setReturnValue(ScalingMath.finiteFloat((double)level * level + value.added()));
    }
}
