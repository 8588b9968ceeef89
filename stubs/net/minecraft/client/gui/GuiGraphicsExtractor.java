// Stand-in for Minecraft's GuiGraphicsExtractor: prints each text instead of drawing it.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public void centeredText(Font font, Component text, int x, int y, int color) { System.out.println(text.getString()); }
}
