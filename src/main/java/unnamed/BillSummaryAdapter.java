/*
 * Shows BillingItemData rows in a RecyclerView, one BillSummaryItemView per row. setItems replaces
 * the backing list and asks for a full rebind, after which getItemCount and onBindViewHolder both
 * read from that same list.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.foodMenu.view.BillSummaryItemView;

import java.util.ArrayList;
import java.util.List;

public class BillSummaryAdapter extends RecyclerView.Adapter<BillSummaryViewHolder> {
    /**
     * Holds its own list: setItems copies the caller's elements into it, so later changes to the
     * caller's list are not shown until setItems runs again.
     */
    public final List<BillingItemData> items = new ArrayList<>();

    @NonNull
    @Override
    public BillSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BillSummaryItemView billSummaryItemView = new BillSummaryItemView(parent.getContext());
        // The row matches the parent's width and wraps its content's height, so each row spans the
        // list.
        billSummaryItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BillSummaryViewHolder(billSummaryItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BillSummaryViewHolder holder, int position) {
        BillingItemData item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<BillingItemData> items) {
        this.items.clear();
        this.items.addAll(items);
        // The whole list is rebound because no per-item change is worked out.
        notifyDataSetChanged();
    }
}
