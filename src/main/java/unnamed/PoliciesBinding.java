/*
 * Data binding for a policies layout that has no variables. It maps the heading text view and the
 * policies container into slots for the base class. executeBindings only clears the dirty flag and
 * writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class PoliciesBinding extends BasePoliciesBinding
{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * policy_heading goes to slot 1 and policies_ll to slot 2; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        PoliciesBinding.sViewsWithIds.put(R.id.policy_heading, 1);
        PoliciesBinding.sViewsWithIds.put(R.id.policies_ll, 2);
    }

    public PoliciesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, PoliciesBinding.sIncludes, PoliciesBinding.sViewsWithIds));
    }

    public PoliciesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((LinearLayout)bindings[2]), ((TextView)bindings[1]));
        // Holds -1 until invalidateAll sets the single bit 1.
        this.mDirtyFlags = -1L;
        LinearLayout rootLayout = (LinearLayout)bindings[0];
        this.mboundView0 = rootLayout;
        rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass; content for the two views
            // must come from outside this binding.
            this.mDirtyFlags = 0L;
        }
    }
}
