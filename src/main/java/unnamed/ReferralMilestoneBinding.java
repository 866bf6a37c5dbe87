/*
 * Data binding for the referral milestone layout: a LinearLayout root holding a top space, a
 * heading view, an image and a bottom space. The static table gives each of the four views with
 * ids its bindings slot, and the constructor hands them to the superclass in that superclass's
 * argument order. The layout has no variables, so a binding pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ReferralMilestoneBinding extends ReferralFullImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to the id'd views in this order; slot 0 is the root.
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.hv_outside_heading, 2);
        sViewsWithIds.put(R.id.uiv_image, 3);
        sViewsWithIds.put(R.id.space_bottom, 4);
    }

    public ReferralMilestoneBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus four id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ReferralMilestoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order. The heading is slot 2, the bottom space slot
        // 4, the top space slot 1 and the image slot 3.
        super(bindingComponent, root, 0, (ReferralHeadingView) bindings[2], (Space) bindings[4], (Space) bindings[1], (UrlImageView) bindings[3]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then tags the root with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind() so hasPendingBindings() is true in the meantime.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There are no variables to apply, so only the flag changes.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing triggers a rebind.
        return false;
    }
}
