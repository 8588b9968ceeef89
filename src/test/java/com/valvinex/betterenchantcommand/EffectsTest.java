/*
 * Checks the mod's lifted caps and new limits on enchantment effects: level formulas, block
 * replacement, projectiles, knockback, arrows, tridents, attribute modifiers and sneaking input.
 * The tests write limits into the shared config object from get(). They also use the static LEVEL
 * and item() from EnchantingTest, so state set by one test carries into the next. For that reason
 * each test sets the limits it depends on before acting.
 */
package com.valvinex.betterenchantcommand;

import static com.valvinex.betterenchantcommand.EnchantingTest.LEVEL;
import static com.valvinex.betterenchantcommand.EnchantingTest.item;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static net.minecraft.world.item.enchantment.LevelBasedValue.constant;
import static org.junit.jupiter.api.Assertions.*;

import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.enchantment.LevelBasedValue.*;
import net.minecraft.world.item.enchantment.effects.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

class EffectsTest {
    /**
     * This is the same object the mod's code reads, so assigning its fields here changes the
     * behaviour under test. Nothing resets it between tests.
     */
    final BetterEnchantCommandConfig config = BetterEnchantCommandConfig.get();

    static AbstractArrow arrow(ItemStack weapon) {
        // The trailing {} makes an anonymous subclass of AbstractArrow, placed at the origin of
        // LEVEL.
        return new AbstractArrow(new EntityType<>(), 0, 0, 0, LEVEL, new ItemStack("arrow", 1), weapon) {};
    }

    @Test
    void levelBasedValuesStayFinite() {
        // LevelsSquared at the largest int level must give the float square, about 4.6e18, rather
        // than an int overflow.
        assertEquals((float) Integer.MAX_VALUE * Integer.MAX_VALUE, new LevelsSquared(1).calculate(Integer.MAX_VALUE));
        // Linear at level 3 is the base plus two steps, which would exceed the float range. The
        // expected result stops at Float.MAX_VALUE.
        assertEquals(Float.MAX_VALUE, new Linear(Float.MAX_VALUE, Float.MAX_VALUE).calculate(3));
        // A base of -1 raised to 0.5 has no real value, and the test expects 0 instead of NaN.
        assertEquals(0, new Exponent(constant(-1), constant(0.5F)).calculate(1));
        // Infinity over infinity is likewise expected to give 0.
        assertEquals(0, new Fraction(constant(Float.POSITIVE_INFINITY), constant(Float.POSITIVE_INFINITY)).calculate(1));
    }

    @Test
    void replaceDiskRadiusLosesItsMaximumButKeepsTheLimit() {
        config.effectRadiusLimit = 16;
        for (int level : new int[] {10, 1000}) {
            // LEVEL is static and shared, so blocks left over from an earlier loop or test would
            // spoil the maximum.
            LEVEL.changedBlocks.clear();
            // The radius formula is the level clamped to 0..3. The test expects the clamp's
            // maximum of 3 to be ignored and only the radius limit to apply.
            new ReplaceDisk(new Clamped(new Linear(1, 1), 0, 3), constant(1)).apply(LEVEL, level, Vec3.ZERO);
            // Example: level 10 reaches x = 10, past the maximum of 3, while level 1000 stops at
            // the limit of 16.
            assertEquals(Math.min(level, 16), LEVEL.changedBlocks.stream().mapToDouble(Vec3::x).max().orElseThrow());
        }
    }

    @Test
    void projectilesAndImpulsesAreBounded() {
        config.projectileLimit = 100;
        config.impulseLimit = 10;
        // Multishot 1000 would ask for far more projectiles than the limit, so the count stops at
        // 100.
        assertEquals(100, EnchantmentHelper.processProjectileCount(LEVEL, item("crossbow", MULTISHOT, 1000), 1));
        // The spread for Multishot 1000 is expected to stop at 180.
        assertEquals(180, EnchantmentHelper.processProjectileSpread(LEVEL, item("crossbow", MULTISHOT, 1000), 0));
        // Punch 1000 stops at the impulse limit of 10.
        assertEquals(10, EnchantmentHelper.modifyKnockback(LEVEL, item("bow", PUNCH, 1000), 0));
        // Starting from -5, Punch 1 is expected to give 0, so the result is also not allowed below
        // 0.
        assertEquals(0, EnchantmentHelper.modifyKnockback(LEVEL, item("bow", PUNCH, 1), -5));
        // Riptide 1000 also stops at the impulse limit.
        assertEquals(10, EnchantmentHelper.getTridentSpinAttackStrength(item("trident", RIPTIDE, 1000), new Entity(LEVEL, 0, 0, 0)));
    }

