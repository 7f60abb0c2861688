// Stand-in for Minecraft 1.16.5 (host): tags.
package net.minecraft.tags;

import java.util.List;

public interface ITag<T> {
    List<T> func_230236_b_();
}
