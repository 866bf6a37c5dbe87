/*
 * A generated data binding for a transactions view with a status container, a progress bar, status
 * text and a recycler view. The static table maps each view id to a slot in the array that the
 * second constructor unpacks, and slot 0 is kept as container. mDirtyFlags tracks pending work: m
 * clears it, x reports whether it is non-zero, and B sets it to 1 before calling P.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class OyoCashTransactionsBinding extends OyoCashTransactionsBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout container;
    /**
     * Starts at -1, so x returns true until m first clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container_transactions_status, 1);
        sViewsWithIds.put(R.id.progressbar_transactions, 2);
        sViewsWithIds.put(R.id.tv_transactions_status, 3);
        sViewsWithIds.put(R.id.rv_oyocash_trancations, 4);
    }

    public OyoCashTransactionsBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 5 covers slot 0 and the four mapped ids in slots 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field id.
        return false;
    }

    public OyoCashTransactionsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The casts follow the superclass parameter order, not slot order: slot 4, the recycler
        // view, is passed before slot 3, the status text.
        super(bindingComponent, view, 0, (FrameLayout) objArr[1], (ProgressBar) objArr[2], (RecyclerView) objArr[4], (OyoTextView) objArr[3]);
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
