// Stand-in for the JEI mod: runs plugins in JEI's order and keeps what they register.
package mezz.jei;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.*;
import java.util.function.Consumer;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.logging.log4j.LogManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public class JeiRunner implements IRecipeCategoryRegistration, IRecipeCatalystRegistration, IRecipeRegistration,
        IAdvancedRegistration, IJeiRuntime, IRecipeManager, IIngredientManager, IJeiHelpers, IGuiHelper {
    public final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<Object>> recipes = new HashMap<>();
    public final Map<ResourceLocation, List<Object>> catalysts = new HashMap<>();
    public final List<IRecipeManagerPlugin> plugins = new ArrayList<>();
    public final Map<IIngredientType<?>, List<Object>> ingredients = new HashMap<>();

    public static JeiRunner run(Collection<? extends IModPlugin> mods) {
        JeiRunner jei = new JeiRunner();
        List<Object> items = jei.list(VanillaTypes.ITEM);
        // Only each item's default stack is listed; JEI builds its list from creative-tab
        // contents, so variants of one item appear too.
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (!new ItemStack(item).func_190926_b()) items.add(new ItemStack(item));
        each(mods, p -> p.registerCategories(jei));
        each(mods, p -> p.registerRecipeCatalysts(jei));
        each(mods, p -> p.registerRecipes(jei));
        each(mods, p -> p.registerAdvanced(jei));
        each(mods, p -> p.onRuntimeAvailable(jei));
        return jei;
    }

    private static void each(Collection<? extends IModPlugin> mods, Consumer<IModPlugin> call) {
        for (IModPlugin p : mods) {
            try { call.accept(p); } catch (RuntimeException | LinkageError e) {
                LogManager.getLogger("JEI").error("Caught an error from mod plugin: {}", p.getPluginUid(), e);
            }
        }
    }

    private List<Object> list(IIngredientType<?> type) { return ingredients.computeIfAbsent(type, k -> new ArrayList<>()); }

    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }
    public IRecipeManager getRecipeManager() { return this; }
    public IIngredientManager getIngredientManager() { return this; }

    public void addRecipeCategories(IRecipeCategory<?>... cats) {
        for (IRecipeCategory<?> c : cats) {
            if (categories.containsKey(c.getUid())) throw new IllegalArgumentException("Duplicate recipe category: " + c.getUid());
            categories.put(c.getUid(), c);
        }
    }

    public void addRecipeCatalyst(Object catalyst, ResourceLocation... uids) {
        for (ResourceLocation uid : uids) catalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(catalyst);
    }

    public void addRecipes(Collection<?> r, ResourceLocation uid) { recipes.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(r); }

    public void addRecipeManagerPlugin(IRecipeManagerPlugin plugin) { plugins.add(plugin); }

    public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> gone) {
        list(type).removeIf(o -> gone.stream().anyMatch(g -> same(g, o)));
    }

    public <V> IFocus<V> createFocus(IFocus.Mode mode, V value) {
        return new IFocus<V>() {
            public V getValue() { return value; }
            public Mode getMode() { return mode; }
        };
    }

    // includeHidden is ignored here; in JEI, false leaves out hidden categories.
    public <V> List<IRecipeCategory<?>> getRecipeCategories(IFocus<V> focus, boolean includeHidden) {
        Set<ResourceLocation> uids = new HashSet<>();
        for (IRecipeCategory c : categories.values())
            if (focus == null || catalyst(c, focus) || !own(c, focus).isEmpty()) uids.add(c.getUid());
        if (focus != null) for (IRecipeManagerPlugin p : plugins) uids.addAll(p.getRecipeCategoryUids(focus));
        List<IRecipeCategory<?>> out = new ArrayList<>();
        for (IRecipeCategory<?> c : categories.values()) if (uids.contains(c.getUid())) out.add(c);
        return out;
    }

    // includeHidden is ignored here, unlike JEI, where it decides whether hidden recipes are
    // returned.
    public <T, V> List<T> getRecipes(IRecipeCategory<T> category, IFocus<V> focus, boolean includeHidden) {
        Set<T> out = new LinkedHashSet<>(focus == null || catalyst(category, focus)
                ? (List<T>) recipes.getOrDefault(category.getUid(), Collections.emptyList()) : own(category, focus));
        for (IRecipeManagerPlugin p : plugins) out.addAll(focus == null ? p.getRecipes(category) : p.getRecipes(category, focus));
        return new ArrayList<>(out);
    }

    private <T> List<T> own(IRecipeCategory<T> category, IFocus<?> focus) {
        List<T> out = new ArrayList<>();
        for (Object r : recipes.getOrDefault(category.getUid(), Collections.emptyList())) {
            Ingredients ing = ingredients(category, (T) r);
            Map<IIngredientType<?>, List<List<?>>> side = focus.getMode() == IFocus.Mode.INPUT ? ing.inputs : ing.outputs;
            if (side.values().stream().flatMap(List::stream).flatMap(List::stream).anyMatch(o -> same(o, focus.getValue()))) out.add((T) r);
        }
        return out;
    }

    private boolean catalyst(IRecipeCategory<?> category, IFocus<?> focus) {
        return focus.getMode() == IFocus.Mode.INPUT && catalysts.getOrDefault(category.getUid(), Collections.emptyList())
                .stream().anyMatch(c -> same(c, focus.getValue()));
    }

    // Items match by Item alone and fluids by Fluid alone, ignoring NBT; JEI compares ingredient
    // unique ids, which carry subtype data for items with a subtype interpreter.
    static boolean same(Object a, Object b) {
        if (a instanceof ItemStack && b instanceof ItemStack) return ((ItemStack) a).func_77973_b() == ((ItemStack) b).func_77973_b();
        if (a instanceof FluidStack && b instanceof FluidStack) return ((FluidStack) a).getFluid() == ((FluidStack) b).getFluid();
        return a != null && a.equals(b);
    }

    public <T> Ingredients ingredients(IRecipeCategory<T> category, T recipe) {
        Ingredients ing = new Ingredients();
        category.setIngredients(recipe, ing);
        return ing;
    }

    public <T> Layout layout(IRecipeCategory<T> category, T recipe) {
        Layout layout = new Layout();
        category.setRecipe(layout, recipe, ingredients(category, recipe));
        return layout;
    }

    public IDrawable createBlankDrawable(int w, int h) { return new Drawable(null, w, h); }
    public <V> IDrawable createDrawableIngredient(V ingredient) { return new Drawable(ingredient, 16, 16); }
    public IDrawable getSlotDrawable() { return new Drawable(null, 18, 18); }
    // u and v are dropped and only texture and size kept; JEI uses u and v as the region's offset
    // in the texture.
    public IDrawable createDrawable(ResourceLocation tex, int u, int v, int w, int h) { return new Drawable(tex, w, h); }
    public IDrawableBuilder drawableBuilder(ResourceLocation tex, int u, int v, int w, int h) { return () -> new Drawable(tex, w, h); }

    public static class Drawable implements IDrawable {
        public final Object source;
        public final int width, height;
        Drawable(Object source, int width, int height) { this.source = source; this.width = width; this.height = height; }
        /**
         * Draws nothing, whereas JEI drawables render onto the screen.
         */
        public void draw(MatrixStack matrixStack, int x, int y) {}
    }

    public static class Ingredients implements IIngredients {
        public final Map<IIngredientType<?>, List<List<?>>> inputs = new LinkedHashMap<>(), outputs = new LinkedHashMap<>();
        private static <V> List<List<?>> each(List<V> values) {
            List<List<?>> out = new ArrayList<>();
            for (V v : values) out.add(Collections.singletonList(v));
            return out;
        }
        public <V> void setInput(IIngredientType<V> t, V v) { setInputs(t, Collections.singletonList(v)); }
        public <V> void setInputs(IIngredientType<V> t, List<V> v) { inputs.put(t, each(v)); }
        public <V> void setInputLists(IIngredientType<V> t, List<List<V>> v) { inputs.put(t, new ArrayList<List<?>>(v)); }
        public <V> void setOutput(IIngredientType<V> t, V v) { setOutputs(t, Collections.singletonList(v)); }
        public <V> void setOutputs(IIngredientType<V> t, List<V> v) { outputs.put(t, each(v)); }
        public <V> List<List<V>> getOutputs(IIngredientType<V> t) { return (List) outputs.getOrDefault(t, Collections.emptyList()); }
    }

    public static class Slot<T> {
        public final boolean input;
        public final int x, y, width, height, capacityMb;
        public List<T> values = Collections.emptyList();
        Slot(boolean input, int x, int y, int width, int height, int capacityMb) {
            this.input = input; this.x = x; this.y = y; this.width = width; this.height = height; this.capacityMb = capacityMb;
        }
    }

    public static class Group<T> implements IGuiIngredientGroup<T> {
        public final Map<Integer, Slot<T>> slots = new TreeMap<>();
        public final List<ITooltipCallback<T>> callbacks = new ArrayList<>();
        public void init(int i, boolean input, int x, int y) { slots.put(i, new Slot<>(input, x, y, 16, 16, 0)); }
        public void set(int i, T v) { set(i, v == null ? Collections.<T>emptyList() : Collections.singletonList(v)); }
        public void set(int i, List<T> v) {
            if (!slots.containsKey(i)) throw new IllegalArgumentException("Slot " + i + " is not initialized");
            slots.get(i).values = v == null ? Collections.<T>emptyList() : new ArrayList<>(v);
        }
        public void addTooltipCallback(ITooltipCallback<T> callback) { callbacks.add(callback); }
        public List<ITextComponent> tooltip(int i) {
            Slot<T> s = slots.get(i);
            List<ITextComponent> tip = new ArrayList<>();
            // Always passes the slot's first value; JEI passes the ingredient on display, which
            // cycles through the list.
            for (ITooltipCallback<T> cb : callbacks) cb.onTooltip(i, s.input, s.values.isEmpty() ? null : s.values.get(0), tip);
            return tip;
        }
    }

    public static class ItemGroup extends Group<ItemStack> implements IGuiItemStackGroup {}

    public static class FluidGroup extends Group<FluidStack> implements IGuiFluidStackGroup {
        /**
         * showCapacity and overlay are ignored; JEI can draw a capacity gauge and the overlay over
         * the fluid.
         */
        public void init(int i, boolean input, int x, int y, int w, int h, int capacityMb, boolean showCapacity, IDrawable overlay) {
            slots.put(i, new Slot<>(input, x, y, w, h, capacityMb));
        }
    }

    public static class Layout implements IRecipeLayout {
        public final ItemGroup items = new ItemGroup();
        public final FluidGroup fluids = new FluidGroup();
        public final Map<IIngredientType<?>, Group<?>> groups = new HashMap<>();
        public IGuiItemStackGroup getItemStacks() { return items; }
        public IGuiFluidStackGroup getFluidStacks() { return fluids; }
        public <T> IGuiIngredientGroup<T> getIngredientsGroup(IIngredientType<T> type) {
            if (type == VanillaTypes.ITEM) return (IGuiIngredientGroup<T>) (Object) items;
            if (type == VanillaTypes.FLUID) return (IGuiIngredientGroup<T>) (Object) fluids;
            return (IGuiIngredientGroup<T>) groups.computeIfAbsent(type, k -> new Group<>());
        }
    }
}
