// Stand-in for the TreeChop mod: the on-screen chop indicator.
package ht.treechop.client.gui.screen;

public class ChopIndicator {
}
