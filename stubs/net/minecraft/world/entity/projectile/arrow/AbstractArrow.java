// Stand-in for Minecraft's AbstractArrow.
package net.minecraft.world.entity.projectile.arrow;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    private final ItemStack pickupItemStack;
    private final ItemStack firedFromWeapon;
    private byte pierceLevel;
    private Entity owner;
    private boolean noPhysics;
    public final List<Entity> piercedEntities = new ArrayList<>();
    public boolean removed;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        super(level, x, y, z);
        this.pickupItemStack = pickupItemStack;
        this.firedFromWeapon = firedFromWeapon;
        // Keeps the given stacks uncopied and accepts an empty weapon; Minecraft copies both and
        // throws for an empty one.
        if (firedFromWeapon != null && level instanceof ServerLevel serverLevel) {
            int piercing = EnchantmentHelper.getPiercingCount(serverLevel, firedFromWeapon, pickupItemStack);
            if (piercing > 0) setPierceLevel((byte) piercing);
        }
    }

    public byte getPierceLevel() { return pierceLevel; }
    public void setPierceLevel(byte pierceLevel) { this.pierceLevel = pierceLevel; }
    public ItemStack getWeaponItem() { return firedFromWeapon; }
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
    public boolean isNoPhysics() { return noPhysics; }
    public void setNoPhysics(boolean noPhysics) { this.noPhysics = noPhysics; }

    public void onHitEntity(Entity target) {
        // A piercing arrow passes pierce level + 1 entities and is removed at the next one.
        if (getPierceLevel() > 0) {
            if (piercedEntities.size() >= getPierceLevel() + 1) {
                removed = true;
                return;
            }
            piercedEntities.add(target);
        }
        // No damage is dealt, and unlike Minecraft endermen are ignited too.
        if (isOnFire()) target.igniteForSeconds(5.0F);
    }

    public void addAdditionalSaveData(ValueOutput output) { output.putInt("PierceLevel", pierceLevel); }
    public void readAdditionalSaveData(ValueInput input) { setPierceLevel((byte) input.getIntOr("PierceLevel", 0)); }

    /**
     * No gravity, drag or collision, unlike Minecraft.
     */
    public void tick() {
        Vec3 next = position().add(getDeltaMovement());
        setPosRaw(next.x(), next.y(), next.z());
    }
}
