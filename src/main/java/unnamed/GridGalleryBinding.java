/*
 * Data binding for a layout with a toolbar, a review-image grid widget and a loader inside a root
 * FrameLayout, with no bound variables. The static id table tells mapBindings which slot of the
 * bindings array each view goes into, and the second constructor hands those slots to the
 * superclass, tags the root and schedules a first bind. mDirtyFlags is guarded by this:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.hotel_v2.widgets.view.GridAllReviewImagesWidgetView;
import com.lormevan.consumer.ui.view.OyoToolbar;

public class GridGalleryBinding extends ReviewImageGalleryBinding {

    @SuppressWarnings("unused")
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @SuppressWarnings("unused")
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root FrameLayout, so the three ids take slots 1 to 3, which is
        // why mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oyo_toolbar, 1);
        sViewsWithIds.put(R.id.grid_galley_widget, 2);
        sViewsWithIds.put(R.id.loader, 3);
    }

    public GridGalleryBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GridGalleryBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root, @NonNull final Object[] bindings) {
        // Each cast must match the slot given to its id above, and the superclass takes the views
        // in widget, loader, toolbar order rather than slot order; the 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
                , (GridAllReviewImagesWidgetView) bindings[2]
                , (LoaderView) bindings[3]
                , (OyoToolbar) bindings[1]
        );
        rootLayout = (FrameLayout) bindings[0];
        // Once the root layout has been mapped its tag is cleared, and setRootTag then attaches
        // this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, @NonNull final Object object, final int bindingIndex) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
