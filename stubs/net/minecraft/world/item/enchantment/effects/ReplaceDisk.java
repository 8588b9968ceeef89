// Stand-in for Minecraft's ReplaceDisk.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.phys.Vec3;

public record ReplaceDisk(LevelBasedValue radius, LevelBasedValue height) {
    public void apply(ServerLevel level, int enchantmentLevel, Vec3 origin) {
        int radius = (int) this.radius.calculate(enchantmentLevel);
        int height = (int) this.height.calculate(enchantmentLevel);
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z > radius * radius) continue;
                // Only records positions; Minecraft also tests and replaces blocks.
                for (int y = 0; y < height; y++) level.changedBlocks.add(origin.add(new Vec3(x, y, z)));
            }
        }
    }
}
