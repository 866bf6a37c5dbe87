/*
 * Binding for a review layout whose root is a ScrollView. mapBindings collects the root and eight
 * tagged views into an array, which is split between the superclass's fields and scrollView. There
 * are no bound variables, so dirtyFlags only tracks whether a first pass is pending: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class HotelReviewItemBinding extends ReviewImageDetailsBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids take slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ScrollView scrollView;

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before invalidateAll
     * runs in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.review_image, 1);
        sViewsWithIds.put(R.id.report_icon_text, 2);
        sViewsWithIds.put(R.id.image_recycler_view, 3);
        sViewsWithIds.put(R.id.reviewer_name, 4);
        sViewsWithIds.put(R.id.user_rating_bar, 5);
        sViewsWithIds.put(R.id.rating_date_tv, 6);
        sViewsWithIds.put(R.id.verified_stays_logo, 7);
        sViewsWithIds.put(R.id.rating_desc_tv, 8);
    }

    public HotelReviewItemBinding(DataBindingComponent bindingComponent,
                                  View root) {

        // The 9 passed to mapBindings is the array size: root at index 0 plus the eight ids
        // registered above.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public HotelReviewItemBinding(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings
    ) {
        // Each slot is cast to the type at that parameter position of the superclass. For example,
        // bindings[3] is the RecyclerView and bindings[5] is the RatingBar. A wrong index fails
        // with ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (OyoTextView) bindings[6],
                (OyoTextView) bindings[8], (IconTextView) bindings[2], (UrlImageView) bindings[1],
                (OyoTextView) bindings[4], (RatingBar) bindings[5], (IconTextView) bindings[7]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there are no variables to track separately.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; it is synchronized with invalidateAll so a concurrent invalidate
        // is not lost half-way.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
