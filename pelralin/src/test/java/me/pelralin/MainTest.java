/*
 * Tests the armour swap end to end: each test fills one player's main hand and armour slots, fires
 * a click through the server and compares the materials in the hand and in one slot. JUnit builds
 * a fresh instance for each test, so the server, player and inventory start empty each time.
 */
package me.pelralin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Enables the plug-in from plugin.yml through the stand-in server and fires clicks through it, once
 * for each hand on a right click.
 */
class MainTest {

    private final Server server = new Server();
    private final Player player = new Player();
    private final PlayerInventory inventory = player.getInventory();

    @BeforeEach
    void enable() throws Exception {
        // Each test's new server starts with no registered handlers, so enabling runs before every
        // test.
        server.enablePlugin();
    }

    private void click(Action action, Material held, Material block) throws ReflectiveOperationException {
        inventory.setItemInMainHand(new ItemStack(held));
        server.interact(player, action, block == null ? null : new Block(block));
    }

    private void assertItems(Material hand, EquipmentSlot slot, Material worn) {
        assertEquals(hand, inventory.getItemInMainHand().getType());
        // Materials are compared, not stacks; an empty hand or slot reads as AIR.
        assertEquals(worn, inventory.getItem(slot).getType());
    }

    @Test
    void rightClickInTheAirSwapsHeldArmourWithWornPiece() throws Exception {
        inventory.setItem(EquipmentSlot.FEET, new ItemStack(Material.LEATHER_BOOTS));
        // The off-hand event must not swap again: if it did, the boots would swap back, leaving
        // iron in hand and leather worn.
        click(Action.RIGHT_CLICK_AIR, Material.IRON_BOOTS, null);
        assertItems(Material.LEATHER_BOOTS, EquipmentSlot.FEET, Material.IRON_BOOTS);
    }

    @Test
    void rightClickOnABlockSwapsUnlessTheBlockIsListed() throws Exception {
        inventory.setItem(EquipmentSlot.FEET, new ItemStack(Material.LEATHER_BOOTS));
        click(Action.RIGHT_CLICK_BLOCK, Material.IRON_BOOTS, Material.CHEST);
        assertItems(Material.IRON_BOOTS, EquipmentSlot.FEET, Material.LEATHER_BOOTS);

        // The feet still hold the leather boots from the chest click, which swapped nothing, so
        // the unlisted stone lets them swap now.
        click(Action.RIGHT_CLICK_BLOCK, Material.IRON_BOOTS, Material.STONE);
        assertItems(Material.LEATHER_BOOTS, EquipmentSlot.FEET, Material.IRON_BOOTS);
    }

    @Test
    void leftClicksAndUnwornItemsChangeNothing() throws Exception {
        inventory.setItem(EquipmentSlot.HEAD, new ItemStack(Material.GOLDEN_HELMET));
        click(Action.LEFT_CLICK_AIR, Material.IRON_HELMET, null);
        assertItems(Material.IRON_HELMET, EquipmentSlot.HEAD, Material.GOLDEN_HELMET);

        // Stone has no armour slot, so the golden helmet stays worn.
        click(Action.RIGHT_CLICK_AIR, Material.STONE, null);
        assertItems(Material.STONE, EquipmentSlot.HEAD, Material.GOLDEN_HELMET);
    }
}
