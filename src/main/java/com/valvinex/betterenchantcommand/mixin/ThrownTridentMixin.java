/*
 * Changes returning-trident motion on the server in three ways. The stored loyalty value is
 * recomputed from the trident's item, the vertical step is kept between the trident and the
 * owner's eye height, and the return velocity is shortened so one step cannot fly past the owner's
 * eye.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrownTrident.class)
public abstract class ThrownTridentMixin {
	/**
	 * Replaces the first int local stored in tick with the value computed below.
	 */
	@ModifyVariable(method = "tick", at = @At("STORE"), ordinal = 0)
	private int betterenchantcommand$fullLoyalty(int vanillaLoyalty) {
		ThrownTrident trident = (ThrownTrident) (Object) this;
		// On a client level the value from tick is kept unchanged.
		if (!(trident.level() instanceof ServerLevel level)) return vanillaLoyalty;
		return EnchantmentHelper.getTridentReturnToOwnerAcceleration(level, trident.getPickupItemStackOrigin(), trident);
	}

	@WrapOperation(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/arrow/ThrownTrident;setPosRaw(DDD)V"))
	private void betterenchantcommand$avoidVerticalOvershoot(ThrownTrident instance, double x, double y, double z, Operation<Void> original) {
		Entity owner = instance.getOwner();
		// The new y is clamped between the current y and the owner's eye y, so the trident cannot
		// cross that height. For example, at y 70 with the eye at 65, a target of 63 becomes 65.
		// Without an owner, y passes through unchanged.
		if (owner != null) y = Math.clamp(y, Math.min(instance.getY(), owner.getEyeY()), Math.max(instance.getY(), owner.getEyeY()));
		original.call(instance, x, y, z);
	}

	@Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/arrow/AbstractArrow;tick()V"))
	private void betterenchantcommand$avoidReturnOvershoot(CallbackInfo ci) {
		ThrownTrident trident = (ThrownTrident) (Object) this;
		Entity owner = trident.getOwner();
		// Acts only on the server, only while the trident has no physics, and only when an owner
		// exists.
		if (!(trident.level() instanceof ServerLevel) || !trident.isNoPhysics() || owner == null) return;
		Vec3 toOwner = owner.getEyePosition().subtract(trident.position());
		// The check runs at the call to the superclass tick. When this tick's squared speed is
		// greater than the squared distance to the eye, the velocity becomes that exact offset, so
		// the coming move ends at the eye instead of past it.
		if (trident.getDeltaMovement().lengthSqr() > toOwner.lengthSqr()) trident.setDeltaMovement(toOwner);
	}
}
