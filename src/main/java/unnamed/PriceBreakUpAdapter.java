/*
 * RecyclerView list adapter that shows price breakup rows. Submitted lists are diffed with
 * PriceBreakUp's DIFF callback. onCreateViewHolder inflates one row layout for each holder, and
 * onBindViewHolder passes the item at a position to the holder. The holder then fills the heading,
 * title, subtitle, amount, amount color and divider.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.api.PriceBreakUp;

public final class PriceBreakUpAdapter extends androidx.recyclerview.widget.ListAdapter<PriceBreakUp, PriceBreakUpAdapter.PriceBreakUpViewHolder> {

    public final Context context;

    public final class PriceBreakUpViewHolder extends RecyclerView.ViewHolder {

        public final GeneratedPriceBreakupItemBinding binding;

        public PriceBreakUpViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The binding is created once per holder and reused for every item bound to it.
            GeneratedPriceBreakupItemBinding itemBinding = GeneratedPriceBreakupItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(itemView)");
            this.binding = itemBinding;
        }

        public final void bind3(PriceBreakUp data) {
            Intrinsics.checkNotNullParameter(data, "data");
            GeneratedPriceBreakupItemBinding binding = this.binding;
            binding.headingText.setText(data.getHeading());
            binding.titleText.setText(data.getTitle());
            binding.subtitleText.setText(data.getSubtitle());
            TextView textView = binding.amountText;
            String amount = data.getAmount();
            if (amount == null) {
                amount = null;
            }
            // Falls back to the price when no amount is given; if both are null, TextView shows
            // empty text.
            if (amount == null) {
                amount = data.getPrice();
            }
            textView.setText(amount);
            // The amount color comes from the item, with the BookingDeeplinks color passed as the
            // fallback.
            binding.amountText.setTextColor(AppUtils2.parseColorOrDefault(data.getAmountColor(), BookingDeeplinks.Companion.getBlackOpacity87Color()));
            View bottomDivider = binding.dividerView;
            Boolean showBelowDivider = data.getShowBelowDivider();
            Boolean bool = Boolean.TRUE;
            // The single divider shows when either flag is exactly TRUE; null flags count as
            // false.
            ViewExtensionsKt.setVisible(bottomDivider, Intrinsics.areEqual(showBelowDivider, bool) || Intrinsics.areEqual(data.getShowTopDivider(), bool));
        }
    }

    public PriceBreakUpAdapter(Context context) {
        // The DIFF callback decides which rows change when a new list is submitted.
        super(PriceBreakUp.Companion.getDIFF());
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PriceBreakUpViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind3((PriceBreakUp) item);
    }

    @Override
    public PriceBreakUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bcp_price_breakup_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …akup_item, parent, false)");
        return new PriceBreakUpViewHolder(view);
    }
}
