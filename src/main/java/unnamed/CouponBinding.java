/*
 * Data binding for a coupon entry layout with no bound variables. The constructor maps the root
 * and six id-tagged child views into a seven-slot array and hands them to the base class, and
 * binding execution only clears the dirty flag. The root comes from slot 0, and each child sits at
 * the slot its id is given below.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CustomEditTextLayout;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class CouponBinding extends AbstractCouponBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its index in the bindings array. Index 0 is left for the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_container, 1);
        sViewsWithIds.put(R.id.iv_logo_icon, 2);
        sViewsWithIds.put(R.id.tv_logo_icon, 3);
        sViewsWithIds.put(R.id.edit_coupon, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.apply_coupon, 6);
    }

    /**
     * Starts with all bits set, so a fresh binding reports pending work until executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public CouponBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OyoTextView) bindings[6]
            , (CustomEditTextLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[5]
            , (IconTextView) bindings[3]
            );
        // Clears the root's binding tag before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
