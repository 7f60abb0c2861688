// Stand-in for Mixin 0.8 (host): annotation only, nothing is woven.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R value;

    public CallbackInfoReturnable(String name, boolean cancellable) { super(name, cancellable); }
    public CallbackInfoReturnable(String name, boolean cancellable, R value) { super(name, cancellable); this.value = value; }

    public R getReturnValue() { return value; }
    public boolean getReturnValueZ() { return value != null && (Boolean) value; }

    public void setReturnValue(R value) { cancel(); this.value = value; }
}
