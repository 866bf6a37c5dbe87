/*
 * Binds a hotel review widget that includes a nested hotel_rating_view binding and counts that
 * binding's state as its own. The static tables place the included layout in slot 1 and five plain
 * views in slots 2 to 6, with slot 0 for the root. The long constructor hands the slots to the
 * parent and registers the nested binding. invalidateAll, executeBindings and hasPendingBindings
 * each pass through to the nested binding, and a change reported by the nested binding sets dirty
 * bit 0x1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.widgets.view.HorizontalReviewImageWidgetView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class HotelReviewBinding extends HotelRatingReviewWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // The size 7 matches the mapBindings slot count. The include is declared under index 0,
        // the root, and its binding lands in slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0,
            new String[] {"hotel_rating_view"},
            new int[] {1},
            new int[] {R.layout.hotel_rating_view});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.review_images_horizontal, 2);
        VIEW_ID_MAP.put(R.id.review_item_view_ll, 3);
        VIEW_ID_MAP.put(R.id.see_all_reviews_tv, 4);
        VIEW_ID_MAP.put(R.id.see_all_review_button, 5);
        VIEW_ID_MAP.put(R.id.see_all_review_button_tv, 6);
    }

    /**
     * Bit 0x1 marks a change reported by the nested rating binding, and bit 0x2 marks a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;
    public final OyoConstraintLayout rootLayout;

    public HotelReviewBinding(DataBindingComponent component, View root) {
        this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 7, INCLUDES, VIEW_ID_MAP)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set here; 0x1 is left for changes that come from the included binding.
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so it rebinds together with this one.
        ratingHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included rating binding, the only watched field, because the
        // constructor passes a count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingViewModel((HotelRatingViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRatingViewModel(HotelRatingViewBinding RatingViewModel, int fieldId) {
        // Only field id 0 marks this binding dirty; any other field id returns false and leaves
        // the flags alone.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the nested layout's pending bindings after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(ratingHeader);
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending work here.
        if (ratingHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public HotelReviewBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings) {
        super(component, root, 1
            , (HotelRatingViewBinding) bindings[1]
            , (HorizontalReviewImageWidgetView) bindings[2]
            , (LinearLayout) bindings[3]
            , (OyoLinearLayout) bindings[5]
            , (OyoTextView) bindings[6]
            , (OyoTextView) bindings[4]
            );
        // rootLayout is slot 0, the root found without an id.
        rootLayout = (OyoConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers the rating header as contained in this binding.
        setContainedBinding(ratingHeader);
        setRootTag(root);
        invalidateAll();
    }
}
