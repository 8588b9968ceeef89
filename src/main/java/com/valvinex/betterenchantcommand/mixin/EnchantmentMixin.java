package com.valvinex.betterenchantcommand.mixin;

import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;
import com.valvinex.betterenchantcommand.util.RomanNumeralUtil;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Mixin to change how the level of an enchantment is displayed in the item
 * tooltip.
 * Follows the user-chosen display style; in Roman mode, vanilla's translated
 * glyphs are kept for levels 1-10.
 */
@Mixin(Enchantment.class)
public abstract class EnchantmentMixin {

    /**
     * Modifies the display of the level of the enchantment in the item tooltip.
     * Uses Arabic numerals when they are enabled; otherwise keeps vanilla's
     * localized 1-10 glyphs and renders computed Roman numerals for other levels.
     * 
     * @param translationKey The translation key vanilla would look up
     * @return The formatted level display
     */
    @Redirect(method = "getFullname", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/chat/Component;translatable(Ljava/lang/String;)Lnet/minecraft/network/chat/MutableComponent;"))
    private static MutableComponent betterenchantcommand$modifyLevelDisplay(String translationKey) {

        // Tooltip level keys take the form "enchantment.level.N". Any other key passes through
        // unchanged.
        String prefix = "enchantment.level.";

        if (translationKey.startsWith(prefix)) {
            try {
                // A non-numeric suffix throws and falls through to the plain translatable call.
                int level = Integer.parseInt(translationKey.substring(prefix.length()));
                boolean useArabicNumerals = BetterEnchantCommandConfig.get().useArabicNumerals;

                // Arabic mode formats every level, including 1 to 10.
                if (useArabicNumerals) {
                    return Component.literal(RomanNumeralUtil.toDisplayString(level, true));
                }

                // Roman mode keeps the translated glyphs for 1 to 10, so language files still
                // apply.
                if (level >= 1 && level <= 10) {
                    return Component.translatable(translationKey);
                }

                // Levels outside 1 to 10, including 0 and negative values, use computed numerals.
                return Component.literal(RomanNumeralUtil.toDisplayString(level, false));

            } catch (NumberFormatException e) {
                // Fall back to vanilla behaviour if parsing fails
            }
        }

        // Return the component as provided if not modified
        return Component.translatable(translationKey);
    }
}
