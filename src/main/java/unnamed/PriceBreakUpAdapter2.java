/*
 * Adapts a list of price breakup items to RecyclerView rows. setItems stores the list, and
 * getItemCount reports its size. onCreateViewHolder inflates one row layout per holder and wraps
 * it in a data binding. onBindViewHolder passes the item at a position to its holder, which sets
 * the heading, title and price text and styles the divider.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.PriceBreakUpItem;

import java.util.List;

public final class PriceBreakUpAdapter2 extends RecyclerView.Adapter<PriceBreakUpAdapter2.PriceBreakUpViewHolder> {

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public List<PriceBreakUpItem> items;

    public final class PriceBreakUpViewHolder extends RecyclerView.ViewHolder {

        public final BasePriceBreakupBinding binding;

        public PriceBreakUpViewHolder(View itemView) {
            super(itemView);
            // Only works for a view inflated from a data binding layout, such as the row inflated
            // in onCreateViewHolder.
            BasePriceBreakupBinding viewBinding = DataBindingUtil.bind(itemView);
            this.binding = viewBinding;
        }

        public final void bind(PriceBreakUpItem data) {
            BasePriceBreakupBinding viewBinding = this.binding;
            String heading = data.getHeading();
            String shownHeading = StringHelper.nullIfBlank(heading);
            // When the helper returns null, the view keeps the text it already had, which on a
            // reused row is the earlier item's text.
            if (shownHeading != null) {
                viewBinding.priceBreakupHeading.setText(shownHeading);
            }
            String title = data.getTitle();
            String shownTitle = StringHelper.nullIfBlank(title);
            if (shownTitle != null) {
                viewBinding.priceBreakupText.setText(shownTitle);
            }
            String price = data.getPrice();
            String shownPrice = StringHelper.nullIfBlank(price);
            if (shownPrice != null) {
                viewBinding.priceBreakupValue.setText(shownPrice);
            }
            // Set on every bind so that a reused row hidden by an earlier item's divider type
            // becomes visible again.
            viewBinding.divider.setVisibility(View.VISIBLE);
            // The divider is drawn as a line or dots; any other given type hides it.
            String dividerType = data.getDividerType();
            String shownDividerType = StringHelper.nullIfBlank(dividerType);
            // A null result leaves the divider visible with whatever background it already had.
            if (shownDividerType != null) {
                if (shownDividerType.equals("line")) {
                    View divider = this.binding.divider;
                    View itemView = this.itemView;
                    Context context = itemView.getContext();
                    divider.setBackground(ResourceUtils.getDrawable(context, R.drawable.divider_black_6));
                    // Ends bind early; no later step applies to the line case.
                    return;
                }
                if (shownDividerType.equals("dot")) {
                    View divider = this.binding.divider;
                    View itemView = this.itemView;
                    Context context = itemView.getContext();
                    divider.setBackground(ResourceUtils.getDrawable(context, R.drawable.dashed_line_grey_opacity_8));
                } else {
                    this.binding.divider.setVisibility(View.GONE);
                }
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public void onBindViewHolder(PriceBreakUpViewHolder holder, int position) {
        PriceBreakUpItem priceBreakUpItem;
        List<PriceBreakUpItem> list = this.items;
        // A missing list or a null entry leaves the holder showing whatever it was last bound to.
        if (list == null || (priceBreakUpItem = list.get(position)) == null) {
            return;
        }
        holder.bind(priceBreakUpItem);
    }

    @Override
    public PriceBreakUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_hotel_detail_price_breakup, parent, false);
        return new PriceBreakUpViewHolder(itemView);
    }

    public final void setItems(List<PriceBreakUpItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        List<PriceBreakUpItem> list = this.items;
        // Reporting zero before setItems is called means onBindViewHolder is not asked for any
        // position.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

}
