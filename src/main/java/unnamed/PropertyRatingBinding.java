/*
 * Binding class for a layout whose root is a LinearLayout. The static table maps four child view
 * ids to slots 1–4 of the array from mapBindings, with slot 0 being the root. The constructor
 * passes those views to the parent binding. No fields are observed, so executeBindings only clears
 * the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RatingAnimStarLayout;

public class PropertyRatingBinding extends CheckoutFeedbackCollectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mRootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.property_name, 2);
        sViewsWithIds.put(R.id.rating_view, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
    }

    public PropertyRatingBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is the bindings array size: the root plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is guarded by this lock in every method that reads or writes it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PropertyRatingBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots go in the parent's parameter order: name 2, rating 3, subtitle 4, title 1.
        super(bindingComponent, view, 0, (OyoTextView) objArr[2], (RatingAnimStarLayout) objArr[3], (OyoTextView) objArr[4], (OyoTextView) objArr[1]);
        // -1 marks everything dirty until invalidateAll sets 1 and schedules a rebind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mRootView = linearLayout;
        // Clears the root's tag before setRootTag attaches this binding.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
