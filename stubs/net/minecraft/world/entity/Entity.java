// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private Vec3 position;
    private Vec3 deltaMovement = Vec3.ZERO;
    private int remainingFireTicks;
    public ItemStack mainHandItem = ItemStack.EMPTY;

    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        setPosRaw(x, y, z);
    }

    public Level level() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public Vec3 position() { return position; }
    public double getX() { return position.x(); }
    public double getY() { return position.y(); }
    public double getZ() { return position.z(); }
    /**
     * Eye height is fixed at 1.62, where Minecraft uses each entity's dimensions.
     */
    public double getEyeY() { return getY() + 1.62; }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public void setPosRaw(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    /**
     * Always overwrites; Minecraft only raises fire ticks, never lowers them.
     */
    public void igniteForSeconds(float seconds) { remainingFireTicks = (int) (seconds * 20); }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public ItemStack getMainHandItem() { return mainHandItem; }
}
