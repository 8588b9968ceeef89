/*
 * Keeps a shared registry of attribute-modifier ids, which RangedAttributeMixin checks to decide
 * whether a modifier comes from an enchantment.
 */
package com.valvinex.betterenchantcommand.util;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.Identifier;

public final class EnchantmentAttributeIds {
	/**
	 * A concurrent key set, so ids can be registered and looked up from different threads.
	 */
	private static final Set<Identifier> IDS = ConcurrentHashMap.newKeySet();

	private EnchantmentAttributeIds() {
	}

	public static void register(Identifier id) {
		IDS.add(id);
	}

	public static boolean contains(Identifier id) {
		return IDS.contains(id);
	}
}
