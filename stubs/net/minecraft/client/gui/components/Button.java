// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final OnPress onPress;

    Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
    @Override public void onPress() { onPress.onPress(this); }
    public interface OnPress { void onPress(Button button); }

    public record Builder(Component message, OnPress onPress) {
        /**
         * Ignores position and size here, while the game's builder keeps them.
         */
        public Builder bounds(int x, int y, int width, int height) { return this; }
        public Button build() { return new Button(message, onPress); }
    }
}
