/*
 * Data binding for a pending-wizard layout with an image, a title and a subtitle in a constraint
 * root. The layout has no bound variables, so a rebind only clears the dirty flag, and the view
 * lookup fills four slots: slot 0 is the root and slots 1 to 3 come from viewIdMap.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class WizardPendingBinding extends HotelWizardPendingBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array: image 1, title 2, subtitle 3.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public boolean onFieldChange(int sourceId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.wizard_pending_iv, 1);
        viewIdMap.put(R.id.title_tv, 2);
        viewIdMap.put(R.id.subtitle_tv, 3);
    }


    public WizardPendingBinding(DataBindingComponent view, View root) {
        // Four slots are the root plus the three mapped views.
        this(view, root, ViewDataBinding.mapBindings(view, root, 4, includes, viewIdMap));
    }
    public WizardPendingBinding(DataBindingComponent view, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: subtitle (3), title (2), image (1),
        // root (0).
        super(view, root, 0, (OyoTextView) bindings[3], (OyoTextView) bindings[2], (UrlImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // Set to all bits so hasPendingBindings() reports pending work until executeBindings() has run.
        this.mDirtyFlags = -1;
        // Clears the tag the layout put on the root, then setRootTag stores this binding on the
        // root view so later lookups of that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending rebind, then requestRebind() schedules it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running bindings just marks the binding clean and
            // hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }
}
