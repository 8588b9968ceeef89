// Stand-in for Minecraft's EquipmentSlot.
package net.minecraft.world.entity;

import java.util.List;
import java.util.Locale;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY, SADDLE;
    public static final List<EquipmentSlot> VALUES = List.of(values());
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
