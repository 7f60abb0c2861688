// Stand-in for the Just Enough Resources (JER) mod: API handed to plugins.
package jeresources.api;

public interface IJERAPI {
    IWorldGenRegistry getWorldGenRegistry();
}
