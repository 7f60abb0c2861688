// Stand-in for the JEI mod: drawable builder.
package mezz.jei.api.gui.drawable;

public interface IDrawableBuilder {
    IDrawable build();
}
