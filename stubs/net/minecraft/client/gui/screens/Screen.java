// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private final List<AbstractButton> children = new ArrayList<>();
    public Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {}

    protected <T extends AbstractButton> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<AbstractButton> children() { return children; }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        for (AbstractButton widget : children) {
            // Prints each widget's message through the graphics object, where the game draws the
            // widgets.
            graphics.centeredText(font, widget.getMessage(), width / 2, 0, 0xFFFFFFFF);
        }
    }

    public void onClose() { minecraft.gui.setScreen(null); }
}
