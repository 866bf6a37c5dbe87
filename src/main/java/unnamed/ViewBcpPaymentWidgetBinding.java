/*
 * Binds the payment widget layout: one mapBindings pass finds the root linear layout and 51 child
 * views by id, and the constructor hands the children to the base binding in that binding's own
 * parameter order while keeping the root here. The binding evaluates no expressions and watches no
 * fields; its dirty flag only records that a rebind was requested, set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings, each under the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class ViewBcpPaymentWidgetBinding extends BookingPaymentWidgetBinding {

    /**
     * No included layouts are declared to mapBindings, so none are bound as nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Child view id to slot index in the bindings array, filled once in the static block; slots 1
     * to 51 are each used once and slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Root view from slot 0, kept here because the base constructor receives only the child views.
     */
    public final LinearLayout rootLayout;
    /**
     * Nonzero while a rebind is pending; guarded by synchronizing on this binding.
     */
    public long dirtyFlags;

    static {
        // Slot numbers follow the order of this table, not the order of the base constructor's
        // parameters.
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_title, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_corporate_info, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_corporate_status, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_corporate_info, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_payment_status, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_status, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.smiv_bcp_pricing_status_image, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_pricing_status_timer, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.smiv_bcp_pricing_status_timer_image, 9);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_timer, 10);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_prepaid_discount, 11);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_prepaid_title, 12);
        sViewsWithIds.put(com.lormevan.consumer.R.id.prepaid_layout_barrier, 13);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_prepaid_subtitle, 14);
        sViewsWithIds.put(com.lormevan.consumer.R.id.rv_bcp_pricing_payable_list, 15);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_payment_already_paid, 16);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_already_paid_title, 17);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_already_paid_cta, 18);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_pricing_details_view, 19);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_details_text, 20);
        sViewsWithIds.put(com.lormevan.consumer.R.id.bcp_pricing_details_layout, 21);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_details_slasher_price, 22);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_details_payable_price, 23);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_details_tax, 24);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_details_icon_up, 25);
        sViewsWithIds.put(com.lormevan.consumer.R.id.rv_bcp_pricing_details_list, 26);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_payment_advance, 27);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_advance_title, 28);
        sViewsWithIds.put(com.lormevan.consumer.R.id.et_bcp_pricing_advance_pay, 29);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_payment_saved_card, 30);
        sViewsWithIds.put(com.lormevan.consumer.R.id.view_bcp_saved_card_top, 31);
        sViewsWithIds.put(com.lormevan.consumer.R.id.view_bcp_saved_card_title, 32);
        sViewsWithIds.put(com.lormevan.consumer.R.id.barrier_bcp_pricing_saved_card, 33);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_saved_card_number, 34);
        sViewsWithIds.put(com.lormevan.consumer.R.id.smiv_bcp_pricing_saved_card_img, 35);
        sViewsWithIds.put(com.lormevan.consumer.R.id.et_bcp_pricing_saved_card_cvv, 36);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_pricing_saved_card_error, 37);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_book_btn_cta, 38);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_book_btn_cta_title, 39);
        sViewsWithIds.put(com.lormevan.consumer.R.id.progress_bcp_book_btn, 40);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_other_payment_methods, 41);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_other_payment_methods_title, 42);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_other_payment_methods_subtitle, 43);
        sViewsWithIds.put(com.lormevan.consumer.R.id.smiv_bcp_other_payment_methods_icon, 44);
        sViewsWithIds.put(com.lormevan.consumer.R.id.progress_bcp_payment_methods, 45);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_pricing_offers, 46);
        sViewsWithIds.put(com.lormevan.consumer.R.id.smiv_bcp_pricing_offer_image, 47);
        sViewsWithIds.put(com.lormevan.consumer.R.id.flow_layout_bcp_pricing_offers, 48);
        sViewsWithIds.put(com.lormevan.consumer.R.id.barrier, 49);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_bcp_payment_view_offers, 50);
        sViewsWithIds.put(com.lormevan.consumer.R.id.opb_pricing_btn, 51);
    }

    public ViewBcpPaymentWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // 52 slots: the root at 0 plus the 51 ids above; a view id absent from the inflated root
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, includedLayouts, sViewsWithIds));
    }

    public ViewBcpPaymentWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot indices jump around:
        // the first two are the barriers at 49 and 33, and slot 31 comes last as a plain View.
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (Barrier)bindings[49], (Barrier)bindings[33], (FlexboxLayout)bindings[21], (OyoEditText)bindings[29], (OyoEditText)bindings[36], (FlowLayout)bindings[48], (OyoLinearLayout)bindings[38], (LinearLayout)bindings[2], (ConstraintLayout)bindings[41], (ConstraintLayout)bindings[27], (ConstraintLayout)bindings[16], (ConstraintLayout)bindings[30], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[11], (OyoConstraintLayout)bindings[19], (OyoConstraintLayout)bindings[46], (OyoLinearLayout)bindings[8], (OyoProgressBar)bindings[51], (Barrier)bindings[13], (OyoProgressBar)bindings[40], (OyoProgressBar)bindings[45], (RecyclerView)bindings[26], (RecyclerView)bindings[15], (SmartIconView)bindings[44], (SmartIconView)bindings[47], (SmartIconView)bindings[35], (SmartIconView)bindings[7], (SmartIconView)bindings[9], (OyoTextView)bindings[39], (OyoTextView)bindings[4], (OyoTextView)bindings[3], (OyoTextView)bindings[43], (OyoTextView)bindings[42], (OyoTextView)bindings[50], (OyoTextView)bindings[14], (OyoTextView)bindings[12], (OyoTextView)bindings[28], (OyoTextView)bindings[18], (OyoTextView)bindings[17], (SimpleIconView)bindings[25], (OyoTextView)bindings[23], (OyoTextView)bindings[22], (OyoTextView)bindings[24], (OyoTextView)bindings[20], (OyoTextView)bindings[37], (OyoTextView)bindings[34], (OyoTextView)bindings[6], (OyoTextView)bindings[10], (OyoTextView)bindings[1], (OyoTextView)bindings[32], (View)bindings[31]);
        // Every bit set; invalidateAll at the end replaces it with 1 before the constructor
        // returns.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that identified the root during mapBindings, before setRootTag attaches
        // this binding to root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 1, the single flag this binding uses, so any nonzero value means a rebind
        // is pending.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Called outside the lock so scheduling the rebind does not hold the binding's monitor.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, resetting the flag is all a rebind does; the views keep
        // whatever state other code gives them.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under, so a caller
        // sees one of their completed updates.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

}
