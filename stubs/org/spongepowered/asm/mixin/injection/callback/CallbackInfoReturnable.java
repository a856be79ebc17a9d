// Stand-in for Mixin's CallbackInfoReturnable.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable(String name, boolean cancellable) {
        super(name, cancellable);
    }

    public CallbackInfoReturnable(String name, boolean cancellable, R initial) {
        super(name, cancellable);
        this.returnValue = initial;
    }

    public void setReturnValue(R value) {
        cancel();
        this.returnValue = value;
    }

    public R getReturnValue() {
        return returnValue;
    }
}
