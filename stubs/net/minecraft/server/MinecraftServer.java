// Stand-in for Minecraft's MinecraftServer: only the type a game rule is set with.
package net.minecraft.server;

public class MinecraftServer {}
