// Stand-in for Minecraft's CompoundTag: named values kept in a map; missing numbers read as 0.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }
    public void putInt(String key, int v) { values.put(key, v); }
    public void putFloat(String key, float v) { values.put(key, v); }
    public void putDouble(String key, double v) { values.put(key, v); }
    public void putUUID(String key, UUID v) { values.put(key, v); }
    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }
    public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }
    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
    /**
     * A missing key gives null here, whereas Minecraft's getUUID throws.
     */
    public UUID getUUID(String key) { return (UUID) values.get(key); }
}
