package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.HomeHotelRatingView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortListIconView;

/**
 * Data binding for the single_hotel_loaded_widget_view layout: the loaded hotel card of the home
 * offer widgets, binding its views by id into HotelCardBinding's fields; it has no variables, so a
 * rebind only clears the dirty flags.
 */
public class SingleHotelLoadedWidgetViewBinding extends HotelCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.address_view, 1);
        sViewsWithIds.put(R.id.badge_text, 2);
        sViewsWithIds.put(R.id.discount_text, 3);
        sViewsWithIds.put(R.id.facilities_layout, 4);
        sViewsWithIds.put(R.id.hotel_rating_view, 5);
        sViewsWithIds.put(R.id.hotel_name_view, 6);
        sViewsWithIds.put(R.id.hotel_type_view, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.label_space, 10);
        sViewsWithIds.put(R.id.offer_layout, 11);
        sViewsWithIds.put(R.id.options_icon, 12);
        sViewsWithIds.put(R.id.price_layout, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.slashed_price_view, 15);
        sViewsWithIds.put(R.id.sold_out_view, 16);
        sViewsWithIds.put(R.id.status_group, 17);
        sViewsWithIds.put(R.id.shortlist_icon, 18);
        sViewsWithIds.put(R.id.tag_view, 19);
        sViewsWithIds.put(R.id.taxes_view, 20);
        sViewsWithIds.put(R.id.thumbnail_view, 21);
    }

    public SingleHotelLoadedWidgetViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public SingleHotelLoadedWidgetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoTextView) bindings[1], (OyoTextView) bindings[2], (OyoTextView) bindings[3],
                (FlowLayout) bindings[4], (HomeHotelRatingView) bindings[5], (OyoTextView) bindings[6], (OyoTextView) bindings[7],
                (UrlImageView) bindings[8], (LinearLayout) bindings[9], (Space) bindings[10], (OyoLinearLayout) bindings[11],
                (SimpleIconView) bindings[12], (LinearLayout) bindings[13], (RecyclerView) bindings[14], (OyoTextView) bindings[15],
                (OyoTextView) bindings[16], (Group) bindings[17], (ShortListIconView) bindings[18], (IconImageTextView) bindings[19],
                (OyoTextView) bindings[20], (UrlImageView) bindings[21]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
