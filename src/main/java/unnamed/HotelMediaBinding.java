/*
 * Concrete data binding for a hotel media details layout. A static table maps six view ids to
 * binding indexes 1 to 6, and the typed views at those indexes go to the superclass. Index 0 is
 * the root ConstraintLayout. The layout has no bound variables, so the dirty flag is the only
 * binding state. executeBindings just clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.HeaderAnchorView;
import com.lormevan.consumer.ui.view.ContentLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class HotelMediaBinding extends ActivityHotelMediaDetailsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its index in the _bindings array. The count 7 passed to mapBindings at
        // 739 covers these six indexes plus the root at index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fhm_back_button, 1);
        sViewsWithIds.put(R.id.fhm_header_title, 2);
        sViewsWithIds.put(R.id.fhm_header_anchor_view, 3);
        sViewsWithIds.put(R.id.fhm_list_divider, 4);
        sViewsWithIds.put(R.id.fhm_content_hotel_media, 5);
        sViewsWithIds.put(R.id.rv_fhm_media_list, 6);
    }
    /**
     * Starts with every bit set. The constructor then calls invalidateAll, which resets the flag
     * to 1.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public  HotelMediaBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    public  HotelMediaBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (SimpleIconView) _bindings[1], (ContentLayout) _bindings[5], (HeaderAnchorView) _bindings[3], (OyoTextView) _bindings[2], (View) _bindings[4], (RecyclerView) _bindings[6]);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

}
