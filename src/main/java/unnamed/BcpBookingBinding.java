/*
 * Binds the booking widget layout to typed view references through the Android data binding
 * library. The static id table gives each tagged view its slot in the array that
 * ViewDataBinding.mapBindings fills from the inflated root. The three-argument constructor casts
 * each slot and hands it to BcpBookingWidgetBinding. Binding state lives in mDirtyFlags, guarded
 * by locking on the instance: the constructor ends with invalidateAll, which marks one pending bit
 * and requests a rebind, and executeBindings later clears the flags. No layout variables or
 * observable fields are bound, so a rebind changes no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BcpBookingBinding extends BcpBookingWidgetBinding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is kept for the
     * root, so the 43 ids fill slots 1 to 43 and the array needs 44 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and below the size passed to mapBindings. A new view needs
        // both a new entry here and a larger count in the two-argument constructor.
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_heading, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_title, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.container_bcp_booking_widget_price, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_id, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_id_value, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.smiv_bcp_booking_copy_id, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_info, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_info_header, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_hotel_name, 9);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_hotel_address, 10);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_info_divider, 11);
        // img1 and img2 land in slots 12 and 13, which the constructor passes on as the two
        // ImageView arguments.
        sViewsWithIds.put(com.lormevan.consumer.R.id.img1, 12);
        sViewsWithIds.put(com.lormevan.consumer.R.id.img2, 13);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_info_details, 14);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_container, 15);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_guest, 16);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_room_number, 17);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_room, 18);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_check_in_out, 19);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_checkin_title, 20);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_checkin_subtitle, 21);
        sViewsWithIds.put(com.lormevan.consumer.R.id.guideline_start, 22);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_dates_middle, 23);
        sViewsWithIds.put(com.lormevan.consumer.R.id.guideline_end, 24);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_checkout_title, 25);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_checkout_subtitle, 26);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_divider, 27);
        sViewsWithIds.put(com.lormevan.consumer.R.id.divider_bcp_booking_info, 28);
        sViewsWithIds.put(com.lormevan.consumer.R.id.rv_bcp_booking_vas_list, 29);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_ctas, 30);
        sViewsWithIds.put(com.lormevan.consumer.R.id.rv_bcp_booking_cta_list, 31);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_whatsapp, 32);
        sViewsWithIds.put(com.lormevan.consumer.R.id.smiv_bcp_booking_whatsapp_icon, 33);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_whatsapp_text, 34);
        sViewsWithIds.put(com.lormevan.consumer.R.id.right_barrier, 35);
        sViewsWithIds.put(com.lormevan.consumer.R.id.cb_bcp_booking_whatsapp, 36);
        sViewsWithIds.put(com.lormevan.consumer.R.id.pb_bcp_whatsapp_loader, 37);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_booking_gst, 38);
        sViewsWithIds.put(com.lormevan.consumer.R.id.smiv_bcp_booking_gst_icon, 39);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_gst_text, 40);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_gst_value, 41);
        sViewsWithIds.put(com.lormevan.consumer.R.id.gstn_barrier, 42);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_booking_gst_cta, 43);
    }

    /**
     * Starts as all bits set until invalidateAll() narrows it to a single pending bit.
     */
    public long mDirtyFlags = -1L;

    /**
     * Builds the bindings array from the root view and delegates. The 44 is the root slot plus the
     * 43 ids in sViewsWithIds.
     */
    public BcpBookingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order, so slot 36 comes first and
     * slot 0 second. For example, tv_bcp_booking_title sits in slot 2 and is passed as the
     * next-to-last argument. Each cast must match the view type in the layout, or construction
     * fails with a ClassCastException. The 0 after root is the count of observed local fields,
     * which is why onFieldChange never has work to do.
     */
    public BcpBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lormevan.consumer.hotel_v2.view.custom.ClickableCheckBox) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.Barrier) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.lormevan.consumer.ui.view.OyoConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.lormevan.consumer.ui.view.OyoProgressBar) bindings[37]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.lormevan.consumer.hotel_v2.view.custom.SmartIconView) bindings[6]
            , (com.lormevan.consumer.hotel_v2.view.custom.SmartIconView) bindings[39]
            , (com.lormevan.consumer.hotel_v2.view.custom.SmartIconView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[25]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[23]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[43]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[40]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[41]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[16]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[10]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[9]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[4]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[5]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[18]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[17]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[2]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[34]
        );
        // Clears the tag left on the root layout after mapping. setRootTag then attaches this
        // binding to the root view so the binding can be found from that view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Must come last, once every view field is set, because it schedules a rebind that works
        // against them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this matches executeBindings and hasPendingBindings, so flag reads and writes
        // from different threads don't interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it; until that runs, hasPendingBindings
        // reports true.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables in this layout, clearing the flags is the whole of a rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports pending work until executeBindings() clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange( final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


}
