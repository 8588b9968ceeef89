// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec2;

public class LocalPlayer {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    public boolean sneaking;
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).calculateValue(); }
    /**
     * Only the sneaking flag counts here, while the game also counts crawling.
     */
    public boolean isMovingSlowly() { return sneaking; }

    public Vec2 modifyInput(Vec2 input) {
        if (isMovingSlowly()) input = input.scale((float) getAttributeValue(Attributes.SNEAKING_SPEED));
        // The input stays within the unit square.
        return new Vec2(Math.clamp(input.x(), -1F, 1F), Math.clamp(input.y(), -1F, 1F));
    }
}
