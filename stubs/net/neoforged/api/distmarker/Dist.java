// Stand-in for NeoForge's Dist: which side the game runs as, handed to a mod's constructor.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() { return this == CLIENT; }
}
