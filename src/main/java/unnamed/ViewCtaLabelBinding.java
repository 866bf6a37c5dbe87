/*
 * Data binding for a CTA label layout that has no bound variables. The constructors map the
 * layout's views into the base binding's fields, and the class itself keeps only a dirty flag.
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings just clears the
 * flag, as there is nothing to set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ViewCtaLabelBinding extends ViewCtaLabelBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, and the eight entries fill
     * slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout rootContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.bottom_divider, 2);
        sViewsWithIds.put(R.id.space_top, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
        sViewsWithIds.put(R.id.uiv_icon, 5);
        sViewsWithIds.put(R.id.tv_label, 6);
        sViewsWithIds.put(R.id.tv_cta, 7);
        sViewsWithIds.put(R.id.space_bottom, 8);
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this lock, which executeBindings and
        // hasPendingBindings also take.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public ViewCtaLabelBinding(DataBindingComponent component, View bindingRoot) {
        // The 9 slots are the root plus the eight ids in sViewsWithIds.
        this(component, bindingRoot, ViewDataBinding.mapBindings(component, bindingRoot, 9, sIncludes, sViewsWithIds));
    }

    public ViewCtaLabelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each index must match its slot in sViewsWithIds. For example, slot 7 is tv_cta and is
        // cast to OyoTextView.
        super(component, root, 0, (View) bindings[2], (LinearLayout) bindings[4], (Space) bindings[8], (Space) bindings[3], (View) bindings[1], (OyoTextView) bindings[7], (OyoTextView) bindings[6], (UrlImageView) bindings[5]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootContainer = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-bits value with 1 and requests the first rebind.
        invalidateAll();
    }
}
