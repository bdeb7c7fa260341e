// Stand-in for the Bukkit API: the four armour slots and the two hands.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HEAD, CHEST, LEGS, FEET, HAND, OFF_HAND
}
