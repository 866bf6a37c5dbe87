package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the room_widget_layout_v2 layout: the views it binds by id; it has no variables,
 * so a rebind only clears the dirty flags.
 */
public class RoomWidgetLayoutV2Binding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView roomTitle;
    public final TextView childrenInfo;
    public final com.lormevan.consumer.ui.view.SimpleIconView deleteIcon;
    public final com.lormevan.consumer.ui.view.OyoSwitch switchChildren;
    public final FrameLayout cbChildrenContainer;
    public final com.lormevan.consumer.ui.view.ExpandView childrenContainer;
    public final com.lormevan.consumer.ui.view.SimpleIconView btnIncrease;
    public final com.lormevan.consumer.ui.view.SimpleIconView btnDecrease;
    public final com.lormevan.consumer.ui.view.BaseTextView childrenCount;
    public final com.lormevan.consumer.ui.view.OyoTextView roomSingleOccupancyDesc;
    public final Space space;
    public final com.lormevan.consumer.ui.view.SimpleIconView btnIncreaseGuest;
    public final com.lormevan.consumer.ui.view.SimpleIconView btnDecreaseGuest;
    public final com.lormevan.consumer.ui.view.BaseTextView adultCount;

    static {
        sViewsWithIds.put(R.id.room_title, 1);
        sViewsWithIds.put(R.id.children_info, 2);
        sViewsWithIds.put(R.id.delete_icon, 3);
        sViewsWithIds.put(R.id.switch_children, 4);
        sViewsWithIds.put(R.id.cb_children_container, 5);
        sViewsWithIds.put(R.id.children_container, 6);
        sViewsWithIds.put(R.id.btn_increase, 7);
        sViewsWithIds.put(R.id.btn_decrease, 8);
        sViewsWithIds.put(R.id.children_count, 9);
        sViewsWithIds.put(R.id.room_single_occupancy_desc, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.btn_increase_guest, 12);
        sViewsWithIds.put(R.id.btn_decrease_guest, 13);
        sViewsWithIds.put(R.id.adult_count, 14);
    }

    public RoomWidgetLayoutV2Binding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public RoomWidgetLayoutV2Binding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0);
        this.roomTitle = (TextView) bindings[1];
        this.childrenInfo = (TextView) bindings[2];
        this.deleteIcon = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[3];
        this.switchChildren = (com.lormevan.consumer.ui.view.OyoSwitch) bindings[4];
        this.cbChildrenContainer = (FrameLayout) bindings[5];
        this.childrenContainer = (com.lormevan.consumer.ui.view.ExpandView) bindings[6];
        this.btnIncrease = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[7];
        this.btnDecrease = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[8];
        this.childrenCount = (com.lormevan.consumer.ui.view.BaseTextView) bindings[9];
        this.roomSingleOccupancyDesc = (com.lormevan.consumer.ui.view.OyoTextView) bindings[10];
        this.space = (Space) bindings[11];
        this.btnIncreaseGuest = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[12];
        this.btnDecreaseGuest = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[13];
        this.adultCount = (com.lormevan.consumer.ui.view.BaseTextView) bindings[14];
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
