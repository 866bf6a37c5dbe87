/*
 * A data binding with no bound variables for the sanitised badge layout. It maps the layout's
 * views by ID into the parent binding's fields. Its dirty flag only records whether a rebind was
 * requested, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class SanitisedBadgeBinding extends SanitisedStayListingTagBinding {

    // Views bound to IDs
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is left for the root card view,
     * so the IDs take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        SanitisedBadgeBinding.sViewsWithIds.put(R.id.sanitised_badge_container, 1);
        SanitisedBadgeBinding.sViewsWithIds.put(R.id.iv_stag_icon, 2);
        SanitisedBadgeBinding.sViewsWithIds.put(R.id.tv_stag_text, 3);
    }

    public SanitisedBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 4 views, the root plus the three mapped IDs, into an array, then hands it to
        // the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, SanitisedBadgeBinding.sIncludes, SanitisedBadgeBinding.sViewsWithIds));
    }

    public SanitisedBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers: slot 2 is the icon, slot 1 the container, slot 0 the root
        // card and slot 3 the text.
        super(bindingComponent, root, 0, ((ImageView)bindings[2]), ((ConstraintLayout)bindings[1]), ((CardView)bindings[0]), ((OyoTextView)bindings[3]));
        // All bits are set until invalidateAll runs on the next line and narrows the flags to 1.
        this.dirtyFlags = -1L;
        // Clears the root's tag before setRootTag, which associates the root with this binding.
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag used. Setting it marks the binding as needing a rebind before
            // requestRebind schedules one.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so running the bindings only clears the pending
            // flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has reset the flag to 0.
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever marks the binding dirty.
        return false;
    }
}
