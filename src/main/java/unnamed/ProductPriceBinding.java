/*
 * Data binding for a product price card with no bound variables: it only maps layout views into
 * the fields of MrcListingItemViewBinding and tracks a dirty flag. The static table assigns the
 * id-based views slots 4 to 7 of an 8-slot array. The constructor casts each slot into the
 * parent's fields, and executeBindings has nothing to write, so it just clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ProductPriceBinding extends MrcListingItemViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts nonzero, so the binding counts as pending even before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.sold_out_container, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.actual_price, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.slasher_price, 7);
    }

    public ProductPriceBinding(DataBindingComponent dataBindingComponent, View[] views) {
        // 8 is the slot count; slots 0 to 3 come from tagged views and slots 4 to 7 from the id
        // table.
        this(dataBindingComponent, views, ViewDataBinding.mapBindings(dataBindingComponent, views, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }
    public ProductPriceBinding(DataBindingComponent dataBindingComponent, View[] views, Object[] bindings) {
        super(dataBindingComponent, views[0], 0,
                (OyoTextView)bindings[6],
                (UrlImageView)bindings[4],
                (CardView)bindings[0],
                (LinearLayout)bindings[3],
                (OyoTextView)bindings[7],
                (OyoTextView)bindings[5],
                (OyoTextView)bindings[2],
                (OyoTextView)bindings[1]);
        // Clears the tags that data binding used to find these views during mapping.
        cardView.setTag(null);
        containerLayout.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        setRootTag(views);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }
}
