/*
 * RecyclerView holder for one hotel listing card. bind records the hotel and a position, builds a
 * HotelListingItemState, maps it to a HotelItemModel and hands both to the item view.
 * attachListeners stores the CTA listener and wires the view's click, media and image-load
 * callbacks. The two listener objects made in the constructor forward each event to whichever
 * HotelActionListener2 is stored when the event arrives, and drop the event when none is stored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.search.results.listing.SearchParamsInfo;
import com.lormevan.consumer.search.results.listing.v2.views.ListingHotelItemView;
import com.lormevan.consumer.ui.view.HotelItemView;

public final class HotelListingViewHolder extends RecyclerView.ViewHolder {
    public final ListingHotelItemView hotelItemView;
    /**
     * Set by bind and read when the card is clicked, so a click reports the most recently bound
     * hotel.
     */
    public Hotel hotel;
    public final HotelListingCallbacks mediaListener;
    public final RequestListener<Drawable> glideListener;
    /**
     * Recomputed on every bind, and false until the first bind.
     */
    public boolean couponAvailable;
    /**
     * Taken from bind's sixth argument. getListPosition and the card click both report it.
     */
    public int position;
    public HotelActionListener2 hotelActionListener;

    public HotelListingViewHolder(ListingHotelItemView view) {
        super(view);
        this.hotelItemView = view;
        // Each method looks the listener up at call time through getCtaListener instead of
        // capturing it. A later attachListeners therefore takes effect for these callbacks, which
        // are already registered.
        this.mediaListener = new HotelListingCallbacks() {
            @Override
            public void onHotelSelected(Hotel hotel, int position, int identifier) {
                HotelActionListener2 ctaListener = HotelListingViewHolder.getCtaListener(HotelListingViewHolder.this);
                if (ctaListener != null) {
                    ctaListener.onHotelSelected(hotel, position, identifier);
                }
            }

            @Override
            public void onHotelBooked(Hotel hotel) {
                HotelActionListener2 ctaListener = HotelListingViewHolder.getCtaListener(HotelListingViewHolder.this);
                if (ctaListener != null) {
                    ctaListener.onHotelBooked(hotel);
                }
            }

            @Override
            public void onPageChanged(int position) {
                HotelActionListener2 ctaListener = HotelListingViewHolder.getCtaListener(HotelListingViewHolder.this);
                if (ctaListener != null) {
                    ctaListener.onPageChanged(position);
                }
            }

            @Override
            public void onFilterApplied(FilterOption2 selfAssistData) {
                HotelActionListener2 ctaListener = HotelListingViewHolder.getCtaListener(HotelListingViewHolder.this);
                if (ctaListener != null) {
                    ctaListener.onFilterApplied(selfAssistData);
                }
            }

            @Override
            public void onFilterCleared(FilterOption2 selfAssistData) {
                HotelActionListener2 ctaListener = HotelListingViewHolder.getCtaListener(HotelListingViewHolder.this);
                if (ctaListener != null) {
                    ctaListener.onFilterCleared(selfAssistData);
                }
            }

            @Override
            public void onHotelViewed(Hotel hotel) {
                // onHotelViewed is the only callback that adds the holder's current list position
                // to what the view reports.
                HotelActionListener2 ctaListener = HotelListingViewHolder.getCtaListener(HotelListingViewHolder.this);
                if (ctaListener != null) {
                    ctaListener.onHotelViewed(hotel, HotelListingViewHolder.this.getListPosition());
                }
            }
        };
        // Reports each image load as a tracked event, fail or success, together with the load
        // model. Returning false leaves Glide's own handling of the target in place.
        this.glideListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                HotelActionListener2 ctaListener = HotelListingViewHolder.getCtaListener(HotelListingViewHolder.this);
                if (ctaListener == null) {
                    return false;
                }
                ctaListener.onEventTracked("fail", model);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                HotelActionListener2 ctaListener = HotelListingViewHolder.getCtaListener(HotelListingViewHolder.this);
                if (ctaListener == null) {
                    return false;
                }
                ctaListener.onEventTracked("success", model);
                return false;
            }
        };
    }

    /**
     * Passes the hotel and position stored by the latest bind, with -1 as the identifier.
     */
    public static final void onCtaClick(HotelActionListener2 hotelCtaListener, HotelListingViewHolder holder, View view) {
        hotelCtaListener.onHotelSelected(holder.hotel, holder.position, -1);
    }

    public static final HotelActionListener2 getCtaListener(HotelListingViewHolder holder) {
        return holder.hotelActionListener;
    }

    public final boolean isCouponAvailable() {
        return this.couponAvailable;
    }

    /**
     * This only packs the arguments into a new state object. adapterPosition becomes the item's
     * position and isRecent becomes its selected flag.
     */
    public final HotelListingItemState buildListingItem(Hotel hotel, double distanceFromSource, SearchParamsInfo searchParamsInfo, HotelItemView.ItemConfig itemConfig, boolean isRecent, int adapterPosition, HotelGaTracking gaDimensionsProvider) {
        HotelListingItemState listingItem = new HotelListingItemState();
        listingItem.setHotel(hotel);
        listingItem.setDistance(distanceFromSource);
        listingItem.setSearchParams(searchParamsInfo);
        listingItem.setListener(itemConfig);
        listingItem.setSelected(isRecent);
        listingItem.setPosition(adapterPosition);
        listingItem.setExtraInfo(gaDimensionsProvider);
        return listingItem;
    }

    public final int getListPosition() {
        return this.position;
    }

    public final void bind(Hotel hotel, int position, SearchParamsInfo searchParamInfo, HotelItemView.ItemConfig itemConfig, boolean isRecent, int filterCount, HotelGaTracking gaDimensionsProvider) {
        this.hotel = hotel;
        // The arguments pass through in order: position is widened into the distance slot and
        // filterCount fills the adapter position. For bind(h, 5, p, c, false, 12, g), the item
        // gets distance 5.0 and position 12.
        HotelListingItemState listingItem = buildListingItem(hotel, position, searchParamInfo, itemConfig, isRecent, filterCount, gaDimensionsProvider);
        this.position = filterCount;
        // The mapper may return null. That null model is still handed to bindHotel below.
        HotelItemModel priceInfo = HotelCardMapper.Factory.toHotelItemModel(listingItem);
        // Shows a coupon only when a price was mapped and the hotel has a pre-applied coupon.
        this.couponAvailable = priceInfo != null && hotel.preAppliedCoupon != null;
        this.hotelItemView.bindHotel(listingItem, priceInfo);
    }

    public final void attachListeners(HotelActionListener2 hotelCtaListener, HotelClickListener listingMediaItemInteractionListener) {
        this.hotelActionListener = hotelCtaListener;
        // The click listener captures the hotelCtaListener argument itself, while the media and
        // image callbacks read the field set just above. Both paths therefore see the listener
        // given here.
        this.hotelItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HotelListingViewHolder.onCtaClick(hotelCtaListener, HotelListingViewHolder.this, view);
            }
        });
        // The same mediaListener and glideListener instances are reused on every attach.
        this.hotelItemView.setInteractionListeners(this.mediaListener, listingMediaItemInteractionListener, this.glideListener);
    }
}
