/*
 * Mod entry point for the mod id. On a client it registers the config screen, then it logs one
 * startup line.
 */
package com.valvinex.betterenchantcommand;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(BetterEnchantCommandMod.MOD_ID)
public class BetterEnchantCommandMod {
    public static final String MOD_ID = "betterenchantcommand";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public BetterEnchantCommandMod(FMLJavaModLoadingContext context) {
        // Keeps the registration, which references client screen classes, from running on a
        // dedicated server.
        if (FMLLoader.getDist().isClient()) {
            BetterEnchantCommandClient.initialize(context);
        }
        LOGGER.info("Better Enchant Command: numeric scaling and levels up to 2,147,483,647 enabled");
    }
}
