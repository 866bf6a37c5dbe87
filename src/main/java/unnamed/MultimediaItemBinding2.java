/*
 * Data binding for a FrameLayout root that holds a content FrameLayout and a progress bar, mapped
 * into three slots through sViewsWithIds. No variables are bound, so dirtyFlags only marks a
 * pending rebind: invalidateAll sets it and requests a rebind, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoProgressBar;

public class MultimediaItemBinding2 extends FrameProgressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the two tagged ids take slots 1 and 2, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.content_multimedia, 1);
        sViewsWithIds.put(R.id.progress_multimedia_item, 2);
    }

    public long dirtyFlags;
    public final FrameLayout rootLayout;
    public MultimediaItemBinding2(DataBindingComponent lifecycleOwnerHolder, View view) {
        this(lifecycleOwnerHolder, view, ViewDataBinding.mapBindings(lifecycleOwnerHolder, view, 3, sIncludes, sViewsWithIds));
    }

    public MultimediaItemBinding2(DataBindingComponent lifecycleOwnerHolder, View view, Object[] objectArray) {
        super(lifecycleOwnerHolder, view, 0, (FrameLayout) objectArray[1], (OyoProgressBar) objectArray[2]);
        // Starts at -1, with every bit reading dirty, until invalidateAll narrows it to 1 a few
        // lines later.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) objectArray[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
