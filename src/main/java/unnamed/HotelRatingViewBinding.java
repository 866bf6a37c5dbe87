package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.RatingDetailV2View;
import com.lormevan.consumer.hotel_v2.view.custom.RatingDetailView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for hotel_rating_view, the rating header of the hotel page's rating-review widget: the
 * classic ratings block and the V2 block with its review summary; it has no variables.
 */
public class HotelRatingViewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout ratingsLayout;
    public final OyoTextView title;
    public final RatingDetailView ratingsView;
    public final LinearLayout ratingsV2Layout;
    public final OyoTextView titleV2;
    public final RatingDetailV2View ratingsV2View;
    public final View reviewsSummaryView;
    public final View ratingExtraView;
    public final View ratingExtraActionView;

    static {
        sViewsWithIds.put(R.id.ratings_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ratings_view, 3);
        sViewsWithIds.put(R.id.ratings_v2_layout, 4);
        sViewsWithIds.put(R.id.title_v2, 5);
        sViewsWithIds.put(R.id.ratings_v2_view, 6);
        sViewsWithIds.put(R.id.reviews_summary_view, 7);
        sViewsWithIds.put(R.id.rating_extra_view, 8);
        sViewsWithIds.put(R.id.rating_extra_action_view, 9);
    }

    public HotelRatingViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public HotelRatingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ratingsLayout = (LinearLayout) bindings[1];
        this.title = (OyoTextView) bindings[2];
        this.ratingsView = (RatingDetailView) bindings[3];
        this.ratingsV2Layout = (LinearLayout) bindings[4];
        this.titleV2 = (OyoTextView) bindings[5];
        this.ratingsV2View = (RatingDetailV2View) bindings[6];
        this.reviewsSummaryView = (View) bindings[7];
        this.ratingExtraView = (View) bindings[8];
        this.ratingExtraActionView = (View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
