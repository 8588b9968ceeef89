// Stand-in for Minecraft's ThrownTrident.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThrownTrident extends AbstractArrow {
    // The game keeps loyalty in a byte.
    private final byte loyalty;
    public boolean dealtDamage;

    public ThrownTrident(Level level, double x, double y, double z, ItemStack pickupItemStack) {
        super(EntityType.TRIDENT, x, y, z, level, pickupItemStack, pickupItemStack);
        loyalty = level instanceof ServerLevel serverLevel
                ? (byte) Math.clamp(EnchantmentHelper.getTridentReturnToOwnerAcceleration(serverLevel, pickupItemStack, this), 0, Byte.MAX_VALUE)
                : 0;
    }

    @Override
    public void tick() {
        int loyalty = this.loyalty;
        Entity owner = getOwner();
        // Unlike Minecraft, never checks the owner can still take it back, nor removes the trident
        // on reaching it.
        if (loyalty > 0 && owner != null && (dealtDamage || isNoPhysics())) {
            setNoPhysics(true);
            Vec3 toOwner = owner.getEyePosition().subtract(position());
            setPosRaw(getX(), getY() + toOwner.y() * 0.015 * loyalty, getZ());
            setDeltaMovement(getDeltaMovement().scale(0.95).add(toOwner.normalize().scale(0.05 * loyalty)));
        }
        super.tick();
    }
}
