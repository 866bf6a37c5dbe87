package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.foodMenu.view.BillSummaryItemView;

/**
 * A billing row of BillSummaryAdapter: the item view shows the row's title and value.
 */
public class BillSummaryViewHolder extends RecyclerView.ViewHolder {
    public final BillSummaryItemView rowView;

    public BillSummaryViewHolder(BillSummaryItemView itemView) {
        super(itemView);
        this.rowView = itemView;
    }

    public void bind(BillingItemData item) {
        rowView.bindItem(item);
    }
}
