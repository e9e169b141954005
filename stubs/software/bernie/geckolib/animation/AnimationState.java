// Stand-in for GeckoLib's AnimationState: what a controller's handler sees in one frame.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimationState<T extends GeoEntity> {
    private final boolean moving;
    private AnimationController<T> controller;

    /**
     * Keeps only moving; GeckoLib's state also exposes limbSwing, partialTick and the animatable.
     */
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean moving) { this.moving = moving; }
    public AnimationState<T> withController(AnimationController<T> controller) { this.controller = controller; return this; }
    public boolean isMoving() { return moving; }
    public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }
}
