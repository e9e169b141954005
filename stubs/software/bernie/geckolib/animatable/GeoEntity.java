// Stand-in for GeckoLib's GeoEntity: an animated entity; triggerAnim records the animation on the
// named controller when both names exist, and ignores unknown names.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.*;

public interface GeoEntity {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);
    AnimatableInstanceCache getAnimatableInstanceCache();

    /**
     * Applies locally on either side; GeckoLib sends server calls to clients.
     */
    default void triggerAnim(String controllerName, String animName) {
        AnimationController<?> controller = getAnimatableInstanceCache().getManagerForId(((Entity) this).getId()).getAnimationControllers().get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }
}
