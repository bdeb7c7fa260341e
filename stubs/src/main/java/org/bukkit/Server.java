// Stand-in for a Minecraft server: it enables the plug-in that plugin.yml names and plays one
// player interaction through it, from the command line:
//   ACTION HELD [SLOT=ITEM]... [block=BLOCK]
package org.bukkit;

import java.io.InputStream;
import java.util.EnumSet;
import java.util.Properties;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // plugin.yml's plain "key: value" lines read as properties.
    public void enablePlugin() throws Exception {
        Properties description = new Properties();
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            // Only the main key is read, parsed as properties; Bukkit parses plugin.yml as YAML
            // and also requires name and version.
            description.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.setServer(this);
        plugin.onEnable();
    }

    // A right click reaches the plug-in once for each hand, the main hand first; other actions once.
    public void interact(Player player, Action action, Block block) throws ReflectiveOperationException {
        boolean rightClick = action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK;
        for (EquipmentSlot hand : rightClick ? EnumSet.of(EquipmentSlot.HAND, EquipmentSlot.OFF_HAND) : EnumSet.of(EquipmentSlot.HAND)) {
            pluginManager.callEvent(new PlayerInteractEvent(player, action, block, hand));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.enablePlugin();

        Player player = new Player();
        PlayerInventory inventory = player.getInventory();
        inventory.setItemInMainHand(new ItemStack(Material.valueOf(args[1])));
        Block block = null;
        for (int i = 2; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            if (pair[0].equals("block")) {
                block = new Block(Material.valueOf(pair[1]));
            } else {
                inventory.setItem(EquipmentSlot.valueOf(pair[0]), new ItemStack(Material.valueOf(pair[1])));
            }
        }
        server.interact(player, Action.valueOf(args[0]), block);

        StringBuilder line = new StringBuilder("hand=" + inventory.getItemInMainHand().getType());
        for (EquipmentSlot slot : EnumSet.range(EquipmentSlot.HEAD, EquipmentSlot.FEET)) {
            line.append(' ').append(slot).append('=').append(inventory.getItem(slot).getType());
        }
        System.out.println(line);
    }
}
