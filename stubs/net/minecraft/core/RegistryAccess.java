// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.Map;
import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantments;

public class RegistryAccess {
    /**
     * Only enchantments; a missing registry throws NullPointerException, not
     * IllegalStateException.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries = Map.of(Registries.ENCHANTMENT, Enchantments.bootstrap(new Registry<>()));
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) { return (Registry<T>) Objects.requireNonNull(registries.get(key)); }
}
