// Stand-in for Minecraft's RemoveBinomial.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.enchantment.LevelBasedValue;

public record RemoveBinomial(LevelBasedValue chance) {
    public float process(int level, RandomSource random, float value) {
        float chance = this.chance.calculate(level);
        int removed = 0;
        // Rolls once per unit at any size, unlike Minecraft, which approximates large values.
        for (int i = 0; i < value; i++) {
            if (random.nextFloat() < chance) removed++;
        }
        return value - removed;
    }
}
