/*
 * Data-binding class for a layout with an icon and a text inside a LinearLayout; it binds no
 * variables, so its dirty flag only tracks whether a rebind was requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class IconTextBinding extends SmartIconTitleItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the array built by mapBindings, icon to 1 and
        // text to 2, while slot 0 holds the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.icon_text, 2);
    }
    public final LinearLayout container;
    public long mDirtyFlags;

    public IconTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 becomes the SmartIconView and slot 2 the text view handed to the superclass; the
     * root's tag is cleared before setRootTag records this binding on the view.
     */
    public IconTextBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (SmartIconView) views[1], (OyoTextView) views[2]);
        this.mDirtyFlags = -1;
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
