// Stand-in for Minecraft's EnchantCommand.
package net.minecraft.server.commands;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class EnchantCommand {
    public static int enchant(CommandSourceStack source, Collection<? extends Entity> targets, Holder<Enchantment> enchantment, int level) {
        int maxLevel = enchantment.value().getMaxLevel();
        if (level > maxLevel) {
            source.sendFailure(Component.literal("Level " + level + " is above the maximum " + maxLevel));
            return 0;
        }
        int enchanted = 0;
        // Every entity is tried; Minecraft handles non-living targets separately.
        for (Entity target : targets) {
            ItemStack stack = target.getMainHandItem();
            if (!stack.isEmpty() && enchantment.value().canEnchant(stack) && EnchantmentHelper.isEnchantmentCompatible(stack.getEnchantments().keySet(), enchantment)) {
                stack.enchant(enchantment, level);
                enchanted++;
            }
        }
        // Sends a failure and returns 0 where Minecraft throws a command syntax exception.
        if (enchanted == 0) source.sendFailure(Component.literal("Nothing was enchanted"));
        else source.sendSuccess(() -> Enchantment.getFullname(enchantment, level), true);
        return enchanted;
    }
}
