/*
 * Shows a list of arrival-time choices in a RecyclerView where one item at a time can be selected.
 * The constructor takes the starting choice from the items' isSelected flags. Each view holder
 * binds a title and a checked state, which it gets by comparing its own item with the adapter's
 * selectedItem. Tapping a row stores that row's item as selectedItem and rebinds every row, so the
 * check mark moves to the tapped row. getSelectedItem exposes the current choice to callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ArrivalTimeItem;

import java.util.List;

public final class ArrivalTimeAdapter extends RecyclerView.Adapter<ArrivalTimeAdapter.ArrivalTimeViewHolder> {
    public final List<ArrivalTimeItem> items;
    /**
     * Null when no item is flagged selected and none has been tapped yet.
     */
    public ArrivalTimeItem selectedItem;

    public ArrivalTimeAdapter(List<ArrivalTimeItem> arrivalTimeList) {
        Checks.requireParameter(arrivalTimeList, "arrivalTimeList");
        this.items = arrivalTimeList;
        // If several items are flagged, the last one in the list wins, because each match
        // overwrites selectedItem; a null isSelected counts as false.
        for (ArrivalTimeItem arrivalTimeItem : arrivalTimeList) {
            if (BooleanUtils.booleanOrFalse(arrivalTimeItem.isSelected())) {
                this.selectedItem = arrivalTimeItem;
            }
        }
    }

    /**
     * These static accessors let the inner view holder read the item list and read and write the
     * selection.
     */
    public static final List access$getItems$p(ArrivalTimeAdapter adapter) {
        return adapter.items;
    }

    public static final ArrivalTimeItem access$getSelectedItem$p(ArrivalTimeAdapter adapter) {
        return adapter.selectedItem;
    }

    public static final void access$setSelectedItem$p(ArrivalTimeAdapter adapter, ArrivalTimeItem item) {
        adapter.selectedItem = item;
    }

    public final ArrivalTimeItem getSelectedItem() {
        return this.selectedItem;
    }

    @Override
    public ArrivalTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.requireParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_arrival_time, parent, false);
        Checks.requireExpression(inflate, "from(parent.context)\n   …ival_time, parent, false)");
        return new ArrivalTimeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ArrivalTimeViewHolder holder, int position) {
        Checks.requireParameter(holder, "holder");
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ArrivalTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemModifyArrivalTimeBinding binding;

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION is reported while the holder's position is pending. Clicks at that time,
            // or outside the list, are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION && AppUtils2.isValidIndex(ArrivalTimeAdapter.access$getItems$p(ArrivalTimeAdapter.this), adapterPosition)) {
                ArrivalTimeItem arrivalTimeItem = (ArrivalTimeItem) ArrivalTimeAdapter.access$getItems$p(ArrivalTimeAdapter.this).get(adapterPosition);
                ArrivalTimeAdapter.access$setSelectedItem$p(ArrivalTimeAdapter.this, arrivalTimeItem);
                // A full refresh is needed because the row that was checked before must also be
                // rebound to clear its check.
                ArrivalTimeAdapter.this.notifyDataSetChanged();
            }
        }

        public ArrivalTimeViewHolder(View itemView) {
            super(itemView);
            Checks.requireParameter(itemView, "itemView");
            ItemModifyArrivalTimeBinding bind = ItemModifyArrivalTimeBinding.bind(itemView);
            Checks.requireExpression(bind, "bind(itemView)");
            this.binding = bind;
            // The whole row takes the click; touch is switched off on the selection view, so its
            // checked state is set through bind.
            bind.getRoot().setOnClickListener(this);
            this.binding.selectionView.setTouchDisabled(true);
        }

        public final void bind(ArrivalTimeItem data) {
            Checks.requireParameter(data, "data");
            ItemModifyArrivalTimeBinding itemBinding = this.binding;
            itemBinding.titleView.setText(data.getTitle());
            // Each bind compares the adapter's current selection with this row's item, so rows
            // rebound after a tap pick up the new choice.
            itemBinding.selectionView.setChecked(Checks.areEqual(ArrivalTimeAdapter.access$getSelectedItem$p(ArrivalTimeAdapter.this), data));
        }
    }
}
