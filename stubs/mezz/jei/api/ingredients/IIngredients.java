// Stand-in for the JEI mod: a recipe's inputs and outputs.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients {
    <V> void setInput(IIngredientType<V> type, V input);
    <V> void setInputs(IIngredientType<V> type, List<V> inputs);
    <V> void setInputLists(IIngredientType<V> type, List<List<V>> inputs);
    <V> void setOutput(IIngredientType<V> type, V output);
    <V> void setOutputs(IIngredientType<V> type, List<V> outputs);
    <V> List<List<V>> getOutputs(IIngredientType<V> type);
}
