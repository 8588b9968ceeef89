// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;

public class Minecraft {
    public final Font font = new Font();
    /**
     * In the game, screens are set on Minecraft itself, not on its Gui.
     */
    public final Gui gui = new Gui(this);
}
