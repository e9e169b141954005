// Stand-in for GeckoLib's AnimationController: a named handler that sets the animation to play,
// and animations that can be triggered by name; the last one triggered is kept.
package software.bernie.geckolib.animation;

import java.util.*;
import software.bernie.geckolib.animatable.GeoEntity;

public class AnimationController<T extends GeoEntity> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    private RawAnimation currentAnimation;
    private String triggeredAnimation;

    /**
     * transitionTicks is ignored; GeckoLib blends between animations over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.name = name; this.handler = handler; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerableAnimations.put(name, animation); return this; }
    public String getName() { return name; }
    public void setAnimation(RawAnimation animation) { currentAnimation = animation; }
    public String getTriggeredAnimation() { return triggeredAnimation; }
    public void tryTriggerAnimation(String animName) { if (triggerableAnimations.containsKey(animName)) triggeredAnimation = animName; }

    /** Runs the handler for one frame and returns every animation name the controller can play now. */
    public List<String> process(AnimationState<T> state) {
        handler.handle(state.withController(this));
        List<String> names = new ArrayList<>();
        if (currentAnimation != null) names.addAll(currentAnimation.getAnimationNames());
        triggerableAnimations.values().forEach(a -> names.addAll(a.getAnimationNames()));
        return names;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
