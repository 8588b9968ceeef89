package com.valvinex.betterenchantcommand;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;

import org.junit.jupiter.api.Test;

import standin.Start;

class SettingsTest {
    private static final Path FILE = Path.of("config/betterenchantcommand.json");

    @Test
    void screenTogglesAtOnceAndSavesOnDoneAndEscape() throws Exception {
        BetterEnchantCommandConfig config = BetterEnchantCommandConfig.get();
        config.removeAnvilCostLimit = true;
        config.forceEnchantAnyItem = false;
        config.useArabicNumerals = false;
        Minecraft minecraft = new Minecraft();
        Screen parent = new Screen(Component.literal("Mods"));
        Screen screen = Start.load(Dist.CLIENT).getCustomExtension(ConfigScreenFactory.class).orElseThrow().screenFunction().apply(parent);
        minecraft.gui.setScreen(screen);
        List<AbstractButton> buttons = screen.children();
        assertEquals(List.of("Remove Anvil Cost Limit: ON", "Force Enchant Any Item: OFF", "Numeral Style: Roman (I, II, III)", "Done"),
                buttons.stream().map(button -> button.getMessage().getString()).toList());

        buttons.get(1).onPress();
        buttons.get(2).onPress();
        assertEquals(List.of(true, true), List.of(config.forceEnchantAnyItem, config.useArabicNumerals));
        assertEquals("Numeral Style: Arabic (1, 2, 3)", buttons.get(2).getMessage().getString());
        buttons.get(3).onPress();
        assertSame(parent, minecraft.gui.screen);
        assertEquals(true, BetterEnchantCommandConfig.load().useArabicNumerals);

        minecraft.gui.setScreen(screen);
        screen.children().get(2).onPress();
        screen.children().get(1).onPress();
        screen.onClose();
        assertSame(parent, minecraft.gui.screen);
        assertEquals(List.of(false, false), List.of(BetterEnchantCommandConfig.load().useArabicNumerals, BetterEnchantCommandConfig.load().forceEnchantAnyItem));
    }

    @Test
    void fileKeepsValuesAndFallsBackToDefaults() throws Exception {
        BetterEnchantCommandConfig saved = new BetterEnchantCommandConfig();
        saved.projectileLimit = 7;
        saved.additionalNumericAttributes.add("minecraft:max_health");
        saved.save();
        BetterEnchantCommandConfig loaded = BetterEnchantCommandConfig.load();
        assertEquals(7, loaded.projectileLimit());
        assertEquals(List.of("minecraft:max_health"), loaded.additionalNumericAttributes);

        Files.writeString(FILE, "{ \"impulseLimit\": -3 }");
        assertEquals(0, BetterEnchantCommandConfig.load().impulseLimit());
        Files.writeString(FILE, "{ not json");
        assertEquals(4096, BetterEnchantCommandConfig.load().enchantedDropLimit());
        Files.delete(FILE);
    }
}
