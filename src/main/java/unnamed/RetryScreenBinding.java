/*
 * Data-binding class for a retry screen layout with a back icon, a frame container and a retry
 * button under a ConstraintLayout root; it binds no variables, so its dirty flag only tracks
 * requested rebinds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class RetryScreenBinding extends IconTextLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child id to its slot in the four-entry array from mapBindings, while slot 0
        // holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.frame_container, 2);
        sViewsWithIds.put(R.id.retry_button, 3);
    }
    public long mDirtyFlags;

    public RetryScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 to 3 are cast to the back icon, frame and retry button for the superclass, so the
     * static map and these casts must agree.
     */
    public RetryScreenBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (IconTextView) views[1], (FrameLayout) views[2], (OyoTextView) views[3], (ConstraintLayout) views[0]);
        this.mDirtyFlags = -1;
        this.root.setTag(null);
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

    /**
     * Only clears the flag, and hasPendingBindings stays true until this has run.
     */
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
