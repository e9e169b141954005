/*
 * Starts the mod under NeoForge. Common setup always runs first, and client setup is added only
 * when the loader reports a client.
 */
package com.midadex.sculkandscavenge.neoforge;

import com.midadex.sculkandscavenge.SculkAndScavenge;
import com.midadex.sculkandscavenge.client.SculkAndScavengeClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

/**
 * NeoForge entry point. NeoForge constructs it once, handing in the side it runs on; the client
 * setup runs only on a client.
 */
@Mod("sculk_and_scavenge")
public final class SculkAndScavengeNeoForge {
    public SculkAndScavengeNeoForge(Dist dist) {
        SculkAndScavenge.init();
        if (dist.isClient()) {
            SculkAndScavengeClient.init();
        }
    }
}
