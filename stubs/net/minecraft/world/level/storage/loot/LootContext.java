// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

public class LootContext {
    private final RandomSource random;
    private final float luck;
    private final Map<ContextKey<?>, Object> parameters;

    public LootContext(RandomSource random, float luck, Map<ContextKey<?>, Object> parameters) {
        this.random = random;
        this.luck = luck;
        this.parameters = parameters;
    }

    public RandomSource getRandom() { return random; }
    public float getLuck() { return luck; }
    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(ContextKey<T> key) { return (T) parameters.get(key); }
}
