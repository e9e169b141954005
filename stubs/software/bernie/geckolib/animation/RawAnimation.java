// Stand-in for GeckoLib's RawAnimation: the names of the animations it plays, in order.
package software.bernie.geckolib.animation;

import java.util.*;

public final class RawAnimation {
    private final List<String> names = new ArrayList<>();

    private RawAnimation() {}
    public static RawAnimation begin() { return new RawAnimation(); }
    /**
     * Loop and play-once are not told apart here, unlike GeckoLib.
     */
    public RawAnimation thenLoop(String name) { names.add(name); return this; }
    public RawAnimation thenPlay(String name) { names.add(name); return this; }
    public List<String> getAnimationNames() { return names; }
}
