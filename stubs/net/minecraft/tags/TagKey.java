// Stand-in for the host (Minecraft 1.20.1): a tag, here with its members.
package net.minecraft.tags;

import java.util.Set;

public class TagKey<T> {
    private final Set<T> members;

    public TagKey(Set<T> members) {
        this.members = members;
    }

    /** The stand-in's own: whether the value is in the tag. */
    public boolean contains(T value) {
        return members.contains(value);
    }
}
