package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the calendar_pager_layout_v2 layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class CalendarPagerLayoutV2Binding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final View calendar;
    public final LinearLayout calendarContainer;
    public final View roomsSummary;
    public final View ctaText;
    public final View nightsText;
    public final LinearLayout infoContainer;
    public final View toolbar;
    public final View expandIcon;
    public final com.lormevan.consumer.ui.view.OyoTextView checkInText;
    public final com.lormevan.consumer.ui.view.OyoTextView checkOutText;

    static {
        sViewsWithIds.put(R.id.calendar, 1);
        sViewsWithIds.put(R.id.calendar_container, 2);
        sViewsWithIds.put(R.id.rooms_summary, 3);
        sViewsWithIds.put(R.id.cta_text, 4);
        sViewsWithIds.put(R.id.nights_text, 5);
        sViewsWithIds.put(R.id.info_container, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.expand_icon, 8);
        sViewsWithIds.put(R.id.check_in_text, 9);
        sViewsWithIds.put(R.id.check_out_text, 10);
    }

    public CalendarPagerLayoutV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CalendarPagerLayoutV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.calendar = (View) bindings[1];
        this.calendarContainer = (LinearLayout) bindings[2];
        this.roomsSummary = (View) bindings[3];
        this.ctaText = (View) bindings[4];
        this.nightsText = (View) bindings[5];
        this.infoContainer = (LinearLayout) bindings[6];
        this.toolbar = (View) bindings[7];
        this.expandIcon = (View) bindings[8];
        this.checkInText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[9];
        this.checkOutText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[10];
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
