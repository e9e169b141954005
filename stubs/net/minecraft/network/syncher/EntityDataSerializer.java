// Stand-in for Minecraft's EntityDataSerializer: only the type a synced value is written with.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
