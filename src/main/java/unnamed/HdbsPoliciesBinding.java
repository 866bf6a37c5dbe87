/*
 * Data binding for a policies layout: an image view and a title text view under a LinearLayout
 * root. It declares no variables, so executeBindings only resets dirtyFlags, and onFieldChange
 * always reports no change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class HdbsPoliciesBinding extends HdbsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1 and requests a
     * rebind.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.uiv_hdbs_policies, 1);
        sViewsWithIds.put(R.id.tv_hdbs_policies_title, 2);
    }

    public HdbsPoliciesBinding(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root at 0, the image at 1 and the title at 2, matching sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public HdbsPoliciesBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 2 and 1 are cast to the title text view and image types the superclass takes, and
        // slot 0 is kept here as rootLayout.
        super(dataBindingComponent, view, 0, (OyoTextView) bindings[2], (UrlImageView) bindings[1]);

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // The root's tag is cleared, and setRootTag attaches this binding to the view before the
        // first rebind is scheduled.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
