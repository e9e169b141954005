/*
 * Renders entities through TestWorld.render, which maps each render type used to a number. Checks
 * which types each renderer uses and in what order.
 */
package com.midadex.sculkandscavenge;

import static com.midadex.sculkandscavenge.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.midadex.sculkandscavenge.content.thrasher.entity.ThrasherEntity;
import com.midadex.sculkandscavenge.registry.ModEntities;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.Test;

class RenderersTest {
    /**
     * The expected body layer: a cutout, no-cull type over the mod's texture at
     * textures/entity/<name>.png.
     */
    static RenderType body(String texture) {
        return RenderType.entityCutoutNoCull(ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "textures/entity/" + texture + ".png"));
    }

    @Test
    void eachGeckoLibRendererDrawsTheBodyFromItsOwnResources() {
        ServerLevel level = level();
        Map<EntityType<?>, String> textures = Map.of(ModEntities.UNDERTAKER.get(), "undertaker", ModEntities.SCULKEN_RAVEN.get(), "sculken_raven",
                ModEntities.FAMINE_SPECTER.get(), "famine_specter", ModEntities.OMEN_OF_FAMINE.get(), "omen_of_famine");
        // Each GeckoLib entity must use exactly one layer, its own body texture, and nothing else.
        textures.forEach((type, texture) -> assertEquals(Map.of(body(texture), 0), render(type.create(level)), texture));
    }

    @Test
    void dreadIsDrawnThenItsAuraOfSixShellsInTranslucentWhiteConcrete() {
        Map<RenderType, Integer> drawn = render(ModEntities.CONSUMING_DREAD.get().create(level()));
        RenderType aura = RenderType.entityTranslucent(ResourceLocation.withDefaultNamespace("textures/block/white_concrete.png"));
        // Key order matters here: the body is drawn before the translucent white concrete aura.
        assertEquals(List.of(body("dire_wolf"), aura), List.copyOf(drawn.keySet()));
        assertEquals(1728 * 4, drawn.get(aura));
    }

    @Test
    void thrasherIsDrawnOnlyOnceSurfaced() {
        ServerLevel level = level();
        // A freshly created thrasher draws nothing, while one made by ThrasherTest.exposed draws
        // with the slime block texture.
        assertEquals(Map.of(), render(ModEntities.THRASHER.get().create(level)));
        ThrasherEntity surfaced = ThrasherTest.exposed(level, 100, 100);
        assertEquals(Map.of(RenderType.entityCutoutNoCull(ResourceLocation.withDefaultNamespace("textures/block/slime_block.png")), 0), render(surfaced));
    }
}
