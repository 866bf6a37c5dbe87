package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemView;

import google.place.model.PredictionInterface;

import java.util.List;

/** The places predicted for a typed query, one row each; a tap reports the row's position. */
public class SearchPredictionAdapter extends BaseRecyclerAdapter<PredictionInterface> {
    public BookingItemListener itemClickListener;

    public SearchPredictionAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(BookingItemListener listener) {
        this.itemClickListener = listener;
    }

    public void setPredictions(List<PredictionInterface> predictions) {
        updateItems(predictions);
    }

    public PredictionInterface getPrediction(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new CityLocalityItemView(parent.getContext()));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityLocalityItemView row = (CityLocalityItemView) holder.itemView;
        row.bindItem(items.get(position).getDescription(), false);
        row.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    }
}
