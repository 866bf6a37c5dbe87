/*
 * Stores a fixed index so that a later call() passes it to the target's handle method, then yields
 * null.
 */
package unnamed;

public final class DeferredIndexCall implements CallableTask {
    public final IndexHandler target;
    public final int index;

    public DeferredIndexCall(IndexHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object call() {
        this.target.handle(this.index);
        return null;
    }
}
