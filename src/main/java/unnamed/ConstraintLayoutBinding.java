package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBinding extends BaseDataBinding2 {


    public static final ViewDataBinding.i includes = null;

    public static final SparseIntArray viewsWithIds = null;

    public final ConstraintLayout rootLayout;

    /**
     * Starts as all bits set, so the binding counts as dirty until m() clears it.
     */
    public long dirtyFlags = -1;

    public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Only one view is bound, the root at index 0.
        this(bindingComponent, root, ViewDataBinding.E(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        V(root);
        B();
    }

    @Override
    public boolean x() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void B() {
        synchronized (this) {
            // Sets the single dirty bit before calling P().
            dirtyFlags = 1;
        }
        P();
    }

    @Override
    public void m() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean H(int i, Object obj, int i2) {
        // Always returns false, because no observed fields exist.
        return false;
    }
}
