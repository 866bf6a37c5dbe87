/*
 * Data binding for a CTA banner layout that maps the root and three child views into the fields of
 * PaymentSummaryBinding. The static table tells mapBindings which view IDs go to which slot of the
 * components array, and the constructor casts those slots to the expected view types. The binding
 * has no variables, so its dirty-flag cycle only sets and clears one value: invalidateAll sets it
 * and asks for a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class CtaBannerBinding extends PaymentSummaryBinding {

    // Views with IDs (SparseIntArray maps ID -> index into binding array)
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_cta, 1);
        sViewsWithIds.put(com.moengage.R.id.title, 2);
        sViewsWithIds.put(R.id.right_cta, 3);
    }

    // Dirty flags — track which properties changed since last bind
    public long mDirtyFlags = -1L;

    public CtaBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CtaBannerBinding(DataBindingComponent bindingComponent, View root,
            Object[] components) {
        // Slot 0 is the root container; slots 3 and 2 are passed in that order, so the right CTA
        // view comes before the title view in the super constructor.
        super(bindingComponent, root, 0,
                (OyoConstraintLayout) components[0],
                (SimpleIconView) components[1],
                (OyoTextView) components[3],
                (OyoTextView) components[2]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
