package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SearchResultsRecyclerBinding extends RecyclerViewBinding {
    public static final ViewDataBinding.i sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public SearchResultsRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has one bound view, so the bindings array has length 1 and slot 0 holds the
        // recycler view.
        this(bindingComponent, root, ViewDataBinding.E(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SearchResultsRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        // All bits are set, so the binding counts as dirty until the first pass clears it.
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        V(root);
        B();
    }

    @Override
    public boolean x() {
        // Reports pending work while any dirty bit is set.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void B() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        P();
    }

    @Override
    public void m() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean H(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
