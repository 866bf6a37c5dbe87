package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.PlaceItemData;

/**
 * A row of the hotel's nearby places: the place's icon image, its name and its distance.
 */
public final class PlaceViewHolder extends RecyclerView.ViewHolder {
    public final HtlPlaceItemBinding binding;

    public PlaceViewHolder(HtlPlaceItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(PlaceItemData place) {
        ImageRequestBuilder.with(itemView.getContext()).url(place.getIcon()).imageView(binding.placeIcon).into();
        binding.placeName.setText(place.getText());
        binding.placeDistance.setText(place.getDistance());
    }
}
