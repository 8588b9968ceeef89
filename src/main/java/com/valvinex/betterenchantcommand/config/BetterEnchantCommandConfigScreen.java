/*
 * Settings screen with three toggles and a Done button. Each toggle writes straight into a field
 * of the config object fetched when the screen is built. Both the Done button and any other close
 * call save() and then return to the parent screen.
 */
package com.valvinex.betterenchantcommand.config;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class BetterEnchantCommandConfigScreen extends Screen {
    private final Screen parent;
    private final BetterEnchantCommandConfig config;

    public BetterEnchantCommandConfigScreen(Screen parent) {
        super(Component.literal("Better Enchant Command Settings"));
        this.parent = parent;
        // Toggle callbacks mutate this object's fields directly and nothing is applied later, so
        // save() is what persists the changes.
        this.config = BetterEnchantCommandConfig.get();
    }

    @Override
    protected void init() {
        // Widgets form a 200-wide column centered horizontally, starting a quarter of the way down
        // and stepping 24 pixels per row (20 tall plus a 4 gap).
        int centerX = this.width / 2;
        int y = this.height / 4;

        this.addRenderableWidget(CycleButton.onOffBuilder(config.removeAnvilCostLimit)
                .create(centerX - 100, y, 200, 20, Component.literal("Remove Anvil Cost Limit"),
                        (button, value) -> config.removeAnvilCostLimit = value));

        this.addRenderableWidget(CycleButton.onOffBuilder(config.forceEnchantAnyItem)
                .create(centerX - 100, y + 24, 200, 20, Component.literal("Force Enchant Any Item"),
                        (button, value) -> config.forceEnchantAnyItem = value));

        // Boolean cycle with values false then true, labelled by numeral style instead of on/off;
        // true means Arabic digits.
        this.addRenderableWidget(CycleButton.builder((Boolean value) -> Component.literal(value
                                        ? "Arabic (1, 2, 3)"
                                        : "Roman (I, II, III)"), config.useArabicNumerals)
                .withValues(false, true)
                .create(centerX - 100, y + 48, 200, 20, Component.literal("Numeral Style"),
                        (button, value) -> config.useArabicNumerals = value));

        this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> {
            config.save();
            this.minecraft.gui.setScreen(parent);
        }).bounds(centerX - 100, this.height - 28, 200, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        // The title sits 20 pixels above the first toggle row, in opaque white.
        graphics.centeredText(this.font, this.title, this.width / 2, this.height / 4 - 20, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        config.save();
        this.minecraft.gui.setScreen(parent);
    }
}
