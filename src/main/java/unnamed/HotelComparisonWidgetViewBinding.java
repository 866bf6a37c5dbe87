package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the hotel_comparison_widget_view layout over HotelComparisonBinding, which holds
 * its tagged views (binding_1 to binding_19), and the views it binds by id; it has no variables, so
 * a rebind only clears the dirty flags.
 */
public class HotelComparisonWidgetViewBinding extends HotelComparisonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.hotel_v2.view.custom.HotelComparisonItemView hcvHotelComparisonsItem;
    public final com.lormevan.consumer.ui.view.OyoShimmerLayout hotelLoadingShimmer;
    public final com.lormevan.consumer.ui.view.OyoTextView recoHotelWidgetTitle;
    public final androidx.constraintlayout.widget.Group recoLodingViews;
    public final androidx.recyclerview.widget.RecyclerView rvHotelComparisonList;

    static {
        sViewsWithIds.put(R.id.rv_hotel_comparison_list, 20);
    }

    public HotelComparisonWidgetViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public HotelComparisonWidgetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.lormevan.consumer.hotel_v2.view.custom.HotelComparisonItemView) bindings[3],
                (com.lormevan.consumer.ui.view.OyoShimmerLayout) bindings[4], (View) bindings[5], (View) bindings[6], (android.widget.LinearLayout) bindings[7],
                (View) bindings[8], (View) bindings[9], (com.lormevan.consumer.ui.view.OyoTextView) bindings[10], (com.lormevan.consumer.ui.view.OyoTextView) bindings[11],
                (androidx.constraintlayout.widget.Group) bindings[12], (androidx.recyclerview.widget.RecyclerView) bindings[13], (View) bindings[14], (View) bindings[15],
                (View) bindings[16], (View) bindings[17], (View) bindings[18], (View) bindings[19]);
        this.hcvHotelComparisonsItem = (com.lormevan.consumer.hotel_v2.view.custom.HotelComparisonItemView) bindings[3];
        this.hotelLoadingShimmer = (com.lormevan.consumer.ui.view.OyoShimmerLayout) bindings[4];
        this.recoHotelWidgetTitle = (com.lormevan.consumer.ui.view.OyoTextView) bindings[10];
        this.recoLodingViews = (androidx.constraintlayout.widget.Group) bindings[12];
        this.rvHotelComparisonList = (androidx.recyclerview.widget.RecyclerView) bindings[20];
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
