/*
 * Data binding for a review image item: a root OyoLinearLayout, the review image and a "view all"
 * text label. mapBindings fills three slots by view id, with the root at slot 0. These slots are
 * cast and passed to HotelReviewImagesBinding. Nothing is bound, so the rebind cycle only sets and
 * clears mDirtyFlags under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ItemReviewBinding extends HotelReviewImagesBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 for the image and label ids; slot 0 is the root, so the array has three
     * entries.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.review_image, 1);
        sparseIntArray.put(R.id.view_all_text_label, 2);
    }

    public ItemReviewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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

    public ItemReviewBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The root arrives at slot 0 and is reached afterwards as container in the superclass.
        super(bindingComponent, view, 0, (OyoLinearLayout) objArr[0], (UrlImageView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        // Overwrites the -1 set just above with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
