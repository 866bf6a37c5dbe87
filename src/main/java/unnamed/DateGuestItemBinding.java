/*
 * Data binding for a date-and-guest row: it maps the layout's views, routes taps on four views
 * through numbered ViewClickListener instances into onSectionClick, and tracks pending work in
 * mDirtyFlags. Setters mark bits and request a rebind; executeBindings snapshots and clears the
 * bits, then attaches listeners on a full invalidation and copies the check-in date and room text
 * into the two text views when data changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestClickListener;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestDataBinding;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class DateGuestItemBinding extends DateGuestStickyBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots 5 to 9 in the bindings array passed to the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener dateClickListenerOne;
    public final View.OnClickListener dateClickListenerTwo;
    public final View.OnClickListener guestClickListenerOne;
    public final View.OnClickListener guestClickListenerTwo;
    /**
     * Bit 1 means the click listener changed, bit 2 the data, bit 4 a full invalidation; the
     * constructor's invalidateAll replaces the all-ones start value with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.lormevan.consumer.R.id.icon_guideline, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.seperator_left_guideline, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.separator, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.seperator_right_guideline, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.right_icon_guideline, 9);
    }

    public DateGuestItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 10 slots, one per index used in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DateGuestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleIconView) bindings[1], (ConstraintLayout) bindings[0], (SimpleIconView) bindings[3], (Guideline) bindings[5], (Guideline) bindings[9], (View) bindings[7], (Guideline) bindings[6], (Guideline) bindings[8], (OyoTextView) bindings[2], (OyoTextView) bindings[4]);
        closeIcon.setTag(null);
        container.setTag(null);
        actionIcon.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 lead to the date callback, 3 and 4 to the guest callback; executeBindings
        // attaches them to the close icon, title, action icon and subtitle in that order.
        dateClickListenerOne = new ViewClickListener(this, 1);
        dateClickListenerTwo = new ViewClickListener(this, 2);
        guestClickListenerOne = new ViewClickListener(this, 3);
        guestClickListenerTwo = new ViewClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 4 is enough: 4 also falls inside mask 6 in executeBindings, so a
            // full pass both attaches listeners and refreshes the texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onSectionClick(int sectionId, View v) {
        boolean flag = true;
        // Reads clickListener at tap time and does nothing when it is null; an unknown id returns
        // at once.
        switch(sectionId) {
            default:
                return;
            case 1:
                DateGuestClickListener listener = clickListener;
                if (listener == null) {
                    flag = false;
                }

                if (flag) {
                    listener.onDateSectionClick(0);
                    return;
                }
                break;
            case 2:
                DateGuestClickListener listener_1 = clickListener;
                if (listener_1 == null) {
                    flag = false;
                }

                if (flag) {
                    listener_1.onDateSectionClick(0);
                    return;
                }
                break;
            case 3:
                DateGuestClickListener listener_2 = clickListener;

                if (listener_2 == null) {
                    flag = false;
                }

                if (flag) {
                    listener_2.onGuestRoomSectionClick();
                    return;
                }
                break;
            case 4:
                DateGuestClickListener listener_3 = clickListener;

                if (listener_3 == null) {
                    flag = false;
                }

                if (flag) {
                    listener_3.onGuestRoomSectionClick();
                    return;
                }
        }
    }

    @Override
    public void setClickListener(DateGuestClickListener dateClickListener) {
        clickListener = dateClickListener;
        synchronized(this) {
            // Bit 1 lies outside both masks executeBindings tests, so a new listener needs no view
            // work; taps pick it up through onSectionClick.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setData(DateGuestDataBinding dateGuestData) {
        this.dateGuestData = dateGuestData;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // Bit 2 is inside mask 6, so the next executeBindings rereads both texts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        // Flags are copied and cleared under the lock, so setters called during the view work mark
        // new bits for a later pass instead of being lost.
        synchronized(this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DateGuestDataBinding dateGuestDataBinding = dateGuestData;
        String roomText = null;
        String checkInDate = null;
        long flags = l & 6;
        if(flags != 0) {
            // With null data both texts stay null and are still passed on, e.g. setData(null)
            // sends null to both text views.
            if (dateGuestDataBinding != null) {
                checkInDate = dateGuestDataBinding.getCheckInDate();
                roomText = dateGuestDataBinding.getRoomText();
            }
        }
        if ((l & 4) != 0) {
            closeIcon.setOnClickListener(dateClickListenerOne);
            actionIcon.setOnClickListener(guestClickListenerOne);
            titleText.setOnClickListener(dateClickListenerTwo);
            subtitleText.setOnClickListener(guestClickListenerTwo);
        }
        if(flags != 0) {
            TextViewUtils.setTextIfChanged(titleText, checkInDate);
            TextViewUtils.setTextIfChanged(subtitleText, roomText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, since the superclass was given 0 local fields, so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
}
