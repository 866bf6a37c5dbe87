package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for the activity_bookings layout: the views it binds by id; it has no variables, so a
 * rebind only clears the dirty flags.
 */
public class ActivityBookingsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final View mainContent;
    public final CheckBox modeSwitch;
    public final OyoTextView modeLabel;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final View errorView;
    public final View loadingView;
    public final OyoTextView headerLabel;
    public final View navigationView;
    public final View retryButton;
    public final View contentRoot;

    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.mode_switch, 2);
        sViewsWithIds.put(R.id.mode_label, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.error_view, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.header_label, 8);
        sViewsWithIds.put(R.id.navigation_view, 9);
        sViewsWithIds.put(R.id.retry_button, 10);
        sViewsWithIds.put(R.id.content_root, 11);
    }

    public ActivityBookingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityBookingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mainContent = (View) bindings[1];
        this.modeSwitch = (CheckBox) bindings[2];
        this.modeLabel = (OyoTextView) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.errorView = (View) bindings[6];
        this.loadingView = (View) bindings[7];
        this.headerLabel = (OyoTextView) bindings[8];
        this.navigationView = (View) bindings[9];
        this.retryButton = (View) bindings[10];
        this.contentRoot = (View) bindings[11];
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
