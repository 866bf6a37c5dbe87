package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the hotel_comparison_widget_view layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class HotelComparisonWidgetViewBinding extends ViewDataBinding {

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
        super(bindingComponent, root, 0);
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
