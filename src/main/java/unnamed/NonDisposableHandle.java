/*
 * Shared do-nothing handle: it has no parent, refuses cancellation and ignores dispose, so calls
 * on it have no effect.
 */
package unnamed;

public final class NonDisposableHandle implements Disposable2, JobHandle {

    /**
     * Single shared instance, created once in the static initializer.
     */
    public static final NonDisposableHandle INSTANCE;


    static {
        NonDisposableHandle instance = new NonDisposableHandle();
        INSTANCE = instance;
    }

    @Override
    public ContactSyncer getParent() {
        return null;
    }

    @Override
    public boolean cancelWithCause(Throwable cause) {
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
