/*
 * Splits sneaking speed handling into two parts on the client. Inside modifyInput, every
 * getAttributeValue call is capped at 1.0 before vanilla uses it. Afterwards, while the player
 * moves slowly, the returned input is scaled by the sneaking speed attribute whenever that value
 * exceeds 1.0.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {
    @WrapOperation(
            method = "modifyInput",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;getAttributeValue(Lnet/minecraft/core/Holder;)D")
    )
    private double betterenchantcommand$normalizeSneakingInput(
            LocalPlayer player,
            Holder<Attribute> attribute,
            Operation<Double> original
    ) {
        return Math.min(1.0, original.call(player, attribute));
    }

    @ModifyReturnValue(method = "modifyInput", at = @At("RETURN"))
    private Vec2 betterenchantcommand$extraSneakingSpeed(Vec2 input) {
        LocalPlayer player = (LocalPlayer)(Object)this;
        // For example, sneaking speed 2.5 gives vanilla scaling at 1.0 followed by a further ×2.5,
        // while values at or below 1.0 leave the input unchanged.
        return player.isMovingSlowly()
                ? input.scale((float)Math.max(1.0, player.getAttributeValue(Attributes.SNEAKING_SPEED)))
                : input;
    }
}
