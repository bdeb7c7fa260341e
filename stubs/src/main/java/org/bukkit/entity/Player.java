// Stand-in for the Bukkit API: a player, with the inventory the plug-in reads and changes.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public class Player {

    private final PlayerInventory inventory = new PlayerInventory();

    public PlayerInventory getInventory() {
        return inventory;
    }
}
