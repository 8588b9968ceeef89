// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<Identifier, Holder<T>> byId = new LinkedHashMap<>();

    public Holder<T> register(Identifier id, T value) {
        Holder<T> holder = new Holder<>(value);
        byId.put(id, holder);
        return holder;
    }

    /**
     * A missing key throws NoSuchElementException here, where the game throws
     * IllegalStateException.
     */
    public Holder<T> getOrThrow(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.location())).orElseThrow(); }

    public Identifier getKey(T value) {
        return byId.entrySet().stream().filter(entry -> entry.getValue().value() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
