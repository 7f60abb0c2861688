// Stand-in for the Advent of Ascension (AoA) mod: player skills.
package net.tslat.aoa3.util.constant;

public enum Skills { ANIMA, BUTCHERY, CREATION, EXPEDITION, FORAGING, HAULING, HUNTER, INFUSION, INNERVATION, LOGGING, RUNATION }
