/*
 * Binds a header layout made of a back icon, a title text and an image by mapping each view id to
 * a fixed slot, and exposes the root layout. It has no bound variables and no observed fields, so
 * executeBindings only clears the dirty flag and never writes to the views. invalidateAll marks
 * the binding dirty and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class BcpFragmentHeaderBinding extends BcpFragmentHeaderViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the index that mapBindings fills for that id. The constructor
        // casts bindings[1], [2] and [3] by the same numbers, and slot 0 holds the root.
        sViewsWithIds.put(R.id.siv_bcp_fragment_header_back, 1);
        sViewsWithIds.put(R.id.tv_bcp_fragment_header_title, 2);
        sViewsWithIds.put(R.id.iv_bcp_fragment_header_image, 3);
    }
    public long mDirtyFlags = -1L;
    public final OyoLinearLayout mRootView;

    public BcpFragmentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BcpFragmentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UrlImageView) bindings[3]
            , (SimpleIconView) bindings[1]
            , (OyoTextView) bindings[2]
            );
        this.mRootView = (OyoLinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
}
