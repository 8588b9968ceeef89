// Stand-in for Minecraft's CombatRules.
package net.minecraft.world.damagesource;

public class CombatRules {
    public static float getDamageAfterMagicAbsorb(float damage, float protection) {
        // Protection counts up to 20 points, each taking 4 %.
        return damage * (1 - Math.clamp(protection, 0F, 20F) / 25F);
    }
}
