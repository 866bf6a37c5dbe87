/*
 * Weak reference to a Throwable whose hashCode and equals work by identity of the referent, and it
 * can be enqueued on a ReferenceQueue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakRef extends WeakReference<Throwable> {

    public final int identityHash;

    public ThrowableWeakRef(Throwable referent, ReferenceQueue<Throwable> q) {
        super(referent, q);
        // Captured now because get() returns null after collection, which keeps hashCode stable
        // for the reference's whole life.
        identityHash = System.identityHashCode(referent);
    }

    @Override
    public final int hashCode()
    {
        return identityHash;
    }

    @Override
    public final boolean equals(Object that)
    {
        if (that == null || that.getClass() != ThrowableWeakRef.class) return false;
        if (this == that) return true;

        ThrowableWeakRef thatRef = (ThrowableWeakRef)that;
        // Equal when the captured hashes match and both references currently point at the same
        // object. Two cleared references with equal hashes therefore compare equal.
        return this.identityHash == thatRef.identityHash && this.get() == thatRef.get();
    }

}
