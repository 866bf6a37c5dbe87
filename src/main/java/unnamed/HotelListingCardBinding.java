/*
 * Binds a hotel listing card whose layout has several top-level views. It maps them from a view
 * array rather than a single root. Ids occupy indexes 6 to 22, and indexes 0 to 5 come from layout
 * tags. Those tag-found views fill the superclass fields and mContainer, and then have their tags
 * cleared. With no variables or observable fields, the dirty flag only tracks whether a binding
 * pass is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.listing.v2.views.CategoryOneLinerView;
import com.lormevan.consumer.search.results.listing.v2.views.HotelBannerView;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.search.results.listing.v2.views.ListingMrcView;
import com.lormevan.consumer.search.results.listing.v2.views.MysteryDealView;
import com.lormevan.consumer.search.results.listing.v2.views.PricingViewListing;
import com.lormevan.consumer.search.results.listing.v2.views.SanitisedStayListingTag;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.HomeHotelRatingView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.shortlist_icon.ResultsShortlistIconView;

public class HotelListingCardBinding extends ListingCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids start at index 6 because indexes 0 to 5 are filled from views found by their layout
     * tags, not by id.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Set to -1 in the constructor and 1 by invalidateAll, then reset to 0 by executeBindings. Any
     * nonzero value reports pending bindings.
     */
    public long mDirtyFlags;

    /**
     * Index 4 is not handed to the superclass, so this class keeps it in its own field.
     */
    public final OyoLinearLayout mContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sold_out_view, 6);
        sparseIntArray.put(R.id.rating_view, 7);
        sparseIntArray.put(R.id.sanitised_stay_listing, 8);
        sparseIntArray.put(R.id.image_badge, 9);
        sparseIntArray.put(R.id.listing_hotel_name, 10);
        sparseIntArray.put(R.id.distance_view, 11);
        sparseIntArray.put(R.id.listing_hotel_description, 12);
        sparseIntArray.put(R.id.listing_urgency_info, 13);
        sparseIntArray.put(R.id.power_break_view_container, 14);
        sparseIntArray.put(R.id.scroll_view_hotel_badge, 15);
        sparseIntArray.put(R.id.hotel_badges_container, 16);
        sparseIntArray.put(R.id.mystery_deal_container, 17);
        sparseIntArray.put(R.id.one_liner_container, 18);
        sparseIntArray.put(R.id.early_check_in, 19);
        sparseIntArray.put(R.id.room_category_or_hotel_type, 20);
        sparseIntArray.put(R.id.listing_pricing_view, 21);
        sparseIntArray.put(R.id.mrc_view, 22);
    }

    public HotelListingCardBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // 23 slots: tag-found views at 0 to 5 plus ids at 6 to 22. A new id at index 23 would
        // require raising this count.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so a pass only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (the superclass receives 0), so no change ever
        // triggers a rebind.
        return false;
    }

    public HotelListingCardBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // The first view of the array is treated as the root. Each cast must match the view at
        // that index; for example, index 21 must be a PricingViewListing and index 0 a
        // RecyclerView.
        super(dataBindingComponent, viewArr[0], 0, (IconImageTextView) objArr[11], (OyoTextView) objArr[19], (FlowLayout) objArr[16], (HotelBannerView) objArr[5], (ResultsShortlistIconView) objArr[2], (UrlImageView) objArr[9], (OyoTextView) objArr[12], (OyoTextView) objArr[10], (PricingViewListing) objArr[21], (IconImageTextView) objArr[13], (ListingMrcView) objArr[22], (MysteryDealView) objArr[17], (CategoryOneLinerView) objArr[18], (OyoLinearLayout) objArr[3], (IconImageTextView) objArr[14], (HomeHotelRatingView) objArr[7], (OyoTextView) objArr[20], (RecyclerView) objArr[0], (SanitisedStayListingTag) objArr[8], (FlowLayout) objArr[15], (FrameLayout) objArr[1], (OyoTextView) objArr[6]);
        this.mDirtyFlags = -1;
        // Clears the tags that let mapBindings find the tag-located views. The same is done for
        // mContainer, footerContainer, amenitiesList and overlayFrame below.
        this.bannerView.setTag((Object) null);
        this.shortlistIcon.setTag((Object) null);
        OyoLinearLayout oyoLinearLayout = (OyoLinearLayout) objArr[4];
        this.mContainer = oyoLinearLayout;
        oyoLinearLayout.setTag((Object) null);
        this.footerContainer.setTag((Object) null);
        this.amenitiesList.setTag((Object) null);
        this.overlayFrame.setTag((Object) null);
        // Tags every top-level view in the array with this binding, not only the first.
        setRootTag(viewArr);
        invalidateAll();
    }
}
