// Stand-in for the Futurepack mod: a position found by a block selector.
package futurepack.api;

public class ParentCoords {
}
