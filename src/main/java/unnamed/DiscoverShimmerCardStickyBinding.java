package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Data binding for discover_shimmer_card_sticky, the snack bar's text and icon row that
 * discover_shimmer_card_view includes; it has no variables, so a rebind only clears the dirty
 * flags.
 */
public class DiscoverShimmerCardStickyBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final OyoTextView title;
    public final OyoTextView price;
    public final OyoTextView hint;
    public final SimpleIconView iconView;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
    }

    public DiscoverShimmerCardStickyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DiscoverShimmerCardStickyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (OyoTextView) bindings[1];
        this.price = (OyoTextView) bindings[2];
        this.hint = (OyoTextView) bindings[3];
        this.iconView = (SimpleIconView) bindings[4];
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
