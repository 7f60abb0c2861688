// Stand-in for The One Probe mod: the probe's lines.
package mcjty.theoneprobe.api;

import net.minecraft.util.text.ITextComponent;

public interface IProbeInfo {
    IProbeInfo text(ITextComponent text);
}
