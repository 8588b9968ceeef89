// Stand-in for Minecraft's ItemInstance.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.ItemEnchantments;

public interface ItemInstance { ItemEnchantments getEnchantments(); }
