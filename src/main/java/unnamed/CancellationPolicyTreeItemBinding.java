/*
 * Binds a layout whose root is a LinearLayout with four child views that have ids but no
 * variables, so binding only tracks a dirty flag. The first constructor has mapBindings fill a
 * five-slot array, with the root in slot 0 and the ids in slots 1 to 4 as listed in sViewsWithIds.
 * It hands that array to the second constructor, which passes the children to the base class and
 * schedules the first rebind through invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class CancellationPolicyTreeItemBinding extends CancellationPolicyTreeItemBindingBase {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout mboundView0;
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public CancellationPolicyTreeItemBinding(DataBindingComponent component, View root) {
        this(
                component,
                root,
                mapBindings(component, root, 5, sIncludes, sViewsWithIds)
        );
    }

    static {
        sViewsWithIds.put(R.id.cancellation_border, 1);
        sViewsWithIds.put(R.id.cancellation_title_tv, 2);
        sViewsWithIds.put(R.id.cancellation_policy_tv, 3);
        sViewsWithIds.put(R.id.cancellation_text_tv, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view; clearing the flag is the whole binding step, and
            // onFieldChange always reports no change.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CancellationPolicyTreeItemBinding(DataBindingComponent component,
                                             View root,
                                             Object[] bindings) {
        // The slot order differs from the parameter order: slot 1 is the image view, then slots 3,
        // 4 and 2 are passed as text views.
        super(component, root, 0, (ImageView) bindings[1], (OyoTextView) bindings[3],
                (OyoTextView) bindings[4], (OyoTextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
