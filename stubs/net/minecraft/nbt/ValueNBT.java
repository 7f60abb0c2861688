// Stand-in for Minecraft 1.16.5 (host): a typed NBT primitive (byte 1, short 2, int 3, string 8).
package net.minecraft.nbt;

final class ValueNBT implements INBT {
    final byte type;
    final Object value;

    ValueNBT(int type, Object value) { this.type = (byte) type; this.value = value; }

    public byte func_74732_a() { return type; }
    public INBT func_74737_b() { return this; }
    @Override public boolean equals(Object o) { return o instanceof ValueNBT && ((ValueNBT) o).type == type && ((ValueNBT) o).value.equals(value); }
    @Override public int hashCode() { return value.hashCode() * 31 + type; }
    @Override public String toString() { return String.valueOf(value); }
}
