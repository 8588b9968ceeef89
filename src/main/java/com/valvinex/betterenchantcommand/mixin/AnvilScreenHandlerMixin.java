package com.valvinex.betterenchantcommand.mixin;

import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;

import net.minecraft.world.inventory.AnvilMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Mixin to remove the vanilla anvil cost limit (default 40 levels).
 * This allows players to perform as many anvil operations as they want,
 * regardless of experience level costs.
 */
@Mixin(AnvilMenu.class)
public abstract class AnvilScreenHandlerMixin {

    /**
     * Removes the cost-limit branch that would block an otherwise-valid combine.
     * The vanilla check hides the result slot once the computed cost reaches 40.
     */
    @ModifyConstant(
        method = "createResult",
        constant = @Constant(intValue = 40),
        remap = true
    )
    private int betterenchantcommand$removeAnvilCostLimit(int originalLimit) {
        // The config is read on every createResult call, so toggling the option applies to the
        // next anvil update without a restart.
        BetterEnchantCommandConfig config = BetterEnchantCommandConfig.get();

        if (config.removeAnvilCostLimit) {
            // No int cost can reach Integer.MAX_VALUE, so the too-expensive branch can never
            // trigger.
            return Integer.MAX_VALUE;
        }

        return originalLimit;
    }
}
