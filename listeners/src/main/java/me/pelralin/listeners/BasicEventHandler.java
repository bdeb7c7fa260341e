/*
 * Swaps a held armor piece with whatever is worn in its slot when a player right-clicks with it.
 * Each interaction event is handled in one pass: it looks up the main-hand item's armor slot,
 * rules out clicks on blocks listed as exceptions, then exchanges the item in that slot with the
 * main-hand item. Both lookup tables are local to the handler and rebuilt on every event, so no
 * state is shared between calls.
 */
package me.pelralin.listeners;

import java.util.HashMap;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Handles player interaction events through its one handler method, which the event system finds
 * through the EventHandler annotation and calls for each interaction.
 */
public class BasicEventHandler implements Listener {

    @SuppressWarnings({"ConstantConditions", "unused"})
    @EventHandler
    public void Armor(PlayerInteractEvent event) {
        // This stack is read before any slot is changed, so it still holds the held armor piece
        // when it is moved into the armor slot below.
        ItemStack mainHandItem = event.getPlayer().getInventory().getItemInMainHand();
        PlayerInventory inventory = event.getPlayer().getInventory();

        // Maps each equippable material to the slot it is worn in; a material missing from the map
        // gives null from get, which is what marks an item as not swappable.
        HashMap<Material, EquipmentSlot> armorSlots = new HashMap<>();
        armorSlots.put(Material.GOLDEN_HELMET, EquipmentSlot.HEAD);
        armorSlots.put(Material.IRON_HELMET, EquipmentSlot.HEAD);
        armorSlots.put(Material.LEATHER_HELMET, EquipmentSlot.HEAD);
        armorSlots.put(Material.DIAMOND_HELMET, EquipmentSlot.HEAD);
        armorSlots.put(Material.NETHERITE_HELMET, EquipmentSlot.HEAD);
        armorSlots.put(Material.TURTLE_HELMET, EquipmentSlot.HEAD);
        armorSlots.put(Material.CHAINMAIL_HELMET, EquipmentSlot.HEAD);
        armorSlots.put(Material.GOLDEN_CHESTPLATE, EquipmentSlot.CHEST);
        armorSlots.put(Material.IRON_CHESTPLATE, EquipmentSlot.CHEST);
        armorSlots.put(Material.LEATHER_CHESTPLATE, EquipmentSlot.CHEST);
        armorSlots.put(Material.DIAMOND_CHESTPLATE, EquipmentSlot.CHEST);
        armorSlots.put(Material.NETHERITE_CHESTPLATE, EquipmentSlot.CHEST);
        armorSlots.put(Material.CHAINMAIL_CHESTPLATE, EquipmentSlot.CHEST);
        // Elytra share the chest slot with chestplates, so right-clicking with one swaps it
        // against a worn chestplate and the reverse.
        armorSlots.put(Material.ELYTRA, EquipmentSlot.CHEST);
        armorSlots.put(Material.GOLDEN_LEGGINGS, EquipmentSlot.LEGS);
        armorSlots.put(Material.IRON_LEGGINGS, EquipmentSlot.LEGS);
        armorSlots.put(Material.LEATHER_LEGGINGS, EquipmentSlot.LEGS);
        armorSlots.put(Material.DIAMOND_LEGGINGS, EquipmentSlot.LEGS);
        armorSlots.put(Material.NETHERITE_LEGGINGS, EquipmentSlot.LEGS);
        armorSlots.put(Material.CHAINMAIL_LEGGINGS, EquipmentSlot.LEGS);
        armorSlots.put(Material.GOLDEN_BOOTS, EquipmentSlot.FEET);
        armorSlots.put(Material.IRON_BOOTS, EquipmentSlot.FEET);
        armorSlots.put(Material.LEATHER_BOOTS, EquipmentSlot.FEET);
        armorSlots.put(Material.DIAMOND_BOOTS, EquipmentSlot.FEET);
        armorSlots.put(Material.NETHERITE_BOOTS, EquipmentSlot.FEET);
        armorSlots.put(Material.CHAINMAIL_BOOTS, EquipmentSlot.FEET);

        // Only the keys matter here: AIR is a placeholder value, and a non-null get result just
        // means the clicked block is on this list. Right-clicking any listed block with armor in
        // hand leaves the inventory untouched.
        HashMap<Material, Material> nonSwapBlocks = new HashMap<>();
        nonSwapBlocks.put(Material.ACACIA_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.ACACIA_DOOR, Material.AIR);
        nonSwapBlocks.put(Material.ACACIA_FENCE_GATE, Material.AIR);
        nonSwapBlocks.put(Material.ACACIA_TRAPDOOR, Material.AIR);
        nonSwapBlocks.put(Material.ANVIL, Material.AIR);
        nonSwapBlocks.put(Material.BEACON, Material.AIR);
        nonSwapBlocks.put(Material.BIRCH_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.BIRCH_DOOR, Material.AIR);
        nonSwapBlocks.put(Material.BIRCH_FENCE_GATE, Material.AIR);
        nonSwapBlocks.put(Material.BIRCH_TRAPDOOR, Material.AIR);
        nonSwapBlocks.put(Material.BLACK_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.BLAST_FURNACE, Material.AIR);
        nonSwapBlocks.put(Material.BLUE_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.BROWN_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.CARTOGRAPHY_TABLE, Material.AIR);
        nonSwapBlocks.put(Material.CHEST, Material.AIR);
        nonSwapBlocks.put(Material.CHIPPED_ANVIL, Material.AIR);
        nonSwapBlocks.put(Material.COMPARATOR, Material.AIR);
        nonSwapBlocks.put(Material.CRAFTING_TABLE, Material.AIR);
        nonSwapBlocks.put(Material.CRIMSON_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.CRIMSON_DOOR, Material.AIR);
        nonSwapBlocks.put(Material.CRIMSON_FENCE_GATE, Material.AIR);
        nonSwapBlocks.put(Material.CRIMSON_TRAPDOOR, Material.AIR);
        nonSwapBlocks.put(Material.CYAN_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.DAMAGED_ANVIL, Material.AIR);
        nonSwapBlocks.put(Material.DARK_OAK_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.DARK_OAK_DOOR, Material.AIR);
        nonSwapBlocks.put(Material.DARK_OAK_FENCE_GATE, Material.AIR);
        nonSwapBlocks.put(Material.DARK_OAK_TRAPDOOR, Material.AIR);
        nonSwapBlocks.put(Material.DAYLIGHT_DETECTOR, Material.AIR);
        nonSwapBlocks.put(Material.DISPENSER, Material.AIR);
        nonSwapBlocks.put(Material.DROPPER, Material.AIR);
        nonSwapBlocks.put(Material.ENCHANTING_TABLE, Material.AIR);
        nonSwapBlocks.put(Material.ENDER_CHEST, Material.AIR);
        nonSwapBlocks.put(Material.FURNACE, Material.AIR);
        nonSwapBlocks.put(Material.GLOW_ITEM_FRAME, Material.AIR);
        nonSwapBlocks.put(Material.GRAY_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.GREEN_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.GRINDSTONE, Material.AIR);
        nonSwapBlocks.put(Material.HOPPER, Material.AIR);
        nonSwapBlocks.put(Material.ITEM_FRAME, Material.AIR);
        nonSwapBlocks.put(Material.JUNGLE_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.JUNGLE_DOOR, Material.AIR);
        nonSwapBlocks.put(Material.JUNGLE_FENCE_GATE, Material.AIR);
        nonSwapBlocks.put(Material.JUNGLE_TRAPDOOR, Material.AIR);
        nonSwapBlocks.put(Material.LECTERN, Material.AIR);
        nonSwapBlocks.put(Material.LEVER, Material.AIR);
        nonSwapBlocks.put(Material.LIGHT_BLUE_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.LIGHT_GRAY_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.LIME_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.LOOM, Material.AIR);
        nonSwapBlocks.put(Material.MAGENTA_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.NOTE_BLOCK, Material.AIR);
        nonSwapBlocks.put(Material.OAK_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.OAK_DOOR, Material.AIR);
        nonSwapBlocks.put(Material.OAK_FENCE_GATE, Material.AIR);
        nonSwapBlocks.put(Material.OAK_TRAPDOOR, Material.AIR);
        nonSwapBlocks.put(Material.ORANGE_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.PINK_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.POLISHED_BLACKSTONE_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.PURPLE_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.RED_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.REPEATER, Material.AIR);
        nonSwapBlocks.put(Material.SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.SMITHING_TABLE, Material.AIR);
        nonSwapBlocks.put(Material.SMOKER, Material.AIR);
        nonSwapBlocks.put(Material.SPRUCE_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.SPRUCE_DOOR, Material.AIR);
        nonSwapBlocks.put(Material.SPRUCE_FENCE_GATE, Material.AIR);
        nonSwapBlocks.put(Material.SPRUCE_TRAPDOOR, Material.AIR);
        nonSwapBlocks.put(Material.STONECUTTER, Material.AIR);
        nonSwapBlocks.put(Material.STONE_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.TRAPPED_CHEST, Material.AIR);
        nonSwapBlocks.put(Material.WARPED_BUTTON, Material.AIR);
        nonSwapBlocks.put(Material.WARPED_DOOR, Material.AIR);
        nonSwapBlocks.put(Material.WARPED_FENCE_GATE, Material.AIR);
        nonSwapBlocks.put(Material.WARPED_TRAPDOOR, Material.AIR);
        nonSwapBlocks.put(Material.WHITE_SHULKER_BOX, Material.AIR);
        nonSwapBlocks.put(Material.YELLOW_SHULKER_BOX, Material.AIR);

        // The event fires once for each hand. Only the main hand's event swaps, so the off hand's
        // does not swap the pieces back.
        if (event.getHand() != EquipmentSlot.HAND) {
            return;
        }

        // Actions other than the two right-click kinds, such as left clicks, fall through both
        // branches and change nothing.
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // Clicking a stone block while holding IRON_BOOTS: the armor lookup gives FEET and the
            // stone lookup gives null, so the swap runs; clicking a CHEST gives AIR, which is not
            // null, so it is skipped. requireNonNull throws if the event has no clicked block,
            // which this action is expected to supply.
            if (armorSlots.get(mainHandItem.getType()) != null && nonSwapBlocks.get(Objects.requireNonNull(event.getClickedBlock()).getType()) == null) {
                EquipmentSlot equipmentSlot = armorSlots.get(mainHandItem.getType());

                // The worn piece must be saved before the slot is overwritten on the next line;
                // without this the previously worn item would be lost instead of landing in the
                // hand.
                ItemStack memory = inventory.getItem(equipmentSlot);

                // The held stack goes into the armor slot as it is, with its whole stack and its
                // item data.
                inventory.setItem(equipmentSlot, mainHandItem);

                // Whatever the slot held, including nothing, ends up in the main hand, so the two
                // items have traded places.
                inventory.setItemInMainHand(memory);
            }
        }
        else if (event.getAction() == Action.RIGHT_CLICK_AIR) {
            // Clicking air has no block to check, so only the armor lookup decides. Holding an
            // IRON_HELMET while wearing a DIAMOND_HELMET gives HEAD; the diamond helmet is saved,
            // the iron one is put on, and the diamond one goes into the hand.
            if (armorSlots.get(mainHandItem.getType()) != null) {
                EquipmentSlot equipmentSlot = armorSlots.get(mainHandItem.getType());

                // Same ordering need as in the block branch: read the worn item before it is
                // replaced.
                ItemStack memory = inventory.getItem(equipmentSlot);

                inventory.setItem(equipmentSlot, mainHandItem);

                // A second right-click with the returned piece swaps the two back again, since
                // that piece maps to the same slot.
                inventory.setItemInMainHand(memory);
            }
        }
    }
}
