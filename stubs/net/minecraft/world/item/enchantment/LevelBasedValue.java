// Stand-in for Minecraft's LevelBasedValue.
package net.minecraft.world.item.enchantment;

public interface LevelBasedValue {
    float calculate(int level);
    static LevelBasedValue constant(float value) { return level -> value; }
    record Linear(float base, float perLevelAboveFirst) implements LevelBasedValue {
        public float calculate(int level) { return base + perLevelAboveFirst * (level - 1); }
    }

    record LevelsSquared(float added) implements LevelBasedValue {
        public float calculate(int level) { return level * level + added; }
    }

    record Exponent(LevelBasedValue base, LevelBasedValue power) implements LevelBasedValue {
        public float calculate(int level) { return (float) Math.pow(base.calculate(level), power.calculate(level)); }
    }

    record Fraction(LevelBasedValue numerator, LevelBasedValue denominator) implements LevelBasedValue {
        public float calculate(int level) {
            float denominator = this.denominator.calculate(level);
            return denominator == 0 ? 0 : numerator.calculate(level) / denominator;
        }
    }

    record Clamped(LevelBasedValue value, float min, float max) implements LevelBasedValue {
        public float calculate(int level) { return Math.clamp(value.calculate(level), min, max); }
    }
}
