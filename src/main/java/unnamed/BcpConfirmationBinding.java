package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpAnchorView;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBookingRatingView;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpProgressShimmerView;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpStatusView;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.OyoFrameLayout;

/**
 * Binding of layout fragment_booking_confirmation: the views the booking confirmation fragment reaches by id.
 */
public class BcpConfirmationBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_appbar_bcp, 1);
        sViewsWithIds.put(R.id.layout_bcp_header_placeholder, 2);
        sViewsWithIds.put(R.id.layout_bcp_widgets_container, 3);
        sViewsWithIds.put(R.id.view_bcp_status, 4);
        sViewsWithIds.put(R.id.view_bcp_anchor, 5);
        sViewsWithIds.put(R.id.rv_bcp_widgets, 6);
        sViewsWithIds.put(R.id.layout_bcp_sheet_container, 7);
        sViewsWithIds.put(R.id.bcp_rating_view, 8);
        sViewsWithIds.put(R.id.layout_bcp_fragment_container, 9);
        sViewsWithIds.put(R.id.shimmer_bcp_view, 10);
        sViewsWithIds.put(R.id.loader_bcp_view, 11);
    }

    public final AppBarLayout appBarLayout;
    public final FrameLayout contentFrame;
    public final ConstraintLayout layoutBcpWidgetsContainer;
    public final BcpStatusView viewBcpStatus;
    public final BcpAnchorView viewBcpAnchor;
    public final RecyclerView recyclerView;
    public final FrameLayout layoutBcpSheetContainer;
    public final BcpBookingRatingView bookingRatingView;
    public final OyoFrameLayout layoutBcpFragmentContainer;
    public final BcpProgressShimmerView progressShimmerView;
    public final LoaderView loaderView;

    public BcpConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BcpConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.contentFrame = (FrameLayout) bindings[2];
        this.layoutBcpWidgetsContainer = (ConstraintLayout) bindings[3];
        this.viewBcpStatus = (BcpStatusView) bindings[4];
        this.viewBcpAnchor = (BcpAnchorView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.layoutBcpSheetContainer = (FrameLayout) bindings[7];
        this.bookingRatingView = (BcpBookingRatingView) bindings[8];
        this.layoutBcpFragmentContainer = (OyoFrameLayout) bindings[9];
        this.progressShimmerView = (BcpProgressShimmerView) bindings[10];
        this.loaderView = (LoaderView) bindings[11];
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
