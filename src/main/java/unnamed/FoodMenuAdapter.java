package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.foodMenu.model.BaseMenuItem;
import com.lormevan.consumer.foodMenu.view.BillSummaryView;
import com.lormevan.consumer.ui.custom.FoodQuantityButton;

import java.util.ArrayList;

/**
 * A food list: the menu of one category, or the order under review. Headings and items with their
 * quantity buttons come first; the review adds its bill summary and the guest's notes below them.
 * A changed quantity goes to the listener. Items can be changed only when they are available and
 * neither complimentary nor shown for viewing only.
 */
public class FoodMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final boolean isComplementary;
    public final ArrayList<BaseMenuItem> items;
    public final FoodMenuListener listener;
    public final String currencySymbol;
    public final boolean isAvailable;
    public final boolean isViewOnly;
    public FoodMenuSection pricing;
    public FoodReviewItems reviewItems;

    public FoodMenuAdapter(Context context, boolean isComplementary, ArrayList<BaseMenuItem> items, FoodMenuListener listener,
                           String currencySymbol, boolean isAvailable, boolean isViewOnly) {
        this.context = context;
        this.isComplementary = isComplementary;
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
        this.currencySymbol = currencySymbol;
        this.isAvailable = isAvailable;
        this.isViewOnly = isViewOnly;
    }

    /** Shows the bill summary below the items, replacing the one shown before. */
    public void updatePricing(FoodMenuSection section) {
        boolean added = pricing == null;
        pricing = section;
        if (added) {
            notifyItemInserted(items.size());
        } else {
            notifyItemChanged(items.size());
        }
    }

    public void clearPricing() {
        if (pricing != null) {
            pricing = null;
            notifyItemRemoved(items.size());
        }
    }

    /** Shows the notes row at the end of the list. */
    public void updateReviewItems(FoodReviewItems review) {
        reviewItems = review;
        notifyDataSetChanged();
    }

    /** The notes the guest wrote, or null without a notes row. */
    public String getOrderTitle() {
        return reviewItems == null ? null : reviewItems.notes;
    }

    public final BaseMenuItem getRow(int position) {
        if (position < items.size()) {
            return items.get(position);
        }
        if (pricing != null && position == items.size()) {
            return pricing;
        }
        return reviewItems;
    }

    @Override
    public int getItemCount() {
        return items.size() + (pricing != null ? 1 : 0) + (reviewItems != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return getRow(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(new TextView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                row.addView(new FoodQuantityButton(context, null));
                view = row;
                break;
            case 2:
                view = new BillSummaryView(context, null);
                break;
            case 3:
                EditText notes = new EditText(context);
                notes.setHint(R.string.food_order_notes_hint);
                view = notes;
                break;
            default:
                view = new TextView(context);
                break;
        }
        int padding = AppUtils2.dpToPx(16.0f);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseMenuItem row = getRow(position);
        if (row instanceof FoodMenuSection) {
            ((BillSummaryView) holder.itemView).bindSummary((FoodMenuSection) row);
        } else if (row instanceof FoodReviewItems) {
            bindNotes((EditText) holder.itemView, (FoodReviewItems) row);
        } else if (row.getViewType() == 1) {
            bindItem((LinearLayout) holder.itemView, (MenuItem) row, position);
        } else {
            ((TextView) holder.itemView).setText(((MenuItem) row).name);
        }
    }

    public final void bindItem(LinearLayout view, MenuItem item, int position) {
        String price = isComplementary ? "" : "\n" + (currencySymbol == null ? "" : currencySymbol) + item.price;
        ((TextView) view.getChildAt(0)).setText(item.name + price);
        FoodQuantityButton button = (FoodQuantityButton) view.getChildAt(1);
        button.setEnabled(isAvailable && !isViewOnly && !isComplementary);
        button.bind(item, isAvailable && !isViewOnly && !isComplementary, item.quantity, pos -> listener.onMenuItemChanged(item), position);
    }

    public final void bindNotes(EditText view, FoodReviewItems review) {
        Object watcher = view.getTag();
        if (watcher instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) watcher);
        }
        view.setText(review.notes);
        TextWatcher notesWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                review.notes = s.toString();
            }
        };
        view.addTextChangedListener(notesWatcher);
        view.setTag(notesWatcher);
    }
}
