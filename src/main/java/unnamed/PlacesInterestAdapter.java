package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

/**
 * List of the places of one interest group: each row shows a place's title and subtitle, and a
 * tap reports the row's index.
 */
public class PlacesInterestAdapter extends RecyclerView.Adapter<PlacesInterestAdapter.PlaceRowHolder> {

    public final OnItemClickListener listener;
    public List<SearchItem> items;

    public PlacesInterestAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<SearchItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public PlaceRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = AppUtils2.dpToPx(16);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PlaceRowHolder(row);
    }

    @Override
    public void onBindViewHolder(PlaceRowHolder holder, int position) {
        SearchItem item = items.get(position);
        holder.titleView.setText(item.label);
        holder.subtitleView.setText(item.subtitle);
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    public static class PlaceRowHolder extends RecyclerView.ViewHolder {
        public final OyoTextView titleView;
        public final OyoTextView subtitleView;

        public PlaceRowHolder(LinearLayout row) {
            super(row);
            titleView = new OyoTextView(row.getContext());
            subtitleView = new OyoTextView(row.getContext());
            row.addView(titleView);
            row.addView(subtitleView);
        }
    }
}
