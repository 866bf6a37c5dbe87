package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the view_offer_details layout: the views it binds by id; it has no variables, so
 * a rebind only clears the dirty flags.
 */
public class OfferCardBindingImpl extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final View leftMargin;
    public final View leftRight;
    public final LinearLayout titleLogoContainer;
    public final LinearLayout ctaContainer;

    static {
        sViewsWithIds.put(R.id.left_margin, 6);
        sViewsWithIds.put(R.id.left_right, 7);
        sViewsWithIds.put(R.id.title_logo_container, 8);
        sViewsWithIds.put(R.id.cta_container, 9);
    }

    public OfferCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public OfferCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.leftMargin = (View) bindings[6];
        this.leftRight = (View) bindings[7];
        this.titleLogoContainer = (LinearLayout) bindings[8];
        this.ctaContainer = (LinearLayout) bindings[9];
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
