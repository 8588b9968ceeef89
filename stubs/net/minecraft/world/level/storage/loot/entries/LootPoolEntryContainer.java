// Stand-in for Minecraft's LootPoolEntryContainer.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public record LootPoolEntryContainer(String item, int weight, int quality) implements LootPoolEntry {
    /**
     * Always expands, unlike Minecraft, which first tests the entry's conditions.
     */
    public boolean expand(LootContext context, Consumer<LootPoolEntry> output) {
        output.accept(this);
        return true;
    }

    @Override public int getWeight(float luck) { return Math.max((int) Math.floor(weight + quality * luck), 0); }
    @Override public void createItemStack(Consumer<ItemStack> output, LootContext context) { output.accept(new ItemStack(item, 1)); }
}
