// Stand-in for the AE2 mod: kinds of clicks on a terminal slot.
package appeng.helpers;

public enum InventoryAction {
    PICKUP_OR_SET_DOWN, SHIFT_CLICK
}
