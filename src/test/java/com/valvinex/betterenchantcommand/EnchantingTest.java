/*
 * Tests the anvil cost limit switch, the /enchant level and force rules, level names in both
 * numeral styles, and protection above 20. It also provides the static LEVEL, get() and item()
 * that EffectsTest and LootTest import. Like those classes, it toggles fields on the shared config
 * before each check.
 */
package com.valvinex.betterenchantcommand;

import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;
import com.valvinex.betterenchantcommand.util.RomanNumeralUtil;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.commands.EnchantCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

import org.junit.jupiter.api.Test;

class EnchantingTest {
    /**
     * One ServerLevel is shared by all three test classes, so anything it records, such as changed
     * blocks, lasts across tests.
     */
    static final ServerLevel LEVEL = new ServerLevel();
    final BetterEnchantCommandConfig config = BetterEnchantCommandConfig.get();

    static Holder<Enchantment> get(ResourceKey<Enchantment> key) {
        // Throws if the key is not registered, so a missing enchantment fails the test at once.
        return LEVEL.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
    }

    static ItemStack item(String id, ResourceKey<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(id, 1);
        // Returns a stack of one of the given item with the enchantment applied at the given
        // level.
        stack.enchant(get(enchantment), level);
        return stack;
    }

    @Test
    void anvilKeepsAnExpensiveResultOnlyWhileTheLimitIsRemoved() {
        AnvilMenu anvil = new AnvilMenu();
        anvil.right = item("enchanted_book", SHARPNESS, 40);
        config.removeAnvilCostLimit = true;
        // The result is recomputed only in createResult, so it is called again after each change
        // of the switch.
        anvil.createResult();
        // With the limit removed, the Sharpness 40 book still gives a result that keeps level 40.
        assertEquals(40, anvil.result.getEnchantments().getLevel(get(SHARPNESS)));
        config.removeAnvilCostLimit = false;
        anvil.createResult();
        // With the limit back, the same inputs give an empty result.
        assertTrue(anvil.result.isEmpty());
    }

    @Test
    void enchantCommandTakesAnyLevelAndForcesOnlyWhenSet() {
        Entity player = new Entity(LEVEL, 0, 0, 0);
        player.mainHandItem = new ItemStack("diamond_sword", 1);
        List<Entity> targets = List.of(player);
        config.forceEnchantAnyItem = false;
        // Returns 1 for the one target changed, and Integer.MAX_VALUE is applied as given.
        assertEquals(1, EnchantCommand.enchant(new CommandSourceStack(), targets, get(SHARPNESS), Integer.MAX_VALUE));
        assertEquals(Integer.MAX_VALUE, player.mainHandItem.getEnchantments().getLevel(get(SHARPNESS)));
        // Smite conflicts with the Sharpness already on the sword, so nothing changes and the
        // command returns 0.
        assertEquals(0, EnchantCommand.enchant(new CommandSourceStack(), targets, get(SMITE), 1000));
        player.mainHandItem = new ItemStack("stick", 1);
        // A stick cannot take Sharpness while forcing is off.
        assertEquals(0, EnchantCommand.enchant(new CommandSourceStack(), targets, get(SHARPNESS), 1000));
        config.forceEnchantAnyItem = true;
        // With forceEnchantAnyItem on, both the stick and the conflicting Smite are accepted.
        assertEquals(1, EnchantCommand.enchant(new CommandSourceStack(), targets, get(SHARPNESS), 1000));
        assertEquals(1, EnchantCommand.enchant(new CommandSourceStack(), targets, get(SMITE), 1000));
    }

    @Test
    void levelNamesFollowTheNumeralStyle() {
        config.useArabicNumerals = false;
        // Level 5 keeps its translation key, shown here unresolved, while 42 is spelled out as
        // XLII.
        assertEquals("Sharpness enchantment.level.5", Enchantment.getFullname(get(SHARPNESS), 5).getString());
        assertEquals("Sharpness XLII", Enchantment.getFullname(get(SHARPNESS), 42).getString());
        config.useArabicNumerals = true;
        assertEquals("Sharpness 5", Enchantment.getFullname(get(SHARPNESS), 5).getString());
        // 3999 is the largest Roman form. 4000 and 0 fall back to digits even in Roman mode.
        assertEquals(List.of("MMMCMXCIX", "4000", "0"), List.of(3999, 4000, 0).stream().map(level -> RomanNumeralUtil.toDisplayString(level, false)).toList());
    }

    @Test
    void protectionAbove20KeepsLoweringDamage() {
        // Protection 40 leaves 10 of 100 damage, where a cap at 20 would stop at the 20 of the
        // next line.
        assertEquals(10, CombatRules.getDamageAfterMagicAbsorb(100, 40), 1e-4);
        assertEquals(20, CombatRules.getDamageAfterMagicAbsorb(100, 20), 1e-4);
    }
}
