// Stand-in for Minecraft's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntry;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    public LootPool(List<LootPoolEntryContainer> entries) { this.entries = entries; }

    public void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        List<LootPoolEntry> available = new ArrayList<>();
        for (LootPoolEntryContainer entry : entries) entry.expand(context, available::add);
        int totalWeight = 0;
        for (LootPoolEntry entry : available) totalWeight += entry.getWeight(context.getLuck());
        if (totalWeight <= 0) return;
        // Draws a random number even for one entry, which Minecraft skips, so seeded rolls can
        // differ.
        int roll = context.getRandom().nextInt(totalWeight);
        for (LootPoolEntry entry : available) {
            roll -= entry.getWeight(context.getLuck());
            if (roll < 0) {
                entry.createItemStack(output, context);
                return;
            }
        }
    }
}
