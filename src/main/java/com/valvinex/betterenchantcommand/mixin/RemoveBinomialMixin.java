/*
 * Takes over removal sampling for origins above 4096 when the outcome is trivial or one side of
 * the binomial is rare. It draws from EnchantedLootMath.binomial so the work grows with the
 * expected rare count and not with the origin.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.valvinex.betterenchantcommand.util.EnchantedLootMath;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.enchantment.effects.RemoveBinomial;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RemoveBinomial.class)
public abstract class RemoveBinomialMixin {
	@Inject(method = "process", at = @At("HEAD"), cancellable = true)
	private void betterenchantcommand$boundedTailSampling(int level, RandomSource random, float origin, CallbackInfoReturnable<Float> cir) {
		// Origins of 4096 or less always run the vanilla process.
		if (origin <= 4096) return;
		double chance = ((RemoveBinomial) (Object) this).chance().calculate(level);
		// A chance of zero or below removes nothing, and one or above removes everything.
		// Otherwise, if fewer than 20 removals are expected, the removals are sampled and
		// subtracted; for example origin 10000 at chance 0.001 expects 10. If fewer than 20
		// survivors are expected, the survivors are sampled directly. When neither applies,
		// vanilla runs. The roll count is the ceiling of origin, so a fractional remainder counts
		// as a whole trial.
		if (chance <= 0) cir.setReturnValue(origin);
		else if (chance >= 1) cir.setReturnValue(0F);
		// Sample only the rare side of the distribution so the loop stays short
		else if (origin * chance < 20) cir.setReturnValue(origin - EnchantedLootMath.binomial(random, 0, (long) Math.ceil(origin), chance, Integer.MAX_VALUE));
		else if (origin * (1 - chance) < 20) cir.setReturnValue((float) EnchantedLootMath.binomial(random, 0, (long) Math.ceil(origin), 1 - chance, Integer.MAX_VALUE));
	}
}
