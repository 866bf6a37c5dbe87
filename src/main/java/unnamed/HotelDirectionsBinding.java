/*
 * Data binding for the directions layout. The static map ties six view ids to binding slots, and
 * mapBindings fills a seven-entry array from the root. The constructor hands slots 1 to 6 to the
 * parent class and keeps slot 0 as the root linear layout. executeBindings sets nothing on the
 * views; it only clears the dirty flag, which invalidateAll raises.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class HotelDirectionsBinding extends MapDirectionsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public HotelDirectionsBinding(final DataBindingComponent component, final View root) {
        // Seven slots: index 0 for the root layout, plus the six ids registered in the static
        // block.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includedLayouts, viewIdMap));
    }

    public HotelDirectionsBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // The slot indices follow viewIdMap. For example, icon_close was put at 2, so bindings[2]
        // is cast to SimpleIconView.
        super(component, root, 0, (ScrollView)bindings[5], (SimpleIconView)bindings[2], (LinearLayout)bindings[6], (MapView)bindings[3], (OyoTextView)bindings[1], (OyoTextView)bindings[4]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind is called after leaving the synchronized block, so scheduling happens
        // without holding this binding's lock.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        // The parent was given a local field count of 0, so no observable field can mark this
        // binding dirty.
        return false;
    }

    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        includedLayouts = null;
        viewIdMap.put(R.id.tv_directions_header, 1);
        viewIdMap.put(R.id.icon_close, 2);
        viewIdMap.put(R.id.map_view, 3);
        viewIdMap.put(R.id.view_on_map, 4);
        viewIdMap.put(R.id.directions_item_container, 5);
        viewIdMap.put(R.id.items_container, 6);
    }
}
