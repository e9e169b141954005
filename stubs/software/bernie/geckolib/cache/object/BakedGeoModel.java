// Stand-in for GeckoLib's BakedGeoModel: a loaded geometry file.
package software.bernie.geckolib.cache.object;

import com.google.gson.JsonObject;

public record BakedGeoModel(JsonObject geometry) {}
