/*
 * Data binding for a layout with a LinearLayout root, a background image, two RecyclerViews and a
 * plain View. It binds no variables, so dirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it. The public
 * constructor resolves the five views by slot through sViewsWithIds and passes them to the base
 * class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ImageTermsBinding extends BaseImageTermsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, which is why the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_background, 1);
        sViewsWithIds.put(R.id.recl_content, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.recl_terms_condition, 4);
    }

    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public ImageTermsBinding(DataBindingComponent lifecycleOwnerHolder, View view)  {
        this(lifecycleOwnerHolder, view, ViewDataBinding.mapBindings(lifecycleOwnerHolder, view, 5, sIncludes, sViewsWithIds));
    }

    public ImageTermsBinding(DataBindingComponent lifecycleOwnerHolder, View view, Object[] objectArray) {
        // Arguments follow the base constructor's order rather than slot order, so slot 4
        // (recl_terms_condition) is passed before slot 3 (the plain view).
        super(lifecycleOwnerHolder, view, 0, (UrlImageView) objectArray[1], (RecyclerView) objectArray[2], (RecyclerView) objectArray[4], (View) objectArray[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objectArray[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs once after
        // construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing the bindings only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
