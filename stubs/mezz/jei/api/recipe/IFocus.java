// Stand-in for the JEI mod: a focus on an ingredient.
package mezz.jei.api.recipe;

public interface IFocus<V> {
    enum Mode { INPUT, OUTPUT }

    V getValue();
    Mode getMode();
}
