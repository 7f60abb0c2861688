// Stand-in for Minecraft 1.16.5 + Forge (host): the renderer bound to each tile entity type.
package net.minecraft.client.renderer.tileentity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

/**
 * The renderer map starts empty here, so only types given through setSpecialRendererInternal get a
 * renderer, while the game fills its dispatcher with the vanilla renderers.
 */
public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    private final Map<TileEntityType<?>, TileEntityRenderer<?>> renderers = new ConcurrentHashMap<>();

    public <T extends TileEntity> void setSpecialRendererInternal(TileEntityType<T> type, TileEntityRenderer<? super T> renderer) {
        renderers.put(type, renderer);
    }

    @SuppressWarnings("unchecked")
    public <E extends TileEntity> TileEntityRenderer<E> func_147547_b(E tile) {
        return (TileEntityRenderer<E>) renderers.get(tile.func_200662_C());
    }
}
