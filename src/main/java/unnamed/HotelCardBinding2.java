/*
 * Binds a hotel card layout that has no binding variables. The static table maps view ids to slots
 * in the array that mapBindings fills, and the second constructor casts those slots into the
 * superclass view fields. The dirty-flag methods only track whether a rebind was requested.
 * Construction ends with invalidateAll, which sets the flag and requests a rebind; executeBindings
 * then just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.listing.v2.views.HotelBannerView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.PricingView;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortListIconView;

public class HotelCardBinding2 extends SearchMapHotelItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers index the array built by mapBindings. Slot 0 is not in this table; the
        // constructor casts bindings[0] to the root CardView.
        viewsWithIds.put(R.id.image_container, 1);
        viewsWithIds.put(R.id.hotel_image, 2);
        viewsWithIds.put(R.id.icon_saved_hotel, 3);
        viewsWithIds.put(R.id.hotel_title, 4);
        viewsWithIds.put(R.id.itv_distance, 5);
        viewsWithIds.put(R.id.listing_pricing_view, 6);
        viewsWithIds.put(R.id.hotel_badges, 7);
        viewsWithIds.put(R.id.hotel_banner, 8);
    }

    /**
     * Starting at -1 sets every bit, so a fresh binding reports pending work until invalidateAll
     * narrows the flags to 1 and executeBindings clears them.
     */
    public long mDirtyFlags = -1L;

    public HotelCardBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size 9 covers slot 0 plus the eight id slots 1 to 8 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public HotelCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the table, for example hotel_badges is slot 7, so bindings[7]
        // becomes the OyoLinearLayout. Changing a slot in one place only gives a
        // ClassCastException or the wrong view.
        super(bindingComponent, root, 0, (OyoLinearLayout) bindings[7], (HotelBannerView) bindings[8]
                , (UrlImageView) bindings[2], (OyoTextView) bindings[4], (ShortListIconView) bindings[3], (ConstraintLayout) bindings[1]
                , (IconTextView) bindings[5], (PricingView) bindings[6], (CardView) bindings[0]);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to expressions, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object var, int fieldId) {
        // There are no observable fields, so a field change never marks the binding dirty.
        return false;
    }
}
