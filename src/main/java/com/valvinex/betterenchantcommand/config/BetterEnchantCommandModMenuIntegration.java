/*
 * Hands Mod Menu a factory for this mod's configuration screen so the menu can open it.
 */
package com.valvinex.betterenchantcommand.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class BetterEnchantCommandModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor reference builds a new screen on each call, given Mod Menu's parent
        // screen.
        return BetterEnchantCommandConfigScreen::new;
    }
}
