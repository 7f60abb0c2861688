// Stand-in for the TreeChop mod: its main class, which OdysseyMixinPlugin looks for on the classpath when the mod list cannot answer.
package ht.treechop;

public class TreeChopMod {}
