/*
 * Binds a show-more layout whose content can span several root views: the first root's
 * OyoConstraintLayout is slot 0 and the show_more_text view is slot 1, handed to ShowMoreBinding.
 * With no bound variables, its dirty flag only tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ShowMoreTextBinding extends ShowMoreBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final OyoConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.show_more_text, 1);
    }

    public ShowMoreTextBinding(DataBindingComponent ownerHolder, View[] roots) {
        // mapBindings walks every root and fills 2 slots, index 0 for the container and 1 for the
        // show_more_text view listed in sViewsWithIds.
        this(ownerHolder, roots, ViewDataBinding.mapBindings(ownerHolder, roots, 2, sIncludes, sViewsWithIds));
    }
    
    public ShowMoreTextBinding(DataBindingComponent ownerHolder, View[] roots, Object[] bindings) {
        super(ownerHolder, roots[0], 0, (OyoTextView) bindings[1]);
        this.mboundView0 = (OyoConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // All roots are tagged, though only roots[0] is passed to the superclass constructor.
        setRootTag(roots);
        invalidateAll();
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }
}
