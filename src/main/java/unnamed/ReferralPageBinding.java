/*
 * Data-binding class for the referral phonebook layout. It maps seven view slots into the parent's
 * fields and keeps the root as rootLayout2. The layout has no observed fields or binding
 * expressions, so the dirty flags only track whether a pass is pending, and executeBindings just
 * clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoProgressBar;

public class ReferralPageBinding extends FragmentReferralPhonebookBinding {

    /**
     * The layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 6; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_header_placeholder, 1);
        sViewsWithIds.put(R.id.main_recyclerView, 2);
        sViewsWithIds.put(R.id.contact_view_container, 3);
        sViewsWithIds.put(R.id.loader_container, 4);
        sViewsWithIds.put(R.id.loader_animation, 5);
        sViewsWithIds.put(R.id.referral_page_progress, 6);
    }
    public final ConstraintLayout rootLayout2;

    /**
     * Starts at -1, so a first pass is pending; invalidateAll later sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ReferralPageBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ReferralPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (LottieAnimationView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (FrameLayout) bindings[1]
            , (OyoProgressBar) bindings[6]
            );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared once rootLayout2 holds the view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
