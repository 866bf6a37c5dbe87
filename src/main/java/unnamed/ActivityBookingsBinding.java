package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for the activity_bookings layout: the views it binds by id; it has no variables, so a
 * rebind only clears the dirty flags.
 */
public class ActivityBookingsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout mainContent;
    public final OyoSwitch modeSwitch;
    public final OyoTextView modeLabel;
    public final OyoViewPager viewPager;
    public final TabLayout tabLayout;
    public final View errorView;
    public final OyoProgressBar loadingView;
    public final OyoTextView headerLabel;
    public final OyoBottomNavigationView navigationView;
    public final View retryButton;
    public final View contentRoot;
    public final OyoTextView errorText;
    public final LayoutBookingEmptyViewBinding emptyView;

    static {
        sIncludes.setIncludes(0, new String[] {"layout_booking_empty_view"}, new int[] {13},
                new int[] {R.layout.layout_booking_empty_view});
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.mode_switch, 2);
        sViewsWithIds.put(R.id.mode_label, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.error_view, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.header_label, 8);
        sViewsWithIds.put(R.id.navigation_view, 9);
        sViewsWithIds.put(R.id.tv_retry, 10);
        sViewsWithIds.put(R.id.content_root, 11);
        sViewsWithIds.put(R.id.error_text, 12);
    }

    public ActivityBookingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityBookingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mainContent = (LinearLayout) bindings[1];
        this.modeSwitch = (OyoSwitch) bindings[2];
        this.modeLabel = (OyoTextView) bindings[3];
        this.viewPager = (OyoViewPager) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.errorView = (View) bindings[6];
        this.loadingView = (OyoProgressBar) bindings[7];
        this.headerLabel = (OyoTextView) bindings[8];
        this.navigationView = (OyoBottomNavigationView) bindings[9];
        this.retryButton = (View) bindings[10];
        this.contentRoot = (View) bindings[11];
        this.errorText = (OyoTextView) bindings[12];
        this.emptyView = (LayoutBookingEmptyViewBinding) bindings[13];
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
