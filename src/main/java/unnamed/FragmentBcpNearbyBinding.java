package unnamed;

import com.lormevan.consumer.bookingconfirmation.view.custom.BcpFragmentHeaderView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotelmap.ui.SearchNearPlaceView;

/**
 * Binding of layout fragment_bcp_nearby: the views its users reach by id.
 */
public class FragmentBcpNearbyBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_bcp_nearby_view, 1);
        sViewsWithIds.put(R.id.search_near_place_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.layout_bcp_nearby_sheet_container, 5);
    }

    public final BcpFragmentHeaderView headerBcpNearbyView;
    public final SearchNearPlaceView searchNearPlaceView;
    public final View loadingView;
    public final LinearLayout contentContainer;
    public final LinearLayout layoutBcpNearbySheetContainer;

    public FragmentBcpNearbyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBcpNearbyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerBcpNearbyView = (BcpFragmentHeaderView) bindings[1];
        this.searchNearPlaceView = (SearchNearPlaceView) bindings[2];
        this.loadingView = (View) bindings[3];
        this.contentContainer = (LinearLayout) bindings[4];
        this.layoutBcpNearbySheetContainer = (LinearLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
