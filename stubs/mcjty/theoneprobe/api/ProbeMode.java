// Stand-in for The One Probe mod: probe modes.
package mcjty.theoneprobe.api;

public enum ProbeMode { NORMAL, EXTENDED, DEBUG }
