/*
 * Binding for a layout with four child views and no bound variables. A static table maps their ids
 * to slots 1 to 4, the constructor passes the mapped views to StickyShimmerViewBinding, and
 * mDirtyFlags only records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class TitlePriceBinding extends StickyShimmerViewBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 1);
        TitlePriceBinding.sViewsWithIds.put(com.lormevan.consumer.R.id.price, 2);
        TitlePriceBinding.sViewsWithIds.put(com.lormevan.consumer.R.id.hint, 3);
        TitlePriceBinding.sViewsWithIds.put(com.lormevan.consumer.R.id.right_cta, 4);
    }

    public TitlePriceBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // 5 is the array size: the root in slot 0 plus the four registered ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, TitlePriceBinding.sIncludes, TitlePriceBinding.sViewsWithIds));
    }

    public TitlePriceBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slots reach the superclass in the order 3, 2, 4, 1, that is hint, price, right_cta,
        // title; reordering them would hand it the wrong views.
        super(dataBindingComponent, view, 0, (OyoTextView)array[3], (OyoTextView)array[2], (OyoSmartIconImageView)array[4], (OyoTextView)array[1]);
        // -1 is nonzero, so hasPendingBindings reports pending from construction until
        // executeBindings clears it.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    // clears the dirty flags; there is nothing to bind
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
