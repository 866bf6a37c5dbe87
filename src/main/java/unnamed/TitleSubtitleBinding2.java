/*
 * Data binding for a title-and-subtitle layout with no variables. It maps the root and two views
 * into three slots and tracks only a dirty flag, because executeBindings has nothing to bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;

public class TitleSubtitleBinding2 extends TitleContainerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 is nonzero, so bindings count as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is left for the root. The title id comes from a different R class than the
        // subtitle id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(com.lormevan.consumer.R.id.subtitle, 2);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }

    public TitleSubtitleBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public TitleSubtitleBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slot 2 (subtitle), slot 0 (root LinearLayout) and slot 1 (title), in the order
        // the super constructor takes them.
        super(bindingComponent, view, 0, (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        // Clears the tag on the container before setRootTag tags the root view.
        this.containerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit and schedules a rebind; executeBindings sets it back to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
