/*
 * Binds the onboarding activity layout to typed view fields held by OnBoardingLayoutBinding. The
 * static table gives each view id a slot in the array that mapBindings fills. The second
 * constructor hands those slots, cast to their view types, to the superclass. The layout has no
 * bound variables, so the rebind cycle only moves mDirtyFlags. invalidateAll sets it and requests
 * a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lormevan.consumer.social_login.fragment.views.AccountLinkSuccessView;
import com.lormevan.consumer.social_login.onboarding.view.OnBoardingReferralView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class ActivityOnboardingBinding extends OnBoardingLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root
     * ConstraintLayout, which gets no id entry, and slots 1 to 14 are the ids below, so the array
     * needs 15 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. It is read and written only inside synchronized (this),
     * so the UI thread and callers of invalidateAll see the same value.
     */
    public long mDirtyFlags;
    /**
     * The root ConstraintLayout, taken from slot 0 of the mapped array rather than passed to the
     * superclass.
     */
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(in.dortarix.godel.R.id.collapseActionView, 1);
        sparseIntArray.put(com.lormevan.consumer.R.id.app_bar_layout, 2);
        sparseIntArray.put(com.lormevan.consumer.R.id.collapsing_toolbar, 3);
        sparseIntArray.put(com.lormevan.consumer.R.id.subtitle, 4);
        sparseIntArray.put(com.lormevan.consumer.R.id.toolbar_back_button, 5);
        sparseIntArray.put(com.lormevan.consumer.R.id.skip_btn, 6);
        sparseIntArray.put(com.lormevan.consumer.R.id.recycler_view_sheet, 7);
        sparseIntArray.put(com.lormevan.consumer.R.id.recycler_view, 8);
        sparseIntArray.put(com.lormevan.consumer.R.id.referral_view, 9);
        sparseIntArray.put(com.lormevan.consumer.R.id.footer, 10);
        sparseIntArray.put(com.lormevan.consumer.R.id.gpdr, 11);
        sparseIntArray.put(com.lormevan.consumer.R.id.get_started_btn, 12);
        sparseIntArray.put(com.lormevan.consumer.R.id.tv_tnc, 13);
        sparseIntArray.put(com.lormevan.consumer.R.id.account_linked, 14);
    }

    /**
     * Walks the inflated view tree once, collecting the 15 views by their ids into an array, then
     * delegates to the array constructor.
     */
    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value marks the binding dirty; requestRebind then schedules executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each slot is cast to the type the superclass expects; for example, referral_view was
        // mapped to 9, so objArr[9] becomes the OnBoardingReferralView. The slot order here must
        // match the id table above, or a cast fails at run time.
        super(bindingComponent, view, 0, (AccountLinkSuccessView) objArr[14], (AppBarLayout) objArr[2], (CoordinatorLayout) objArr[1], (CollapsingToolbarLayout) objArr[3], (LinearLayout) objArr[10], (OyoTextView) objArr[12], (OyoTextView) objArr[11], (RecyclerView) objArr[8], (OyoLinearLayout) objArr[7], (OnBoardingReferralView) objArr[9], (OyoTextView) objArr[6], (OyoTextView) objArr[4], (SimpleIconView) objArr[5], (OyoTextView) objArr[13]);
        // Marks everything dirty during construction; the invalidateAll call below then sets the
        // flag to 1 and requests the first rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
