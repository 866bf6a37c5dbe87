/*
 * Data binding class for the nearby-search bottom sheet layout, which has views but no bound
 * variables. The first constructor maps the layout's eight view slots, with sViewsWithIds giving
 * each id its slot. The second constructor casts each slot to its view type for the parent, then
 * clears the container tag and schedules a first binding pass. The dirty flags only record whether
 * a pass is pending, since executeBindings has nothing to write.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.nearby.NearbySearchPlaceView;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class NearbySearchBottomSheetBinding extends NearbyTabsLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 7 here must match the casts in the three-argument constructor; slot 0 is not
     * listed and is cast to the LinearLayout container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.iv_bcp_nearby_bs_oyo, 1);
		sViewsWithIds.put(R.id.tv_bcp_nearby_bs_name, 2);
		sViewsWithIds.put(R.id.iv_bcp_nearby_bs_dest_icon, 3);
		sViewsWithIds.put(R.id.spv_bcp_nearby_bs, 4);
		sViewsWithIds.put(R.id.ll_bcp_nearby_bs_places_container, 5);
		sViewsWithIds.put(R.id.tablayout_bcp_nearby_bs, 6);
		sViewsWithIds.put(R.id.viewpager_bcp_nearby_bs, 7);
		sIncludes = null;
	}

    public NearbySearchBottomSheetBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that hasPendingBindings and executeBindings use, so a
            // concurrent read sees a consistent flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

	@Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

	@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public NearbySearchBottomSheetBinding(DataBindingComponent dataBindingComponent, View root,
                                           Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (LinearLayout) bindings[0], (SmartIconView) bindings[3], (UrlImageView) bindings[1], (LinearLayout) bindings[5],
                (NearbySearchPlaceView) bindings[4], (TabLayout) bindings[6], (OyoTextView) bindings[2], (ViewPager) bindings[7]);
        // Views
        this.container.setTag(null);
        // Set Root
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
