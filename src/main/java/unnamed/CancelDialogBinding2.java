/*
 * Data binding implementation for the cancel dialog layout. The static table maps seven view ids
 * to slots in the bindings array. mapBindings fills an eight-slot array whose slot 0 is the
 * RelativeLayout, and the constructor casts each slot to the view type the base class expects. The
 * layout has no bound variables, so the single dirty bit only marks that a rebind is pending, and
 * executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public class CancelDialogBinding2 extends CancelDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the second constructor; for example,
        // R.id.cancel_progress goes to slot 6, which is cast to OyoProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.progress_frame, 4);
        sViewsWithIds.put(R.id.cancel_progress_button, 5);
        sViewsWithIds.put(R.id.cancel_progress, 6);
        sViewsWithIds.put(R.id.secondary_button, 7);
    }

    /**
     * Starts at -1, so every bit reads as dirty until invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public CancelDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: slot 0 for the RelativeLayout plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CancelDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (OyoProgressBar) bindings[6]
                , (OyoTextView) bindings[5]
                , (OyoConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (OyoTextView) bindings[7]
                , (TextView) bindings[2]
        );
        this.relativeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here reads and writes the dirty flags under this object's lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
