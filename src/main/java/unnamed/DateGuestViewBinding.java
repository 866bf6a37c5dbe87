/*
 * Binds a date-and-guest summary layout to a data model and a click listener. The constructor maps
 * the inflated views into an array, hands most of them to the base class, creates fifteen numbered
 * click listeners and marks the binding for a full rebind. executeBindings reads and clears the
 * dirty bits under a lock. Bit 0x4 attaches the listeners, and bit 0x1 or 0x4 copies the model's
 * strings into the text views. A click on an attached view comes back through onSectionClick with
 * its listener's number, which becomes a date-section or guest-and-room callback on the current
 * listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestClickListener;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestDataBinding;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Implements the click callback so that each numbered ViewClickListener reports back to
 * onSectionClick. The view fields, dateGuestData and clickListener are inherited, since this class
 * does not declare them.
 */
public class DateGuestViewBinding extends BindingBase implements ViewClickListener.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that get no bound values to slots 17 to 27 of the bindings array, so
     * mapBindings puts each of those views at that index for the constructor to read.
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_guest_view_container, 17);
        sViewsWithIds.put(R.id.icon_guideline, 18);
        sViewsWithIds.put(R.id.seperator_left_guideline, 19);
        sViewsWithIds.put(R.id.separator, 20);
        sViewsWithIds.put(R.id.seperator_right_guideline, 21);
        sViewsWithIds.put(R.id.right_icon_guideline, 22);
        sViewsWithIds.put(R.id.guest_bg_line, 23);
        sViewsWithIds.put(R.id.new_date_guest_view_container, 24);
        sViewsWithIds.put(R.id.date_container, 25);
        sViewsWithIds.put(R.id.line_view, 26);
        sViewsWithIds.put(R.id.guest_room_container, 27);
    }

    /**
     * Comes from slot 0 and is the only mapped view kept here rather than passed to the base
     * class.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Each listener is built with the number in its field name, and that number is the sourceId
     * seen by onSectionClick.
     */
    public final View.OnClickListener sectionClickListener15;
    public final View.OnClickListener sectionClickListener11;
    public final View.OnClickListener sectionClickListener6;
    public final View.OnClickListener sectionClickListener2;
    public final View.OnClickListener sectionClickListener12;
    public final View.OnClickListener sectionClickListener9;
    public final View.OnClickListener sectionClickListener5;
    public final View.OnClickListener sectionClickListener1;
    public final View.OnClickListener sectionClickListener13;
    public final View.OnClickListener sectionClickListener8;
    public final View.OnClickListener sectionClickListener4;
    public final View.OnClickListener sectionClickListener14;
    public final View.OnClickListener sectionClickListener10;
    public final View.OnClickListener sectionClickListener7;
    public final View.OnClickListener sectionClickListener3;
    /**
     * Bit 0x1 means the model changed, 0x2 means the listener changed and 0x4 means a full rebind.
     * The constructor starts with all bits set.
     */
    public long mDirtyFlags;

    /**
     * mapBindings walks the root and fills a 28-slot array, one more than the highest index, 27,
     * used in sViewsWithIds.
     */
    public DateGuestViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the view type expected by the matching base-class parameter. The order
     * of arguments must follow that parameter list, and a slot holding a different view type fails
     * with ClassCastException.
     */
    public DateGuestViewBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (SimpleIconView) bindings[1], (android.widget.TextView) bindings[9],
                (OyoTextView) bindings[13], (OyoConstraintLayout) bindings[25],
                (OyoConstraintLayout) bindings[17], (View) bindings[23],
                (android.widget.TextView) bindings[15], (SimpleIconView) bindings[4],
                (OyoConstraintLayout) bindings[27], (android.widget.TextView) bindings[16],
                (Guideline) bindings[18], (View) bindings[26],
                (OyoLinearLayout) bindings[24], (OyoTextView) bindings[10],
                (Guideline) bindings[22], (TextView) bindings[14],
                (View) bindings[20], (Guideline) bindings[19],
                (Guideline) bindings[21], (OyoTextView) bindings[2],
                (OyoTextView) bindings[3], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8], (OyoTextView) bindings[11],
                (TextView) bindings[12], (OyoTextView) bindings[6],
                (OyoTextView) bindings[5]
        );
        // All bits are set while the views are wired up, and invalidateAll at the end narrows this
        // to 0x4.
        this.mDirtyFlags = -1L;
        // Clears the tag on each bound view once mapBindings has placed it in the array.
        this.dateIcon.setTag(null);
        this.checkInEdit.setTag(null);
        this.checkOutEdit.setTag(null);
        this.guestText.setTag(null);
        this.guestIcon.setTag(null);
        this.roomGuestEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nightCountText.setTag(null);
        this.roomText.setTag(null);
        this.checkInDate.setTag(null);
        this.checkInTime.setTag(null);
        this.checkInDateLabel.setTag(null);
        this.checkInTimeLabel.setTag(null);
        this.checkOutDate.setTag(null);
        this.checkOutTime.setTag(null);
        this.guestLabel.setTag(null);
        this.roomLabel.setTag(null);
        // Associates this binding object with the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Each id here must match a case in onSectionClick. Ids 1, 2, 3, 7, 8, 9 report date section
        // 0, ids 10, 11, 12 report date section 1, and the rest report the guest and room section.
        this.sectionClickListener15 = new ViewClickListener(this, 15);
        this.sectionClickListener11 = new ViewClickListener(this, 11);
        this.sectionClickListener6 = new ViewClickListener(this, 6);
        this.sectionClickListener2 = new ViewClickListener(this, 2);
        this.sectionClickListener12 = new ViewClickListener(this, 12);
        this.sectionClickListener9 = new ViewClickListener(this, 9);
        this.sectionClickListener5 = new ViewClickListener(this, 5);
        this.sectionClickListener1 = new ViewClickListener(this, 1);
        this.sectionClickListener13 = new ViewClickListener(this, 13);
        this.sectionClickListener8 = new ViewClickListener(this, 8);
        this.sectionClickListener4 = new ViewClickListener(this, 4);
        this.sectionClickListener14 = new ViewClickListener(this, 14);
        this.sectionClickListener10 = new ViewClickListener(this, 10);
        this.sectionClickListener7 = new ViewClickListener(this, 7);
        this.sectionClickListener3 = new ViewClickListener(this, 3);
        // Must come after the listeners are created, because the first executeBindings pass
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing. This drops nothing, because 0x4 alone enters
     * both the listener branch and the text branch of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * The constructor registers zero observable local fields, so no field change ever asks for a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes to the views, doing only the work that the dirty bits taken in this
     * pass call for.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setter that runs concurrently
        // either lands in this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String checkInEditValue = null;
        String roomGuestEditValue = null;
        String checkInDateValue = null;
        String checkOutEditValue = null;
        String checkInTimeValue = null;
        String roomTextValue = null;
        String checkOutTimeValue = null;
        String checkOutDateValue = null;
        String nightCountValue = null;
        String guestTextValue = null;
        DateGuestDataBinding binding = this.dateGuestData;
        // The model is read only when the model or everything is dirty. With a null model every
        // value stays null, and the text views are given null text.
        if ((dirtyFlags & (0x1L | 0x4L)) != 0) {
            if (binding != null) {
                roomGuestEditValue = binding.getRoomGuestEdit();
                checkInEditValue = binding.getCheckInEdit();
                checkInDateValue = binding.getCheckInDate();
                checkOutEditValue = binding.getCheckOutEdit();
                checkInTimeValue = binding.getCheckInTime();
                roomTextValue = binding.getRoomText();
                checkOutTimeValue = binding.getCheckOutTime();
                checkOutDateValue = binding.getCheckOutDate();
                nightCountValue = binding.getNightCountTextShort();
                guestTextValue = binding.getGuestText();
            }
        }
        // Listeners are attached only on a full rebind. For example, after setBinding alone the
        // flags are 0x1 and this block is skipped, because the listeners are already in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dateIcon.setOnClickListener(this.sectionClickListener1);
            this.checkInEdit.setOnClickListener(this.sectionClickListener9);
            this.checkOutEdit.setOnClickListener(this.sectionClickListener12);
            this.guestText.setOnClickListener(this.sectionClickListener14);
            this.guestIcon.setOnClickListener(this.sectionClickListener4);
            this.roomGuestEdit.setOnClickListener(this.sectionClickListener15);
            this.roomText.setOnClickListener(this.sectionClickListener13);
            this.checkInDate.setOnClickListener(this.sectionClickListener2);
            this.checkInTime.setOnClickListener(this.sectionClickListener3);
            this.checkInDateLabel.setOnClickListener(this.sectionClickListener7);
            this.checkInTimeLabel.setOnClickListener(this.sectionClickListener8);
            this.checkOutDate.setOnClickListener(this.sectionClickListener10);
            this.checkOutTime.setOnClickListener(this.sectionClickListener11);
            this.guestLabel.setOnClickListener(this.sectionClickListener6);
            this.roomLabel.setOnClickListener(this.sectionClickListener5);
        }
        // Some strings go to two views: the check-in date and time go to both the value view and
        // its label, the guest text goes to guestText and guestLabel, and the room text goes to
        // roomText and roomLabel.
        if ((dirtyFlags & (0x1L | 0x4L)) != 0) {
            TextViewUtils.setTextIfChanged(this.checkInEdit, checkInEditValue);
            TextViewUtils.setTextIfChanged(this.checkOutEdit, checkOutEditValue);
            TextViewUtils.setTextIfChanged(this.guestText, guestTextValue);
            TextViewUtils.setTextIfChanged(this.roomGuestEdit, roomGuestEditValue);
            TextViewUtils.setTextIfChanged(this.nightCountText, nightCountValue);
            TextViewUtils.setTextIfChanged(this.roomText, roomTextValue);
            TextViewUtils.setTextIfChanged(this.checkInDate, checkInDateValue);
            TextViewUtils.setTextIfChanged(this.checkInTime, checkInTimeValue);
            TextViewUtils.setTextIfChanged(this.checkInDateLabel, checkInDateValue);
            TextViewUtils.setTextIfChanged(this.checkInTimeLabel, checkInTimeValue);
            TextViewUtils.setTextIfChanged(this.checkOutDate, checkOutDateValue);
            TextViewUtils.setTextIfChanged(this.checkOutTime, checkOutTimeValue);
            TextViewUtils.setTextIfChanged(this.guestLabel, guestTextValue);
            TextViewUtils.setTextIfChanged(this.roomLabel, roomTextValue);
        }
    }

    /**
     * The listener is read at click time, so one set after binding takes effect at once, and a
     * click with no listener set does nothing. For example, checkOutDate carries listener 10 and
     * reports onDateSectionClick(1), while checkInDate carries listener 2 and reports
     * onDateSectionClick(0).
     */
    @Override
    public final void onSectionClick(int sourceId, View view) {
        // A sourceId outside 1 to 15 matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    // Listener 1 is on dateIcon. Cases 2, 3, 7, 8 and 9 also report 0, and they
                    // belong to checkInDate, checkInTime, checkInDateLabel, checkInTimeLabel and
                    // checkInEdit.
                    listener.onDateSectionClick(0);
                }
                break;
            }
            case 2: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onDateSectionClick(0);
                }
                break;
            }
            case 3: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onDateSectionClick(0);
                }
                break;
            }
            case 4: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    // Listener 4 is on guestIcon. Cases 5, 6, 13, 14 and 15 belong to roomLabel,
                    // guestLabel, roomText, guestText and roomGuestEdit.
                    listener.onGuestRoomSectionClick();
                }
                break;
            }
            case 5: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onGuestRoomSectionClick();
                }
                break;
            }
            case 6: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onGuestRoomSectionClick();
                }
                break;
            }
            case 7: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onDateSectionClick(0);
                }
                break;
            }
            case 8: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onDateSectionClick(0);
                }
                break;
            }
            case 9: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onDateSectionClick(0);
                }
                break;
            }
            case 10: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    // Listener 10 is on checkOutDate. Cases 11 and 12 belong to checkOutTime and
                    // checkOutEdit.
                    listener.onDateSectionClick(1);
                }
                break;
            }
            case 11: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onDateSectionClick(1);
                }
                break;
            }
            case 12: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onDateSectionClick(1);
                }
                break;
            }
            case 13: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onGuestRoomSectionClick();
                }
                break;
            }
            case 14: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onGuestRoomSectionClick();
                }
                break;
            }
            case 15: {
                DateGuestClickListener listener = this.clickListener;
                boolean hasListener = (listener != null);
                if (hasListener) {
                    listener.onGuestRoomSectionClick();
                }
                break;
            }
        }
    }

    /**
     * Reports pending work while any bit is set, including 0x2, which executeBindings clears but
     * has no branch for.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }


    /**
     * Stores the listener before setting bit 0x2. notifyPropertyChanged(3) tells observers that
     * binding variable 3 changed. The new listener takes effect through onSectionClick reading the
     * field, not through executeBindings.
     */
    @Override
    public void setListener(DateGuestClickListener Listener) {
        this.clickListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    /**
     * Setting bit 0x1 makes the next executeBindings copy this model's strings into the views.
     * notifyPropertyChanged(6) reports binding variable 6 as changed.
     */
    @Override
    public void setBinding(DateGuestDataBinding Binding) {
        this.dateGuestData = Binding;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
