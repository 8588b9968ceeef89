// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.ai.attributes.Attribute;

/**
 * Only the attribute registry.
 */
public class BuiltInRegistries { public static final Registry<Attribute> ATTRIBUTE = new Registry<>(); }
