// Stand-in for the Just Enough Resources (JER) mod: drop conditions.
package jeresources.api.conditionals;

public class Conditional {
    public static final Conditional playerKill = new Conditional("jer.playerKill.text");
    public final String text;

    public Conditional(String text) { this.text = text; }
}
