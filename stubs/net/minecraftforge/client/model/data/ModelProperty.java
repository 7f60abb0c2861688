// Stand-in for Forge 36 (host): model data.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {}
