// Stand-in for Minecraft 1.16.5 (host): translated text, formatted through the loaded language.
package net.minecraft.util.text;

import java.util.Arrays;

import net.minecraft.client.resources.I18n;

public class TranslationTextComponent implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) { this.key = key; this.args = args; }

    public String func_150268_i() { return key; }

    @Override public String getString() {
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : args[i];
        return I18n.func_135052_a(key, plain);
    }

    /**
     * Gives the key and arguments only; Minecraft's form also names siblings and style.
     */
    @Override public String toString() { return key + Arrays.toString(args); }
}
