// Stand-in for the Bukkit API: the type of everything a plugin manager calls listeners with.
package org.bukkit.event;

public abstract class Event {
}
