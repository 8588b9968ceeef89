// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.phys.Vec3;

public class Level {
    private final RegistryAccess registryAccess = new RegistryAccess();
    /**
     * No such field in Minecraft's Level.
     */
    public final Set<Vec3> changedBlocks = new HashSet<>();
    public RegistryAccess registryAccess() { return registryAccess; }
}
