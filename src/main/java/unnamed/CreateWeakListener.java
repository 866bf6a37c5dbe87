/*
 * Creates a weak listener for one local field of a binding, registered with the given reference
 * queue.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;

public interface CreateWeakListener {
    WeakListener a(ViewDataBinding viewDataBinding, int localFieldId, ReferenceQueue<ViewDataBinding> referenceQueue);
}
