package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DatesGuestBinder;
import com.lormevan.consumer.hotel_v2.view.custom.HotelDateGuestLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * The hotel_dates_guests_view binding the mapper builds: its binder's title and message fill the two
 * texts, and the message shows only in corporate mode.
 */
public class HotelDatesGuestsViewBinding extends DatesGuestsWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.text_container, 1);
        sViewsWithIds.put(R.id.dates_guests_title, 2);
        sViewsWithIds.put(R.id.dates_guests_message, 3);
        sViewsWithIds.put(R.id.dates_guests_view, 4);
        sViewsWithIds.put(R.id.guests_room_tv, 5);
        sViewsWithIds.put(R.id.guest_number, 6);
        sViewsWithIds.put(R.id.corporate_mode_layout, 7);
        sViewsWithIds.put(R.id.corporate_mode_switch, 8);
        sViewsWithIds.put(R.id.corporate_full_detail_layout, 9);
        sViewsWithIds.put(R.id.corporate_name_tv, 10);
        sViewsWithIds.put(R.id.corporate_agent_tv, 11);
    }

    public HotelDatesGuestsViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public HotelDatesGuestsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (OyoTextView) bindings[2],
                (OyoTextView) bindings[3], (HotelDateGuestLayout) bindings[4], (OyoTextView) bindings[5],
                (EditText) bindings[6], (LinearLayout) bindings[7], (SwitchCompat) bindings[8],
                (LinearLayout) bindings[9], (OyoTextView) bindings[10], (OyoTextView) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBinder(DatesGuestBinder binder) {
        this.binder = binder;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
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
        DatesGuestBinder binder = this.binder;
        if (binder != null) {
            titleText.setText(binder.getTitle());
            messageText.setText(binder.getMessage());
            messageText.setVisibility(Boolean.TRUE.equals(binder.isCorporate()) ? View.VISIBLE : View.GONE);
        }
    }
}
