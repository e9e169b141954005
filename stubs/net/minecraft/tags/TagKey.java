// Stand-in for Minecraft's TagKey: a tag, holding its members.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(Set<T> values) {}
