package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.view.DropDownSelectionDialog;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a drop-down selection sheet: each row shows its icon and title, the selected
 * one in bold; tapping a row tells the listener its position.
 */
public class DropDownSelectionAdapter extends RecyclerView.Adapter<DropDownSelectionAdapter.ItemViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public final List<DropDownSelectionDialog.DropDownSelectionData> items = new ArrayList<>();
    public OnItemSelectedListener itemSelectedListener;

    public void setItems(List<DropDownSelectionDialog.DropDownSelectionData> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void setItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_down_selection_item_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DropDownSelectionDialog.DropDownSelectionData item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.titleView.setTypeface(null, Boolean.TRUE.equals(item.getSelected()) ? Typeface.BOLD : Typeface.NORMAL);
        holder.iconView.setVisibility(item.getIconId() == null ? View.GONE : View.VISIBLE);
        if (item.getIconId() != null) {
            holder.iconView.setIcon(item.getIconId());
        }
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (itemSelectedListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                itemSelectedListener.onItemSelected(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final OyoTextView titleView;
        public final SimpleIconView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.selector_title);
            iconView = itemView.findViewById(R.id.selector_icon);
        }
    }
}
