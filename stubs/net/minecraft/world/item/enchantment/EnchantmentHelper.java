// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.Collection;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemInstance item) { return item.getEnchantments().getLevel(enchantment); }

    private static int level(Level level, ResourceKey<Enchantment> key, ItemInstance item) {
        return getItemEnchantmentLevel(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key), item);
    }

    public static boolean isEnchantmentCompatible(Collection<Holder<Enchantment>> enchantments, Holder<Enchantment> candidate) {
        return enchantments.stream().allMatch(enchantment -> Enchantment.areCompatible(enchantment, candidate));
    }

    public static int getPiercingCount(ServerLevel level, ItemStack weapon, ItemStack ammo) { return level(level, Enchantments.PIERCING, weapon); }

    public static int processProjectileCount(ServerLevel level, ItemStack tool, int count) {
        return count + 2 * level(level, Enchantments.MULTISHOT, tool);
    }

    public static float processProjectileSpread(ServerLevel level, ItemStack tool, float spread) {
        return spread + 10F * level(level, Enchantments.MULTISHOT, tool);
    }

    public static float modifyKnockback(ServerLevel level, ItemStack tool, float knockback) {
        return knockback + level(level, Enchantments.PUNCH, tool);
    }

    /**
     * Gives 0.75 per level (0.75, 1.5, 2.25); Minecraft's Riptide gives 1.5, 2.25 and 3.
     */
    public static float getTridentSpinAttackStrength(ItemStack stack, Entity entity) {
        return 0.75F * level(entity.level(), Enchantments.RIPTIDE, stack);
    }

    public static int getTridentReturnToOwnerAcceleration(ServerLevel level, ItemStack stack, Entity entity) {
        return level(level, Enchantments.LOYALTY, stack);
    }
}
