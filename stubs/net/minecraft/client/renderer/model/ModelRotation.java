// Stand-in for Minecraft 1.16.5 (host): the 16 block model rotations.
package net.minecraft.client.renderer.model;

/**
 * Holds no rotation transforms, unlike vanilla's enum.
 */
public enum ModelRotation {
    X0_Y0, X0_Y90, X0_Y180, X0_Y270, X90_Y0, X90_Y90, X90_Y180, X90_Y270,
    X180_Y0, X180_Y90, X180_Y180, X180_Y270, X270_Y0, X270_Y90, X270_Y180, X270_Y270;

    public static ModelRotation func_177524_a(int x, int y) {
        x = (x % 360 + 360) % 360;
        y = (y % 360 + 360) % 360;
        return x % 90 != 0 || y % 90 != 0 ? null : values()[x / 90 * 4 + y / 90];
    }
}
