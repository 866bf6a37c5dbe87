/*
 * Collects argument values, each paired with a callback, in two parallel fixed-size arrays, then
 * replays them against a call context. push fills slots from index 0 upward, while invokeAll walks
 * every slot of the arrays. All n slots must therefore be pushed before invokeAll, or checkNotNull
 * fails on an empty callback slot.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentsQueue {
    public final Object[] arguments;
    public int argumentCount;
    public final ArgumentCallback<Object>[] callbacks;
    public final CallContext scope;

    public ArgumentsQueue(CallContext callContext, int n) {
        this.scope = callContext;
        this.arguments = new Object[n];
        this.callbacks = new ArgumentCallback[n];
    }

    /**
     * There is no bounds check, so a push beyond n values throws ArrayIndexOutOfBoundsException.
     */
    public final void push(ArgumentCallback<?> argumentCallback, Object object) {
        this.arguments[this.argumentCount] = object;
        ArgumentCallback<?>[] callbackArray = this.callbacks;
        int n = this.argumentCount;
        this.argumentCount = n + 1;
        callbackArray[n] = (ArgumentCallback<Object>) argumentCallback;
    }

    // Invokes the callbacks from the last slot down to the first
    public final void invokeAll(CallContext callContext) {
        // The loop starts from the array length, not from argumentCount. With n of 0 the method
        // returns at once; with n of 3 it invokes slots 2, 1 and 0.
        int i = this.callbacks.length - 1;
        if (i < 0) {
            return;
        }
        int i2 = i;
        while (true) {
            int i3 = i2 - 1;
            ArgumentCallback<Object> callback = this.callbacks[i2];
            Intrinsics.checkNotNull(callback);
            callback.invoke(callContext, this.arguments[i2]);
            if (i3 < 0) {
                return;
            }
            i2 = i3;
        }
    }
}
