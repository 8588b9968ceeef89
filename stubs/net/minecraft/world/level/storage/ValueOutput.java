// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public class ValueOutput {
    public final Map<String, Integer> values = new HashMap<>();
    public void putInt(String key, int value) { values.put(key, value); }
}
