/*
 * Tests loot rules under huge enchantment levels: bonus counts held to the drop limit, the Fortune
 * table past its end, item choice under extreme luck, binomial removal over huge counts, and the
 * EnchantedLootMath helpers. mined() puts a Fortune diamond pickaxe in the TOOL parameter of each
 * mining context. drops() runs a function on 2 diamonds with a fixed seed, so results repeat.
 */
package com.valvinex.betterenchantcommand;

import static com.valvinex.betterenchantcommand.EnchantingTest.get;
import static com.valvinex.betterenchantcommand.EnchantingTest.item;
import static net.minecraft.world.item.enchantment.Enchantments.FORTUNE;
import static net.minecraft.world.level.storage.loot.functions.ApplyBonusCount.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valvinex.betterenchantcommand.config.BetterEnchantCommandConfig;
import com.valvinex.betterenchantcommand.util.EnchantedLootMath;

import java.util.*;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.RemoveBinomial;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;

import org.junit.jupiter.api.*;

class LootTest {
    static LootContext mined(int fortune, RandomSource random) {
        // The context has luck 0 and only the tool parameter set.
        return new LootContext(random, 0, Map.of(LootContextParams.TOOL, item("diamond_pickaxe", FORTUNE, fortune)));
    }

    static int drops(ApplyBonusCount function, int fortune) {
        return function.run(new ItemStack("diamond", 2), mined(fortune, RandomSource.create(1))).getCount();
    }

    @Test
    void bonusCountsStayWithinTheDropLimit() {
        // Sets the shared limit explicitly. It is put back to 4096 at the end, but only if every
        // assertion before that passes.
        BetterEnchantCommandConfig.get().enchantedDropLimit = 4096;
        // Fortune at Integer.MAX_VALUE stops at 4096 under all three bonus formulas.
        assertEquals(4096, drops(addOreBonusCount(get(FORTUNE)), Integer.MAX_VALUE));
        assertEquals(4096, drops(addUniformBonusCount(get(FORTUNE), 1), Integer.MAX_VALUE));
        assertEquals(4096, drops(addBonusBinomialDistributionCount(get(FORTUNE), 0.5F, 3), Integer.MAX_VALUE));
        // With probability 1 and no extra rounds, each of the 5 Fortune trials adds one: 2 + 5 =
        // 7.
        assertEquals(7, drops(addBonusBinomialDistributionCount(get(FORTUNE), 1, 0), 5));
        BetterEnchantCommandConfig.get().enchantedDropLimit = 3;
        // The same 7 is cut down to the limit of 3.
        assertEquals(3, drops(addBonusBinomialDistributionCount(get(FORTUNE), 1, 0), 5));
        BetterEnchantCommandConfig.get().enchantedDropLimit = 4096;
    }

    @Test
    void bonusTableContinuesItsLastStep() {
        // The table has two steps, 0.1 and 0.2, and Fortune 4 lies past the end of the list.
        BonusLevelTableCondition table = new BonusLevelTableCondition(get(FORTUNE), List.of(0.1F, 0.2F));
        // Continuing by 0.1 per level gives a chance of 0.5 at Fortune 4, so a roll of 0.45 passes
        // and 0.55 fails. Stopping at the last entry, 0.2, would fail both rolls.
        assertTrue(table.test(mined(4, new RandomSource(0) { public float nextFloat() { return 0.45F; } })));
        assertFalse(table.test(mined(4, new RandomSource(0) { public float nextFloat() { return 0.55F; } })));
    }

    @Test
    void hugeLuckStillPicksAnItem() {
        List<ItemStack> drops = new ArrayList<>();
        new LootPool(List.of(new LootPoolEntryContainer("diamond", 1, 10), new LootPoolEntryContainer("emerald", 1, 10)))
                .addRandomItem(drops::add, new LootContext(RandomSource.create(1), 1e9F, Map.of()));
        assertEquals(1, drops.size());
    }

    @Test
    @Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void removeBinomialSamplesTheRareSide() {
        for (float chance : new float[] {1e-12F, 0, 1}) {
            // Over 1e12 items, a chance of 1e-12 or 0 removes almost none, so about 1e12 remain
            // within 1e6. A chance of 1 removes all of them.
            assertEquals(chance == 1 ? 0 : 1e12F, new RemoveBinomial(LevelBasedValue.constant(chance)).process(1, RandomSource.create(1), 1e12F), 1e6F);
        }
    }

    @Test
    void lootMathEdges() {
        RandomSource random = RandomSource.create(1);
        // 2^40 is above the int range, and the draw must land in [0, 2^40).
        long draw = EnchantedLootMath.nextLong(random, 1L << 40);
        assertTrue(draw >= 0 && draw < 1L << 40);
        // Expected results: probability 0 leaves 3, probability 1 over 1000 trials stops at 10,
        // zero trials leave 5, and Long.MAX_VALUE trials stop at 5.
        assertEquals(List.of(3, 10, 5, 5), List.of(EnchantedLootMath.binomial(random, 3, 1000, 0, 10), EnchantedLootMath.binomial(random, 3, 1000, 1, 10),
                EnchantedLootMath.binomial(random, 5, 0, 0.5, 10), EnchantedLootMath.binomial(random, 2, Long.MAX_VALUE, 0.5, 5)));
    }
}
