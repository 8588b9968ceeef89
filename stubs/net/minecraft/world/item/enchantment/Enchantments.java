// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only nine of Minecraft's enchantments.
 */
public class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> SMITE = key("smite");
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    public static final ResourceKey<Enchantment> FLAME = key("flame");
    public static final ResourceKey<Enchantment> PUNCH = key("punch");
    public static final ResourceKey<Enchantment> MULTISHOT = key("multishot");
    public static final ResourceKey<Enchantment> PIERCING = key("piercing");
    public static final ResourceKey<Enchantment> LOYALTY = key("loyalty");
    public static final ResourceKey<Enchantment> RIPTIDE = key("riptide");

    public static Registry<Enchantment> bootstrap(Registry<Enchantment> registry) {
        // Each lists one item, far fewer than Minecraft's supported items.
        register(registry, SHARPNESS, "Sharpness", 5, "damage", "diamond_sword");
        register(registry, SMITE, "Smite", 5, "damage", "diamond_sword");
        // No exclusive set here, while Minecraft makes Fortune exclusive with Silk Touch.
        register(registry, FORTUNE, "Fortune", 3, null, "diamond_pickaxe");
        register(registry, FLAME, "Flame", 1, null, "bow");
        register(registry, PUNCH, "Punch", 2, null, "bow");
        register(registry, MULTISHOT, "Multishot", 1, "crossbow", "crossbow");
        register(registry, PIERCING, "Piercing", 4, "crossbow", "crossbow");
        register(registry, LOYALTY, "Loyalty", 3, "riptide", "trident");
        register(registry, RIPTIDE, "Riptide", 3, "riptide", "trident");
        return registry;
    }

    private static ResourceKey<Enchantment> key(String name) { return new ResourceKey<>(Identifier.withDefaultNamespace(name)); }

    private static void register(Registry<Enchantment> registry, ResourceKey<Enchantment> key, String description, int maxLevel, String exclusiveSet, String item) {
        registry.register(key.location(), new Enchantment(description, maxLevel, exclusiveSet, List.of(item)));
    }
}
