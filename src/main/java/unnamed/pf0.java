/*
 * Holds a uc0 continuation. When invoked with a Throwable, it calls t, which ignores the cause and
 * passes continuation.r(u()) to continuation.C, and invoke then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class pf0 extends qf3 {
    public final uc0<?> e;

    @Override
    public void t(Throwable cause) {
        uc0<?> continuation = this.e;
        continuation.C(continuation.r(u()));
    }

    @Override
    public Object invoke(Object obj) {
        t((Throwable) obj);
        return Unit.INSTANCE;
    }

    public pf0(uc0<?> continuation) {
        this.e = continuation;
    }
}
