// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.projectile.arrow.ThrownTrident;

/**
 * Only the trident type.
 */
public class EntityType<T extends Entity> { public static final EntityType<ThrownTrident> TRIDENT = new EntityType<>(); }
