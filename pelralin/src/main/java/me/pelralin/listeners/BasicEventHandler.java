/*
 * Lets a player put on wearable gear by right-clicking while holding it in the main hand. One
 * listener method handles every interact event. It builds a table from armor materials to
 * equipment slots and drops events from the off hand. On a right click at air or at a block, it
 * swaps the held piece with whatever the matching armor slot holds. Nothing is kept between
 * events, because the table is rebuilt on each call.
 */
package me.pelralin.listeners;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class BasicEventHandler implements Listener {

    // Swaps the wearable item in the main hand with whatever is in its armor slot on right click
    @EventHandler
    public void Armor(PlayerInteractEvent e) {

        // The held stack is captured once here, and the swap later writes this same reference into
        // the armor slot.
        ItemStack mainHandItem = e.getPlayer().getInventory().getItemInMainHand();
        PlayerInventory playerInventory = e.getPlayer().getInventory();

        // Maps each wearable material to the slot it belongs in. Any material not listed, such as
        // a sword or an empty hand, looks up as null and is left alone.
        HashMap<Material, EquipmentSlot> playerEquipmentSlotMaterialHashMap = new HashMap<>();

        playerEquipmentSlotMaterialHashMap.put(Material.GOLDEN_HELMET, EquipmentSlot.HEAD);
        playerEquipmentSlotMaterialHashMap.put(Material.IRON_HELMET, EquipmentSlot.HEAD);
        playerEquipmentSlotMaterialHashMap.put(Material.LEATHER_HELMET, EquipmentSlot.HEAD);
        playerEquipmentSlotMaterialHashMap.put(Material.DIAMOND_HELMET, EquipmentSlot.HEAD);
        playerEquipmentSlotMaterialHashMap.put(Material.NETHERITE_HELMET, EquipmentSlot.HEAD);
        playerEquipmentSlotMaterialHashMap.put(Material.TURTLE_HELMET, EquipmentSlot.HEAD);
        playerEquipmentSlotMaterialHashMap.put(Material.CHAINMAIL_HELMET, EquipmentSlot.HEAD);
        playerEquipmentSlotMaterialHashMap.put(Material.GOLDEN_CHESTPLATE, EquipmentSlot.CHEST);
        playerEquipmentSlotMaterialHashMap.put(Material.IRON_CHESTPLATE, EquipmentSlot.CHEST);
        playerEquipmentSlotMaterialHashMap.put(Material.LEATHER_CHESTPLATE, EquipmentSlot.CHEST);
        playerEquipmentSlotMaterialHashMap.put(Material.DIAMOND_CHESTPLATE, EquipmentSlot.CHEST);
        playerEquipmentSlotMaterialHashMap.put(Material.NETHERITE_CHESTPLATE, EquipmentSlot.CHEST);
        playerEquipmentSlotMaterialHashMap.put(Material.CHAINMAIL_CHESTPLATE, EquipmentSlot.CHEST);
        // Elytra shares the chest slot, so holding one swaps it with a worn chestplate.
        playerEquipmentSlotMaterialHashMap.put(Material.ELYTRA, EquipmentSlot.CHEST);
        playerEquipmentSlotMaterialHashMap.put(Material.GOLDEN_LEGGINGS, EquipmentSlot.LEGS);
        playerEquipmentSlotMaterialHashMap.put(Material.IRON_LEGGINGS, EquipmentSlot.LEGS);
        playerEquipmentSlotMaterialHashMap.put(Material.LEATHER_LEGGINGS, EquipmentSlot.LEGS);
        playerEquipmentSlotMaterialHashMap.put(Material.DIAMOND_LEGGINGS, EquipmentSlot.LEGS);
        playerEquipmentSlotMaterialHashMap.put(Material.NETHERITE_LEGGINGS, EquipmentSlot.LEGS);
        playerEquipmentSlotMaterialHashMap.put(Material.CHAINMAIL_LEGGINGS, EquipmentSlot.LEGS);
        playerEquipmentSlotMaterialHashMap.put(Material.GOLDEN_BOOTS, EquipmentSlot.FEET);
        playerEquipmentSlotMaterialHashMap.put(Material.IRON_BOOTS, EquipmentSlot.FEET);
        playerEquipmentSlotMaterialHashMap.put(Material.LEATHER_BOOTS, EquipmentSlot.FEET);
        playerEquipmentSlotMaterialHashMap.put(Material.DIAMOND_BOOTS, EquipmentSlot.FEET);
        playerEquipmentSlotMaterialHashMap.put(Material.NETHERITE_BOOTS, EquipmentSlot.FEET);
        playerEquipmentSlotMaterialHashMap.put(Material.CHAINMAIL_BOOTS, EquipmentSlot.FEET);

        // The event fires once for each hand. Only the main hand's event swaps, so the off hand's
        // does not swap the pieces back.
        if (e.getHand() != EquipmentSlot.HAND) {
            return;
        }

        // Left clicks and physical actions fall through both branches, so nothing changes for
        // them.
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {

            // A null lookup means the held item is not wearable, and the swap is skipped.
            if (playerEquipmentSlotMaterialHashMap.get(mainHandItem.getType()) != null) {

                EquipmentSlot equipmentSlot = playerEquipmentSlotMaterialHashMap.get(mainHandItem.getType());

                // The worn piece is saved before its slot is overwritten, or it would be lost.
                ItemStack memory = playerInventory.getItem(equipmentSlot);

                // Example: holding a diamond helmet while wearing an iron one puts the diamond
                // helmet on the head and the iron helmet into the hand.
                playerInventory.setItem(equipmentSlot, mainHandItem);

                playerInventory.setItemInMainHand(memory);

            }
        }
        else if (e.getAction() == Action.RIGHT_CLICK_AIR){

            // Same swap as the block branch, used when the click hits air.
            if (playerEquipmentSlotMaterialHashMap.get(mainHandItem.getType()) != null) {
                EquipmentSlot equipmentSlot = playerEquipmentSlotMaterialHashMap.get(mainHandItem.getType());

                ItemStack memory = playerInventory.getItem(equipmentSlot);

                playerInventory.setItem(equipmentSlot, mainHandItem);

                playerInventory.setItemInMainHand(memory);
            }
        }
    }
}
