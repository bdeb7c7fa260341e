/*
 * Plugin entry point that, on enable, registers the armor-swapping listener with the server.
 */
package me.pelralin;

import me.pelralin.listeners.BasicEventHandler;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new BasicEventHandler(), this);

    }
}
