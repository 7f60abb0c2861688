// Stand-in for The One Probe mod: API handed to IMC functions.
package mcjty.theoneprobe.api;

public interface ITheOneProbe {
    void registerProvider(IProbeInfoProvider provider);
}
