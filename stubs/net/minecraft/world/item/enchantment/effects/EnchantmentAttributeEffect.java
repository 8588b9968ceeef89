// Stand-in for Minecraft's EnchantmentAttributeEffect.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.LevelBasedValue;

public record EnchantmentAttributeEffect(Identifier id, Holder<Attribute> attribute, LevelBasedValue amount, AttributeModifier.Operation operation) {
    public AttributeModifier getModifier(int level, EquipmentSlot slot) {
        return new AttributeModifier(id.withSuffix("/" + slot.getSerializedName()), amount.calculate(level), operation);
    }
}
