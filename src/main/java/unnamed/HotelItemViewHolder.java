/*
 * Binds a hotel to a HotelItemViewV1 row and relays the row's events to the HotelActionListener2
 * given at bind time. The view gets three fixed listeners: one for clicks, a HotelActionListener,
 * and a Glide image RequestListener. Each of them forwards to the callbacks field. Because bind
 * replaces that field, events always reach the callbacks of the latest bind. Some view events are
 * ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.search.results.listing.SearchParamsInfo;
import com.lormevan.consumer.ui.view.HotelItemView;
import com.lormevan.consumer.ui.view.HotelItemViewV1;

public class HotelItemViewHolder extends BaseRecyclerAdapter.ViewHolder {

    public Hotel hotel;
    /**
     * Replaced on each bind and read only when an event fires. Bind must therefore run before the
     * view can raise any event.
     */
    public HotelActionListener2 callbacks;
    public HotelItemViewV1 itemView;
    /**
     * The click and details-opened handlers report this value as the row's position.
     */
    public int position;

    public HotelItemViewHolder(HotelItemViewV1 itemView) {
        super(itemView);
        this.itemView = itemView;

    }

    /**
     * A tap on the whole row counts as a hotel click with id -1. It passes through hotelListener
     * and ends in callbacks.onHotelSelected.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hotelListener.onHotelClicked(hotel, position, -1);
        }
    };

    /**
     * Maps view events onto callbacks under other names: a favourite becomes onHotelBooked and a
     * position change becomes onPageChanged. State, bound and image-change events are dropped.
     */
    public HotelActionListener hotelListener = new HotelActionListener() {
        @Override
        public void onHotelClicked(Hotel hotel, int position, int id) {
            callbacks.onHotelSelected(hotel, position, id);
        }

        @Override
        public void onHotelFavourited(Hotel hotel) {
            callbacks.onHotelBooked(hotel);
        }

        @Override
        public void onHotelStateChanged(Hotel hotel, boolean markedFav, int selectedRate) {

        }

        @Override
        public void onHotelViewBound(View view, Hotel hotel) {

        }

        @Override
        public void onPositionChanged(int position) {
            callbacks.onPageChanged(position);
        }

        @Override
        public void onFilterApplied(FilterOption2 filterOption) {
            callbacks.onFilterApplied(filterOption);
        }

        @Override
        public void onFilterCleared(FilterOption2 filterOption) {
            callbacks.onFilterCleared(filterOption);
        }

        @Override
        public void onHotelImageChanged(Hotel hotel, int toIndex) {

        }

        @Override
        public void onHotelDetailsOpened(Hotel hotel) {
            // Reports the position the adapter stores after bind, not one supplied by the view.
            callbacks.onHotelViewed(hotel, position);
        }
    };

    /**
     * Reports each image load as a "fail" or "success" event carrying the load model. Returning
     * false leaves Glide to update the target as it normally would.
     */
    public RequestListener<Drawable> imageLoadListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            callbacks.onEventTracked("fail", model);

            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            callbacks.onEventTracked("success", model);

            return false;
        }
    };

    /**
     * The new callbacks are stored before itemView.bind, so image events raised inside
     * itemView.bind go to the callbacks of this bind.
     */
    public void bind(Hotel hotel, int position, SearchParamsInfo searchParams,
                     HotelItemView.ItemConfig itemConfig, boolean shouldShowHotelTag,
                     int distance, HotelActionListener2 callbacks, HotelGaTracking tracking) {

        this.hotel = hotel;
        this.callbacks = callbacks;

        itemView.bind(hotel, imageLoadListener, position, searchParams, itemConfig, shouldShowHotelTag, distance, tracking);

        itemView.setListener(hotelListener);

        itemView.setOnClickListener(clickListener);
    }

    /**
     * Hands the listener straight to the view; the holder keeps no reference to it.
     */
    public void setMediaInteractionListener(HotelClickListener listener) {
        itemView.setListingMediaItemInteractionListener(listener);
    }
}
