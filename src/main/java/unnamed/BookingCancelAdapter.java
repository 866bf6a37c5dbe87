/*
 * Shows a list of Record rows, each with a radio button and an icon text, and keeps at most one
 * row selected. A row click stores its adapter position in selectedPosition and rebinds every row,
 * and binding checks only the row at that position. getSelectedItem reads that record back, and
 * setItems replaces the list contents.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoRadioButton;

import java.util.ArrayList;
import java.util.List;

public class BookingCancelAdapter extends RecyclerView.Adapter<BookingCancelAdapter.ItemViewHolder> {

    public List<Record> items;
    /**
     * -1 means no row has been selected yet.
     */
    public int selectedPosition = -1;
    public Context context;

    public BookingCancelAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.booking_cancel_item_view, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.radioButton.setTouchDisabled(true);
        Record record = items.get(position);
        holder.text.setText(record.name);
        holder.text.setOnlyLeftIcon(record.description);
        // Checked state is recomputed on every bind, so a recycled holder never keeps the check of
        // the row it showed before.
        holder.radioButton.setChecked(position == selectedPosition);
    }

    public void setItems(List<Record> items) {
        this.items.clear();
        // The given list is copied into the adapter's own list, so later changes to the caller's
        // list do not show until setItems is called again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public OyoRadioButton radioButton;
        public IconTextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.radioButton = (OyoRadioButton) itemView.findViewById(R.id.radio_button);
            this.text = (IconTextView) itemView.findViewById(com.moengage.R.id.text);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // NO_POSITION occurs while the holder is detached or its position is pending, and such
            // a click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            selectedPosition = getAdapterPosition();
            // A full refresh rebinds the previously selected row too, which unchecks it.
            notifyDataSetChanged();
        }
    }

    public Record getSelectedItem() {
        if (AppUtils2.isValidIndex(items, selectedPosition))
            return items.get(selectedPosition);
        return null;
    }
}
