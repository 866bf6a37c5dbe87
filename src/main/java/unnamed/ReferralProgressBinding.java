/*
 * Binds the referral progress layout through Android data binding. Slot 0 holds the root layout,
 * and the three ids in sViewsWithIds fill slots 1 to 3 of a four-entry array. The constructor
 * passes the container and both text views to the superclass, keeps the root as mboundView0 and
 * calls invalidateAll, which sets a pending flag and requests a rebind. executeBindings only
 * clears the flag, as the layout binds no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

public class ReferralProgressBinding extends BcpReferralProgressWidgetBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bcp_referral_progress_title, 1);
        sViewsWithIds.put(R.id.tv_bcp_referral_progress_subtitle, 2);
        sViewsWithIds.put(R.id.layout_bcp_referral_progress_container, 3);
    }

    public long mDirtyFlags = -1L;

    /**
     * The root view from slot 0; its tag is cleared once mapping is done.
     */
    public final OyoLinearLayout mboundView0;

    public ReferralProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ReferralProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in superclass order, so slot 3, the container, comes first and the title
        // in slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[2]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[1]
        );
        this.mboundView0 = (OyoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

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
