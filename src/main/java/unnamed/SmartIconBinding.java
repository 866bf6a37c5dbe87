/*
 * A data binding with no bound variables for the booking list icon-and-title item. It maps the
 * icon and text views by ID into the parent binding's fields. Its dirty flag only records whether
 * a rebind was requested.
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

public class SmartIconBinding extends BookingListIconTitleItemBinding {

    // Views bound to IDs
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon ID comes from com.moengage.R, while the text ID comes from the app's own R
        // class.
        SmartIconBinding.sViewsWithIds.put(R.id.icon, 1);
        SmartIconBinding.sViewsWithIds.put(com.lormevan.consumer.R.id.icon_text, 2);
    }

    public SmartIconBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 3 views: the root plus the two mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, SmartIconBinding.sIncludes, SmartIconBinding.sViewsWithIds));
    }

    public SmartIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, used as the container. Slot 1 is the icon and slot 2 is
        // the text.
        super(bindingComponent, root, 0, ((LinearLayout)bindings[0]), ((SmartIconView)bindings[1]), ((OyoTextView)bindings[2]));
        this.dirtyFlags = -1L;
        // Clears the container's tag before setRootTag associates the root with this binding.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag bit marks the binding as needing a rebind before requestRebind
            // schedules one.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so running the bindings only resets the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared the flag.
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never trigger a rebind.
        return false;
    }
}
