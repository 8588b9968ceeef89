// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Holder;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Set<AttributeModifier> modifiers = new HashSet<>();
    public AttributeInstance(Holder<Attribute> attribute) { this.attribute = attribute; }
    public Set<AttributeModifier> getModifiers() { return modifiers; }
    /**
     * Same-id modifiers both stay; Minecraft throws for an id already applied.
     */
    public void addTransientModifier(AttributeModifier modifier) { modifiers.add(modifier); }

    public double calculateValue() {
        double value = attribute.value().getDefaultValue();
        for (AttributeModifier modifier : modifiers) value += modifier.amount();
        return attribute.value().sanitizeValue(value);
    }
}
