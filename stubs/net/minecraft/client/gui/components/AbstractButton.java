// Stand-in for Minecraft's AbstractButton: a labelled widget that can be pressed; the stand-in draws no layout.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton {
    protected Component message;

    protected AbstractButton(Component message) { this.message = message; }
    public Component getMessage() { return message; }
    public abstract void onPress();
}
