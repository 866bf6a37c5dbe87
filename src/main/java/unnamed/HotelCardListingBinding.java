/*
 * Data binding class for a hotel card in search results that is made of several root views.
 * mapBindings fills a 21-slot array. Slots 7 to 20 are found by the view ids in sViewsWithIds, and
 * slots 0 to 6, which have no id entry, are found by their binding tags. The superclass receives
 * the first root and every typed view, and the tags on the tag-found views are then cleared. There
 * are no binding variables, so a rebind only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class HotelCardListingBinding extends SearchResultsHotelListingItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sold_out_view, 7);
        sViewsWithIds.put(R.id.hotel_name, 8);
        sViewsWithIds.put(R.id.distance_view, 9);
        sViewsWithIds.put(R.id.sponsored_label, 10);
        sViewsWithIds.put(R.id.hotel_description, 11);
        sViewsWithIds.put(R.id.extra_info, 12);
        sViewsWithIds.put(R.id.hotel_tags, 13);
        sViewsWithIds.put(R.id.mystery_deal_container, 14);
        sViewsWithIds.put(R.id.one_liner_container, 15);
        sViewsWithIds.put(R.id.early_check_in, 16);
        sViewsWithIds.put(R.id.room_category_or_hotel_type, 17);
        sViewsWithIds.put(R.id.listing_pricing_view, 18);
        sViewsWithIds.put(R.id.mrc_view, 19);
        sViewsWithIds.put(R.id.hotel_badges, 20);
    }

    /**
     * Starts at -1; invalidateAll sets it to 1 and executeBindings to 0; nonzero means bindings
     * are pending.
     */
    public long mDirtyFlags = -1L;

    public HotelCardListingBinding(DataBindingComponent bindingComponent, View[] roots) {
        // 21 must cover the highest slot index, 20, plus one; adding a view with a higher index
        // would need a larger count.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 21, sIncludes, sViewsWithIds));
    }
    public HotelCardListingBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root view, while setRootTag below tags every root in
        // the array.
        super(bindingComponent, roots[0], 0
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[3]
                , (com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView) bindings[9]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[16]
                , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[12]
                , (android.widget.HorizontalScrollView) bindings[5]
                , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[20]
                , (com.lormevan.consumer.search.results.listing.v2.views.HotelBannerView) bindings[6]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[11]
                , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[4]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[8]
                , (com.lormevan.consumer.ui.view.FlowLayout) bindings[13]
                , (com.lormevan.consumer.ui.view.shortlist_icon.ResultsShortlistIconView) bindings[2]
                , (com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.PricingView) bindings[18]
                , (com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.MrcView) bindings[19]
                , (com.lormevan.consumer.search.results.listing.v2.views.MysteryDealView) bindings[14]
                , (com.lormevan.consumer.search.results.listing.v2.views.CategoryOneLinerView) bindings[15]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[7]
                , (com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView) bindings[10]
        );
        // These seven setTag(null) calls clear the tags that mapBindings relied on to locate the
        // views without ids, so the views' tags are free for other use.
        this.titleText.setTag(null);
        this.imageScrollView.setTag(null);
        this.bannerView.setTag(null);
        this.footerContainer.setTag(null);
        this.shortlistIconView.setTag(null);
        this.amenitiesRecyclerView.setTag(null);
        this.imageContainer.setTag(null);
        // Tags each root with this binding so the binding can be looked up again from any of the
        // roots.
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind; since executeBindings sets nothing, the
     * rebind only clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The check runs under the same lock that invalidateAll and executeBindings use to write the
     * flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Resetting the flag to 0 is the only work, which makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
