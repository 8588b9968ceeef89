/*
 * Registers the settings screen as this mod container's config screen factory; the factory
 * receives the screen to return to.
 */
package com.valvinex.betterenchantcommand;

import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfigScreen;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class BetterEnchantCommandClient {
    /**
     * Called from the mod constructor, and only on a client dist.
     */
    public static void initialize(FMLJavaModLoadingContext context) {
        context.getContainer().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(BetterEnchantCommandConfigScreen::new));
    }
}
