// Stand-in for Minecraft's CycleButton.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractButton {
    private final Component name;
    private final List<T> values;
    private final Function<T, Component> valueText;
    private final OnValueChange<T> onValueChange;
    private int index;

    CycleButton(Component name, List<T> values, T value, Function<T, Component> valueText, OnValueChange<T> onValueChange) {
        super(name);
        this.name = name;
        this.values = values;
        this.valueText = valueText;
        this.onValueChange = onValueChange;
        select(values.indexOf(value));
    }

    public static Builder<Boolean> onOffBuilder(boolean value) {
        return builder((Boolean on) -> Component.literal(on ? "ON" : "OFF"), value).withValues(true, false);
    }

    public static <T> Builder<T> builder(Function<T, Component> valueText, T value) { return new Builder<>(valueText, value, List.of(value)); }
    public T getValue() { return values.get(index); }

    private void select(int index) {
        this.index = index;
        message = Component.literal(name.getString() + ": " + valueText.apply(getValue()).getString());
    }

    @Override
    public void onPress() {
        // Always steps forward here, while the game steps back when Shift is held.
        select((index + 1) % values.size());
        onValueChange.onValueChange(this, getValue());
    }

    public interface OnValueChange<T> { void onValueChange(CycleButton<T> button, T value); }

    public record Builder<T>(Function<T, Component> valueText, T value, List<T> values) {
        @SafeVarargs
        public final Builder<T> withValues(T... values) { return new Builder<>(valueText, value, List.of(values)); }

        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            // The position and size arguments are ignored here, unlike the game.
            return new CycleButton<>(name, values, value, valueText, onValueChange);
        }
    }
}