    @Test
    void arrowsKeepFullPiercingAndFlameScales() {
        ValueOutput saved = new ValueOutput();
        arrow(item("crossbow", PIERCING, 1000)).addAdditionalSaveData(saved);
        // With a null weapon, the loaded arrow can only get Piercing 1000 from the saved data.
        AbstractArrow loaded = arrow(null);
        loaded.readAdditionalSaveData(new ValueInput(saved.values));
        // After 1002 hits, the arrow has passed through 1001 entities, one more than its Piercing
        // level, and is removed on the last hit.
        for (int i = 0; i < 1002; i++) loaded.onHitEntity(new Entity(LEVEL, 0, 0, 0));
        assertEquals(1001, loaded.piercedEntities.size());
        assertTrue(loaded.removed);

        AbstractArrow burning = arrow(item("bow", FLAME, 5));
        // The arrow's own 100 seconds of fire must not decide how long the target burns.
        burning.igniteForSeconds(100);
        Entity target = new Entity(LEVEL, 0, 0, 0);
        burning.onHitEntity(target);
        // Flame 5 gives 5 seconds per level at 20 ticks a second: 5 × 5 × 20 = 500 ticks.
        assertEquals(5 * 5 * 20, target.getRemainingFireTicks());
    }

    @Test
    void loyalTridentLandsOnItsOwnersEyes() {
        // One owner stands 10 blocks away on the same level and one 100 blocks above, covering
        // both horizontal and vertical return.
        for (Vec3 ownerAt : new Vec3[] {new Vec3(0, 0, 10), new Vec3(0, 100, 0)}) {
            ThrownTrident trident = new ThrownTrident(LEVEL, 0, 0, 0, item("trident", LOYALTY, 1000));
            Entity owner = new Entity(LEVEL, ownerAt.x(), ownerAt.y(), ownerAt.z());
            trident.setOwner(owner);
            // Marks the trident as having hit something, so the Loyalty return starts on this
            // tick.
            trident.dealtDamage = true;
            trident.tick();
            // Loyalty 1000 must bring the trident exactly to the owner's eyes in one tick, without
            // overshooting. The 1e-9 tolerance allows for rounding in the squared distance.
            assertEquals(0, trident.position().subtract(owner.getEyePosition()).lengthSqr(), 1e-9);
        }
    }

    static AttributeModifier modifier(String id, Holder<Attribute> attribute, float amount) {
        // The given id becomes the modifier's id, with a constant amount at level 1 in the main
        // hand.
        return new EnchantmentAttributeEffect(Identifier.withDefaultNamespace(id), attribute, LevelBasedValue.constant(amount), AttributeModifier.Operation.ADD_VALUE)
                .getModifier(1, EquipmentSlot.MAINHAND);
    }

    static double value(Holder<Attribute> attribute, AttributeModifier modifier) {
        // A fresh instance is made on each call, so the result is the attribute's base value plus
        // this one modifier.
        AttributeInstance instance = new AttributeInstance(attribute);
        instance.addTransientModifier(modifier);
        return instance.calculateValue();
    }

    @Test
    void enchantmentModifiersLiftTheGamesUpperBound() {
        config.movementLimit = 2;
        // Adds max health to the attributes without an upper bound. List.of makes the list
        // unmodifiable, and it stays on the shared config after the test.
        config.additionalNumericAttributes = List.of("minecraft:max_health");
        // An enchantment's 2000 mining efficiency is kept in full.
        assertEquals(2000, value(MINING_EFFICIENCY, modifier("efficiency", MINING_EFFICIENCY, 2000)));
        // Movement speed is held at movementLimit 2, despite a modifier of 5.
        assertEquals(2, value(MOVEMENT_SPEED, modifier("swift", MOVEMENT_SPEED, 5)));
        // Because max health is listed in additionalNumericAttributes, it keeps its base of 20
        // plus 2000.
        assertEquals(2020, value(MAX_HEALTH, modifier("vitality", MAX_HEALTH, 2000)));
        // A modifier built directly, rather than by an enchantment effect, stays at the cap of
        // 1024.
        assertEquals(1024, value(MAX_HEALTH, new AttributeModifier(Identifier.withDefaultNamespace("potion"), 2000, AttributeModifier.Operation.ADD_VALUE)));
    }

    @Test
    void sneakingSpeedAboveOneMultipliesTheInput() {
        config.movementLimit = 2;
        LocalPlayer player = new LocalPlayer();
        player.sneaking = true;
        // After adding 1.7, sneaking speed totals 2, so the input is scaled by 2.
        player.getAttribute(SNEAKING_SPEED).addTransientModifier(modifier("swift_sneak", SNEAKING_SPEED, 1.7F));
        // The expected (2, 0) lies past the ±1 clamp in modifyInput.
        assertEquals(new Vec2(2, 0), player.modifyInput(new Vec2(1, 0)));
    }
}
