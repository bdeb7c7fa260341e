// Stand-in for the Bukkit API: the base of a plug-in's main class, handed its server on loading.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private Server server;

    public final void setServer(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }
}
