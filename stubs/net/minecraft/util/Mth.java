// Stand-in for Minecraft's Mth: the maths helpers the mod calls.
package net.minecraft.util;

public final class Mth {
    public static final float RAD_TO_DEG = 57.295776F;
    private Mth() {}
    public static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int ceil(double v) { return (int) Math.ceil(v); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static float wrapDegrees(float degrees) { float d = degrees % 360.0F; return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d; }
    /** Turns current toward target by at most max degrees. */
    public static float rotateIfNecessary(float current, float target, float max) { return current + clamp(wrapDegrees(target - current), -max, max); }
}
