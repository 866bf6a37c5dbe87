/*
 * Adds to DisposableResource a boolean cancelWithCause(Throwable) and a getParent that returns a
 * ContactSyncer.
 */
package unnamed;

public interface JobHandle extends DisposableResource {
    public abstract boolean cancelWithCause(Throwable th);

    public abstract ContactSyncer getParent();
}
