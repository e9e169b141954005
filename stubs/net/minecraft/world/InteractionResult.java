// Stand-in for Minecraft's InteractionResult: whether an interaction was used.
package net.minecraft.world;

/**
 * FAIL and Minecraft's other results are missing here.
 */
public enum InteractionResult { SUCCESS, PASS }
