// Stand-in for Minecraft 1.16.5 (host): an NBT compound keeping typed values by key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> map = new LinkedHashMap<>();

    public byte func_74732_a() { return 10; }

    public CompoundNBT func_74737_b() {
        CompoundNBT c = new CompoundNBT();
        for (Map.Entry<String, INBT> e : map.entrySet()) c.map.put(e.getKey(), e.getValue().func_74737_b());
        return c;
    }

    public boolean func_74764_b(String key) { return map.containsKey(key); }
    public INBT func_74781_a(String key) { return map.get(key); }
    public void func_82580_o(String key) { map.remove(key); }

    public boolean func_150297_b(String key, int type) {
        INBT v = map.get(key);
        if (v == null) return false;
        int t = v.func_74732_a();
        // Type 99 matches only byte, short and int tags here. Minecraft's any-number check also
        // accepts long, float and double tags.
        return t == type || type == 99 && t >= 1 && t <= 3;
    }

    public INBT func_218657_a(String key, INBT value) { return map.put(key, value); }
    public void func_74774_a(String key, byte v) { map.put(key, new ValueNBT(1, v)); }
    public void func_74777_a(String key, short v) { map.put(key, new ValueNBT(2, v)); }
    public void func_74768_a(String key, int v) { map.put(key, new ValueNBT(3, v)); }
    public void func_74778_a(String key, String v) { map.put(key, new ValueNBT(8, v)); }
    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }

    private Number num(String key) {
        INBT v = map.get(key);
        return v instanceof ValueNBT && ((ValueNBT) v).value instanceof Number ? (Number) ((ValueNBT) v).value : 0;
    }

    public byte func_74771_c(String key) { return num(key).byteValue(); }
    public short func_74765_d(String key) { return num(key).shortValue(); }
    public int func_74762_e(String key) { return num(key).intValue(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        INBT v = map.get(key);
        return v instanceof ValueNBT && ((ValueNBT) v).type == 8 ? (String) ((ValueNBT) v).value : "";
    }

    public CompoundNBT func_74775_l(String key) {
        INBT v = map.get(key);
        return v instanceof CompoundNBT ? (CompoundNBT) v : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) {
        INBT v = map.get(key);
        return v instanceof ListNBT && (((ListNBT) v).isEmpty() || ((ListNBT) v).get(0).func_74732_a() == type) ? (ListNBT) v : new ListNBT();
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }
}
