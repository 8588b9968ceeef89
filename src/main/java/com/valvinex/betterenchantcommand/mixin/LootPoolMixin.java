/*
 * Replaces weighted entry selection in a loot pool when luck exceeds 10000. Entries are expanded,
 * those with positive weight at the current luck are kept, and their weights are summed as a long.
 * One entry is then chosen by a uniform roll below the total. The vanilla method is cancelled even
 * when no entry has weight; at lower luck vanilla runs unchanged.
 */
package com.valvinex.betterenchantcommand.mixin;

import com.valvinex.betterenchantcommand.util.EnchantedLootMath;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntry;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LootPool.class)
public abstract class LootPoolMixin {
    @Shadow @Final private List<LootPoolEntryContainer> entries;

    @Inject(method = "addRandomItem", at = @At("HEAD"), cancellable = true)
    private void betterenchantcommand$largeLuckWeights(Consumer<ItemStack> result, LootContext context, CallbackInfo ci) {
        if (context.getLuck() <= 10000.0F) {
            return;
        }

        List<LootPoolEntry> available = new ArrayList<>();
        for (LootPoolEntryContainer entry : this.entries) {
            // expand may emit several concrete entries per container, and only those with weight
            // above zero are eligible.
            entry.expand(context, expanded -> {
                if (expanded.getWeight(context.getLuck()) > 0) {
                    available.add(expanded);
                }
            });
        }

        // Sum weights as long so huge luck values cannot overflow
        long totalWeight = 0L;
        for (LootPoolEntry entry : available) {
            totalWeight += entry.getWeight(context.getLuck());
        }
        if (totalWeight > 0L) {
            // Subtracting weights walks cumulative ranges: weights 3 and 5 give a total of 8, and
            // a roll of 4 leaves 1 after the first and −4 after the second, selecting the second.
            long roll = EnchantedLootMath.nextLong(context.getRandom(), totalWeight);
            for (LootPoolEntry entry : available) {
                roll -= entry.getWeight(context.getLuck());
                if (roll < 0L) {
                    entry.createItemStack(result, context);
                    break;
                }
            }
        }
        ci.cancel();
    }
}
