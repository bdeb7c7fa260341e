// Stand-in for the Bukkit API: the four armour slots.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HEAD, CHEST, LEGS, FEET
}
