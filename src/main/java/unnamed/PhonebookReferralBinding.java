/*
 * Data binding for the phonebook referral layout that hands the mapped views to
 * ReferralPhonebookShareBinding and binds no variables. mapBindings fills a 17-slot array: slot 0
 * is the root and slots 1 to 16 come from sViewsWithIds. The second constructor casts each slot to
 * its view type. mDirtyFlags tracks whether a rebind is pending; invalidateAll sets it and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhonebookReferralBinding extends ReferralPhonebookShareBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, search_bar goes to slot 7,
     * which the constructor casts to OyoConstraintLayout. Slots must stay unique and below 17.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings reports pending work until the first executeBindings;
     * the constructor then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.lormevan.consumer.R.id.phonebook_referral_container, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.space_top, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.phonebook_header_container, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.phonebook_referral_title, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.phonebook_referral_subtitle, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.invite_contact_image, 6);
        sViewsWithIds.put(com.moengage.R.id.search_bar, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.search_icon, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.search_text, 9);
        sViewsWithIds.put(com.lormevan.consumer.R.id.error_msg, 10);
        sViewsWithIds.put(com.lormevan.consumer.R.id.phonebook_referral_recyclerView, 11);
        sViewsWithIds.put(com.lormevan.consumer.R.id.booking_progress_bar, 12);
        sViewsWithIds.put(com.lormevan.consumer.R.id.phonebook_referral_viewAll, 13);
        sViewsWithIds.put(com.lormevan.consumer.R.id.space_bottom, 14);
        sViewsWithIds.put(com.lormevan.consumer.R.id.disability_cover, 15);
        sViewsWithIds.put(com.lormevan.consumer.R.id.loader_animation, 16);
    }

    public PhonebookReferralBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 17 is one more than the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public PhonebookReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, and each
        // cast must match the view actually found at that slot.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (android.view.View) bindings[15]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[10]
                , (com.lormevan.consumer.ui.view.UrlImageView) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[5]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[4]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.lormevan.consumer.ui.view.OyoConstraintLayout) bindings[7]
                , (com.lormevan.consumer.ui.view.IconView) bindings[8]
                , (com.lormevan.consumer.ui.view.OyoEditText) bindings[9]
                , (android.widget.Space) bindings[14]
                , (android.widget.Space) bindings[2]
        );
        // Clears the tag on referralContainer; setRootTag then tags the root with this binding,
        // and invalidateAll schedules the first pass.
        this.referralContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
