/*
 * Tests the client settings screen and the config file. The first test drives the screen through
 * its buttons. It checks that toggles change the shared config at once, while Done and closing
 * both save and return to the parent. The second test checks save and load and the fallbacks for
 * bad values and bad JSON, then deletes the file.
 */
package com.valvinex.betterenchantcommand;

import static org.junit.jupiter.api.Assertions.*;

import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;

import java.nio.file.*;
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
    @Test
    void screenTogglesAtOnceAndSavesOnDoneAndEscape() throws Exception {
        BetterEnchantCommandConfig config = BetterEnchantCommandConfig.get();
        config.removeAnvilCostLimit = true;
        // Sets known starting values, since the config object is shared with other tests.
        config.forceEnchantAnyItem = config.useArabicNumerals = false;
        Minecraft minecraft = new Minecraft();
        Screen parent = new Screen(Component.literal("Mods"));
        // Start.load(Dist.CLIENT) gives the mod's extensions. The parent passed here is the screen
        // that Done and closing return to.
        Screen screen = Start.load(Dist.CLIENT).getCustomExtension(ConfigScreenFactory.class).orElseThrow().screenFunction().apply(parent);
        // setScreen runs the screen's init, which builds the buttons in this order: anvil switch,
        // force switch, numeral style, Done.
        minecraft.gui.setScreen(screen);
        List<AbstractButton> buttons = screen.children();
        buttons.get(1).onPress();
        buttons.get(2).onPress();
        // Toggles write to the config as soon as they are pressed, before any save.
        assertTrue(config.forceEnchantAnyItem && config.useArabicNumerals);
        assertEquals(List.of("Remove Anvil Cost Limit: ON", "Force Enchant Any Item: ON", "Numeral Style: Arabic (1, 2, 3)", "Done"),
                buttons.stream().map(button -> button.getMessage().getString()).toList());
        buttons.get(3).onPress();
        assertSame(parent, minecraft.gui.screen);
        // load() reads the file again, so this proves that Done saved.
        assertTrue(BetterEnchantCommandConfig.load().useArabicNumerals);

        // Setting the screen again rebuilds its buttons from the current config, which now has
        // Arabic on.
        minecraft.gui.setScreen(screen);
        screen.children().get(2).onPress();
        screen.onClose();
        assertSame(parent, minecraft.gui.screen);
        // Closing also saved, so the file now holds Roman numerals again.
        assertFalse(BetterEnchantCommandConfig.load().useArabicNumerals);
    }

    @Test
    void fileKeepsValuesAndFallsBackToDefaults() throws Exception {
        // A fresh default object, not the shared one, so saving it writes the defaults plus this
        // list.
        BetterEnchantCommandConfig saved = new BetterEnchantCommandConfig();
        saved.additionalNumericAttributes.add("minecraft:max_health");
        saved.save();
        assertEquals(List.of("minecraft:max_health"), BetterEnchantCommandConfig.load().additionalNumericAttributes);
        // The test expects the config file to resolve to this path, relative to the working
        // folder.
        Path file = Path.of("config/betterenchantcommand.json");
        Files.writeString(file, "{ \"impulseLimit\": -3 }");
        // -3 is read as it stands, and the accessor floors it to 0.
        assertEquals(0, BetterEnchantCommandConfig.load().impulseLimit());
        Files.writeString(file, "{ not json");
        // Malformed JSON falls back to the default of 4096.
        assertEquals(4096, BetterEnchantCommandConfig.load().enchantedDropLimit());
        // Removes the file so that later load() calls see the defaults again.
        Files.delete(file);
    }
}
