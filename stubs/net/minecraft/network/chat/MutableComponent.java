// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final StringBuilder text;
    MutableComponent(String text) { this.text = new StringBuilder(text); }

    public MutableComponent append(String text) {
        this.text.append(text);
        return this;
    }

    /**
     * Siblings become plain text, not kept child components.
     */
    public MutableComponent append(Component sibling) { return append(sibling.getString()); }
    @Override public String getString() { return text.toString(); }
}
