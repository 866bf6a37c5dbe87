/*
 * Shows a list of nearby places in a RecyclerView and forwards a tapped place to an optional
 * listener. The list and listener are plain mutable fields with setters. Changing the list does
 * not notify RecyclerView, so the caller has to do that. Each holder inflates the item layout,
 * binds its views, and attaches a click handler that reads the adapter's current list again at
 * click time. A null list shows zero rows and a null entry leaves its row as it was.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.nearby.StarRatingView;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaceRating;

import java.util.List;

public final class NearbyPlacesAdapter extends RecyclerView.Adapter<NearbyPlacesAdapter.NearbyPlaceViewHolder> {
    public final Context context;
    public List<NearbyPlace> places;
    public NearbyPlaceListener listener;

    public NearbyPlacesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no rows are created.
        List<NearbyPlace> list = this.places;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public NearbyPlaceViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bcp_nearby_places_item, parent, false);
        return new NearbyPlaceViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NearbyPlaceViewHolder holder, int i) {
        List<NearbyPlace> list = this.places;
        if (list == null) {
            return;
        }
        // A null element skips binding, so a reused holder keeps whatever it showed before.
        NearbyPlace nearbyPlace = list.get(i);
        if (nearbyPlace == null) {
            return;
        }
        holder.bind(nearbyPlace);
    }

    public final void setListener(NearbyPlaceListener nearbyPlaceListener) {
        this.listener = nearbyPlaceListener;
    }

    public final void setPlaces(List<NearbyPlace> list) {
        this.places = list;
    }

    public final List<NearbyPlace> getPlaces() {
        return this.places;
    }

    public final NearbyPlaceListener getListener() {
        return this.listener;
    }

    public final class NearbyPlaceViewHolder extends RecyclerView.ViewHolder {
        public final NearbyPlaceItemBinding binding;

        public void bind(NearbyPlace data) {
            this.binding.distanceView.setText(data.getTitle());
            this.binding.nameView.setText(data.getSubtitleDistance());
            this.binding.addressView.setText(data.getSubtitleMeta());
            CharSequence subtitleDistance = data.getSubtitleDistance();
            CharSequence subtitleMeta = data.getSubtitleMeta();
            // Shown only when both subtitle parts are present
            if ((subtitleDistance == null || subtitleDistance.length() == 0) || (subtitleMeta == null || subtitleMeta.length() == 0)) {
                this.binding.priceView.setVisibility(View.GONE);
            } else {
                this.binding.priceView.setVisibility(View.VISIBLE);
            }
            NearbyPlaceRating rating = data.getRating();
            // unit stays null only when rating is absent, which drives the GONE branch below.
            Unit unit = null;
            if (rating != null) {
                StarRatingView starRatingView = this.binding.starRating;
                Integer max = rating.getMax();
                // Missing numbers default to 0 and a missing half flag to false, e.g. max 5,
                // filled 3, flag null gives setRating(5, 3, false).
                int intValue = max == null ? 0 : max.intValue();
                Integer filled = rating.getFilled();
                int intValue2 = filled == null ? 0 : filled.intValue();
                Boolean lastHalfFilled = rating.getLastHalfFilled();
                starRatingView.setRating(intValue, intValue2, lastHalfFilled != null ? lastHalfFilled.booleanValue() : false);
                this.binding.starRating.setVisibility(View.VISIBLE);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                this.binding.starRating.setVisibility(View.GONE);
            }
            // The image is requested every time a holder is bound, so a recycled view gets the new
            // URL.
            ImageRequestBuilder.with(NearbyPlacesAdapter.this.context).url(data.getImageUrl()).imageView(this.binding.imageView).into();
        }

        public NearbyPlaceViewHolder(View itemView) {
            super(itemView);
            NearbyPlaceItemBinding bind = NearbyPlaceItemBinding.bind(itemView);
            this.binding = bind;
            // The handler captures this holder and its adapter and looks up the position only when
            // the click happens.
            itemView.setOnClickListener(view -> onItemClicked(this, NearbyPlacesAdapter.this, view));
        }

        public static final void onItemClicked(NearbyPlaceViewHolder holder, NearbyPlacesAdapter adapter, View view) {
            // The position is read at click time so that the handler acts on the row shown now,
            // not the one bound first.
            int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION means the holder has no adapter position; the index check also rejects
            // a list that has since shrunk or become null.
            if (adapterPosition == RecyclerView.NO_POSITION || !AppUtils2.isValidIndex(adapter.getPlaces(), adapterPosition)) {
                return;
            }
            NearbyPlaceListener listener = adapter.getListener();
            if (listener == null) {
                return;
            }
            List<NearbyPlace> places = adapter.getPlaces();
            // Validation above already returned on a null list, so the null branch here only
            // guards the second read of places.
            listener.onNearbyPlaceClicked(places == null ? null : places.get(adapterPosition));
        }
    }
}
