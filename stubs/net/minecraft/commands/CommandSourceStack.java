// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    public final List<String> messages = new ArrayList<>();
    /**
     * Only records the text here; the game also delivers it, and broadcast is ignored.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { messages.add(message.get().getString()); }
    public void sendFailure(Component message) { messages.add(message.getString()); }
}
