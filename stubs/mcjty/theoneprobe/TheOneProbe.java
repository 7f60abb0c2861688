// Stand-in for The One Probe mod: keeps providers, takes IMC "getTheOneProbe" functions, probes blocks.
package mcjty.theoneprobe;

import java.util.*;
import java.util.function.Function;
import mcjty.theoneprobe.api.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.InterModComms;

public class TheOneProbe implements ITheOneProbe {
    public static final TheOneProbe INSTANCE = new TheOneProbe();
    public final List<IProbeInfoProvider> providers = new ArrayList<>();

    @Override
    public void registerProvider(IProbeInfoProvider provider) {
        // Replacing an ID's provider here moves it to the end; The One Probe itself keeps the
        // replacement at the old provider's place.
        providers.removeIf(p -> p.getID().equals(provider.getID()));
        providers.add(provider);
    }

    @SuppressWarnings("unchecked")
    public static void processIMC() {
        InterModComms.getMessages("theoneprobe").forEach(m -> {
            if ("getTheOneProbe".equals(m.getMethod()))
                ((Function<ITheOneProbe, Void>) m.getMessageSupplier().get()).apply(INSTANCE);
        });
    }

    public List<ITextComponent> probe(ProbeMode mode, PlayerEntity player, World world, BlockPos pos) {
        List<ITextComponent> lines = new ArrayList<>();
        IProbeInfo info = new IProbeInfo() {
            public IProbeInfo text(ITextComponent text) { lines.add(text); return this; }
        };
        for (IProbeInfoProvider p : providers) p.addProbeInfo(mode, info, player, world, world.func_180495_p(pos), () -> pos);
        return lines;
    }
}
