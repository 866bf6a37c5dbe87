/*
 * Binding class for a layout with an icon, a circular progress view and three text views. The
 * constructors map five views from the roots, hand them to TimerWidgetBinding, clear their tags
 * and mark the binding dirty. No variables are bound, so a rebind only clears the dirty flag and
 * field changes are ignored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.custom.OyoCircularProgressView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class IconProgressBinding extends TimerWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;

    public IconProgressBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The 5 is the number of mapped views, matching the indices 0 to 4 cast below.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    public IconProgressBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
                , 0, (IconTextView) bindings[3], (OyoCircularProgressView) bindings[2], (OyoTextView) bindings[4],
                (OyoTextView) bindings[1], (OyoTextView) bindings[0]
        );

        // Clearing the tags used to find the views during mapping frees each view's tag for other
        // use.
        this.iconView.setTag(null);

        this.progressView.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.actionText.setTag(null);

        setRootTag(roots);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        return false;
    }
}
