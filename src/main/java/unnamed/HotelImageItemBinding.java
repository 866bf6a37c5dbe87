/*
 * Data binding for a hotel image item layout that has no bound variables. The first constructor
 * maps the root's tagged children into an array and the second hands the three image views to the
 * parent binding. Pending state is a single dirty bit, so executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

public class HotelImageItemBinding extends ItemHotelImageWidgetV2Binding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public HotelImageItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 4 slots: slot 0 is the root layout and slots 1 to 3 come from the ids
        // registered in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag because there are no variables, so invalidating just marks
            // the binding pending and schedules a rebind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public HotelImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (UrlImageView) bindings[1], (UrlImageView) bindings[3]);
        // -1 sets every bit, and the invalidateAll call below narrows it to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // These indices must match the casts in the three-argument constructor: slots 1 and 3 are
        // read as UrlImageView and slot 2 as ImageView.
        viewsWithIds.put(R.id.item_hotel_image, 1);
        viewsWithIds.put(R.id.image_full_screen, 2);
        viewsWithIds.put(R.id.item_hotel_image_360, 3);
    }
}
