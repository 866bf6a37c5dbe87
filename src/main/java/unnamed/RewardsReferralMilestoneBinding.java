/*
 * Binds a milestone layout, possibly with several roots, to four views and observes no variables.
 * Slots 2 and 3 are found through the referral_state_view and label ids registered in the static
 * block. Slots 0 and 1, a FrameLayout container and a linear layout, have no id entry and are
 * found by their binding tags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.rewards.offers.widget.view.RewardsReferralMilestoneStateView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class RewardsReferralMilestoneBinding extends RewardsReferralMilestoneSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set; invalidateAll sets 1 and executeBindings resets it to 0,
     * which is the value hasPendingBindings reads.
     */
    public long dirtyFlags = -1L;
    public final OyoLinearLayout linearLayout;

    static {
        sIncludes = null;

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.referral_state_view, 2);
        sViewsWithIds.put(R.id.label, 3);
    }

    public RewardsReferralMilestoneBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public RewardsReferralMilestoneBinding(DataBindingComponent bindingComponent, View[] root,
        Object[] bindings) {
        // The superclass takes the views in the order container, label, state view, so slot 3 is
        // passed before slot 2.
        super(bindingComponent, root[0], 0, (FrameLayout) bindings[0], (OyoTextView) bindings[3],
            (RewardsReferralMilestoneStateView) bindings[2]);
        this.container.setTag(null);
        this.linearLayout = (OyoLinearLayout) bindings[1];
        // The tags served only to locate views during mapping, so they are cleared once the views
        // are held.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
