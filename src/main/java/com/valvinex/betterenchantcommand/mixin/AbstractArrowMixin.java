/*
 * Lets arrows pierce more targets than a byte pierce level can hold. The constructor records the
 * full piercing count in an extra int field, while the vanilla byte gets at most 127.
 * onHitEntity's threshold constant is then raised so the byte plus the bonus equals the full count
 * plus one. The field is cleared when the pierce level is reset to zero and round-trips through
 * save data. Separately, Flame ignition time is multiplied by the weapon's Flame level.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class AbstractArrowMixin {
    @Shadow
    public abstract byte getPierceLevel();

    @Shadow
    public abstract ItemStack getWeaponItem();

    /**
     * Full piercing count, which may exceed the byte field; at or below 127 the hit threshold
     * stays vanilla.
     */
    @Unique
    private int betterenchantcommand$piercing;

    @ModifyExpressionValue(
            method = "<init>(Lnet/minecraft/world/entity/EntityType;DDDLnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/enchantment/EnchantmentHelper;getPiercingCount(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;)I"))
    private int betterenchantcommand$storeFullPiercing(int count) {
        betterenchantcommand$piercing = count;
        // Clamped so the stored byte pierce level cannot wrap; for example, a count of 1000 stores
        // 1000 here and 127 in the byte.
        return Math.min(Byte.MAX_VALUE, count);
    }

    /**
     * Replaces the first int constant 1 in onHitEntity. It is added to the byte pierce level to
     * form the hit threshold. For piercing 1000 this returns 874, so the threshold is 127 + 874 =
     * 1001, the same as 1000 + 1. The cap Integer.MAX_VALUE - 127 keeps the sum from overflowing.
     */
    @ModifyConstant(method = "onHitEntity", constant = @Constant(intValue = 1, ordinal = 0))
    private int betterenchantcommand$fullPiercingThreshold(int one) {
        return betterenchantcommand$piercing > Byte.MAX_VALUE
                ? (int) Math.min(Integer.MAX_VALUE - Byte.MAX_VALUE, betterenchantcommand$piercing - Byte.MAX_VALUE + 1L)
                : one;
    }

    @Inject(method = "setPierceLevel", at = @At("HEAD"))
    private void betterenchantcommand$resetPiercing(byte level, CallbackInfo ci) {
        // Only a reset to zero clears the full count; other values leave it untouched, so a stored
        // count above 127 keeps applying.
        if (level == 0) {
            betterenchantcommand$piercing = 0;
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void betterenchantcommand$savePiercing(ValueOutput output, CallbackInfo ci) {
        output.putInt("betterenchantcommand:piercing", betterenchantcommand$piercing);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void betterenchantcommand$loadPiercing(ValueInput input, CallbackInfo ci) {
        // Saves without the key fall back to the byte pierce level (at most 127), and a negative
        // value becomes 0.
        betterenchantcommand$piercing = Math.max(0, input.getIntOr("betterenchantcommand:piercing", getPierceLevel()));
    }

    @WrapOperation(method = "onHitEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;igniteForSeconds(F)V"))
    private void betterenchantcommand$scaleFlameHit(Entity victim, float seconds, Operation<Void> original) {
        var weapon = getWeaponItem();
        // A missing weapon or no Flame counts as level 0. Math.max keeps the factor at least 1, so
        // levels 0 and 1 keep the vanilla duration, and level 3 triples it.
        int level = weapon == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(victim.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.FLAME), weapon);
        original.call(victim, seconds * Math.max(1, level));
    }
}
