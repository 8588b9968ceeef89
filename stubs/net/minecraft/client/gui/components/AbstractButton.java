// Stand-in for Minecraft's AbstractButton.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Has no position, size or rendering, unlike the game's widget.
 */
public abstract class AbstractButton {
    protected Component message;

    protected AbstractButton(Component message) { this.message = message; }
    public Component getMessage() { return message; }
    public abstract void onPress();
}
