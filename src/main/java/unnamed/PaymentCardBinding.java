/*
 * Data-binding class for a stored payment card item layout that includes a consent view. The
 * static tables map each view id to a slot in the array that mapBindings fills, and the second
 * constructor passes those views to StoredCardItemBinding. mDirtyFlags tracks pending work: bit
 * value 1 marks a change in the included consent binding and 2 marks invalidateAll.
 * executeBindings clears both flags and then rebinds only the included layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.view.PaymentEmiOptionView;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class PaymentCardBinding extends StoredCardItemBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        // 16 slots: slot 0 holds a FrameLayout, 1 a LinearLayout, 2 the included consent view, and
        // 3 to 15 the ids listed below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES = includedLayouts;
        // The view in slot 1 holds an include tagged "consent_view" that is inflated from
        // R.layout.consent_view; its binding goes in slot 2.
        includedLayouts.setIncludes(1, new String[]{"consent_view"}, new int[]{2}, new int[]{R.layout.consent_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.payment_mode_image_container, 3);
        sparseIntArray.put(R.id.payment_mode_image, 4);
        sparseIntArray.put(R.id.stored_card_title, 5);
        sparseIntArray.put(R.id.stored_card_subtitle, 6);
        sparseIntArray.put(R.id.stored_card_warning, 7);
        sparseIntArray.put(R.id.card_barrier, 8);
        sparseIntArray.put(R.id.stored_card_expand_item_container, 9);
        sparseIntArray.put(R.id.payment_emi_option_view, 10);
        sparseIntArray.put(R.id.pay_btn, 11);
        sparseIntArray.put(R.id.right_guideline, 12);
        sparseIntArray.put(R.id.ipc_cvv, 13);
        sparseIntArray.put(R.id.disability_cover, 14);
        sparseIntArray.put(R.id.cta_delete, 15);
    }

    public PaymentCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the included binding runs. A change that
            // arrives during the run sets a fresh flag and is not lost.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.cardDetails);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.cardDetails.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit. The included binding is also invalidated before a
            // rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.cardDetails.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the only observed field: the consent binding, counted by the 1 passed
        // to the super constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onConsentChange((ConsentView) obj, fieldId);
    }

    public final boolean onConsentChange(ConsentView consentView, int fieldId) {
        // Only field id 0, the whole-object change, sets the consent bit. Any other field id is
        // ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public PaymentCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (Barrier) bindings[8], (ConsentView) bindings[2], (SimpleIconView) bindings[15], (View) bindings[14], (OyoEditText) bindings[13], (OyoTextView) bindings[11], (PaymentEmiOptionView) bindings[10], (UrlImageView) bindings[4], (CardView) bindings[3], (Guideline) bindings[12], (ExpandView) bindings[9], (OyoTextView) bindings[6], (OyoTextView) bindings[5], (FrameLayout) bindings[0], (OyoTextView) bindings[7]);
        // -1 sets every bit. invalidateAll at the end then replaces it with 2 and requests the
        // first rebind.
        this.mDirtyFlags = -1;
        setContainedBinding(this.cardDetails);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
