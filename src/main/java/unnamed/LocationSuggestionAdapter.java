package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.autocomplete.vm.LocationSuggestionVm;

import java.util.ArrayList;
import java.util.List;

/**
 * The location rows of an autocomplete section: icon, name, address or subtitle and deal tag; a
 * tap reports the row's index unless the location's deal is not applicable.
 */
public final class LocationSuggestionAdapter extends RecyclerView.Adapter<LocationSuggestionAdapter.LocationViewHolder> {
    private final Context context;
    private final List<LocationSuggestionVm> locations = new ArrayList<>();
    private SuggestionClickListener clickListener;

    public LocationSuggestionAdapter(Context context) {
        this.context = context;
    }

    public void setSuggestionClickListener(SuggestionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLocations(List<LocationSuggestionVm> newLocations) {
        locations.clear();
        locations.addAll(newLocations);
        notifyDataSetChanged();
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_location_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        LocationSuggestionVm location = locations.get(position);
        holder.iconView.setText(location.getIconCode());
        holder.titleView.setText(location.getLocationName());
        String address = location.getLocationAddress();
        holder.addressView.setText(StringUtils4.isNullOrEmpty(address) ? location.getLocationSubtitle() : address);
        boolean hasDeal = !StringUtils4.isNullOrEmpty(location.getDealTag());
        holder.dealView.setVisibility(hasDeal ? View.VISIBLE : View.GONE);
        holder.dealView.setText(location.getDealTag());
        boolean clickable = !Boolean.FALSE.equals(location.getDealApplicable());
        holder.itemView.setOnClickListener(clickable ? view -> {
            if (clickListener != null) {
                clickListener.onLocationClicked(position);
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static final class LocationViewHolder extends RecyclerView.ViewHolder {
        final TextView iconView;
        final TextView titleView;
        final TextView addressView;
        final TextView dealView;

        LocationViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.location_icon);
            titleView = itemView.findViewById(R.id.location_title);
            addressView = itemView.findViewById(R.id.tv_address);
            dealView = itemView.findViewById(R.id.tv_deal);
        }
    }
}
