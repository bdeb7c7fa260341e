// Stand-in for the Bukkit API: a player's main hand and armour slots. An empty one reads as AIR.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory {

    private final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
    private ItemStack mainHand;

    public ItemStack getItemInMainHand() {
        return mainHand == null ? new ItemStack(Material.AIR) : mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }

    public ItemStack getItem(EquipmentSlot slot) {
        ItemStack item = armor.get(slot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItem(EquipmentSlot slot, ItemStack item) {
        armor.put(slot, item);
    }
}
