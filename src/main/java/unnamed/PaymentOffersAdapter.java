/*
 * RecyclerView adapter that shows only the payment offers flagged for upfront display.
 * updateOffers filters the incoming options, tells the listener whether the result is empty, and
 * redraws the list. onCreateViewHolder sizes each row from the screen width and the current item
 * count. The view holder binds the offer image and description, and hides rows of any other type.
 */
package unnamed;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.models.PaymentOfferData;
import com.lormevan.consumer.payament.v2.models.PaymentOffersItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

import java.util.ArrayList;
import java.util.List;

public final class PaymentOffersAdapter extends RecyclerView.Adapter<PaymentOffersAdapter.PaymentOfferViewHolder> {
    /**
     * Null until the first updateOffers call. After that it holds only the filtered upfront
     * offers.
     */
    public List<? extends PaymentOptionItemConfig> items;
    /**
     * Told after each update whether any upfront offer remains.
     */
    public final PaymentOffersListener listener;

    public interface PaymentOffersListener {
        void onEmptyStateChanged(boolean empty);
    }

    public static final class PaymentOfferViewHolder extends RecyclerView.ViewHolder {
        public PaymentOfferItemBinding binding;

        public PaymentOfferViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            PaymentOfferItemBinding itemBinding = PaymentOfferItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(itemView)");
            this.binding = itemBinding;
            // The typeface is set once when the holder is created, not on every bind.
            itemBinding.offerText.setTypeface(FontManager.semiBoldTypeface);
        }

        public final void bindOffer(PaymentOptionItemConfig offerInfo) {
            PaymentOffersItemConfig paymentOffersItemConfig;
            Intrinsics.checkNotNullParameter(offerInfo, "offerInfo");
            // Only type 2006 is shown, and any other type sets the row to GONE. A type-2006 item
            // that is not a PaymentOffersItemConfig throws below.
            if (offerInfo.getTypeInt() == 2006) {
                this.binding.getRoot().setVisibility(View.VISIBLE);
                if (offerInfo instanceof PaymentOffersItemConfig) {
                    paymentOffersItemConfig = (PaymentOffersItemConfig) offerInfo;
                } else {
                    paymentOffersItemConfig = null;
                }
                if (paymentOffersItemConfig != null) {
                    PaymentOfferItemBinding offerBinding = this.binding;
                    ImageRequestBuilder imageRequest = ImageRequestBuilder.with(this.itemView.getContext());
                    PaymentOfferData data = paymentOffersItemConfig.getData();
                    // If the offer data is missing, a null URL goes to the image request and a
                    // null description goes to the text view.
                    imageRequest.url(data == null ? null : data.getPaymentOfferImage()).placeholderRes(R.drawable.img_hotel_placeholder).preload(true).noAnimation(true).cropToFit(true).imageView(offerBinding.offerImage).into();
                    TextView textView = offerBinding.offerText;
                    PaymentOfferData data2 = paymentOffersItemConfig.getData();
                    textView.setText(data2 == null ? null : data2.getPaymentOfferDescription());
                    return;
                }
                throw new IllegalArgumentException("expected config to be of Type Payment Offer item Config");
            }
            this.binding.getRoot().setVisibility(View.GONE);
        }
    }

    public PaymentOffersAdapter(PaymentOffersListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Runs only when a holder is created, so the width reflects the item count at that moment. The
     * height is a fixed 48 dp.
     */
    public final ViewGroup.LayoutParams calculateItemLayoutParams(View view) {
        int availableWidth = AppUtils2.getScreenWidth(view.getContext()) - AppUtils2.dpToPx(32.0f);
        List<? extends PaymentOptionItemConfig> list = this.items;
        Pair paddingAndColumns;
        // a single offer keeps a 16 px margin, otherwise the full width is used
        if (list != null && list.size() == 1) {
            paddingAndColumns = new Pair<>(16.0f, 1.0f);
        } else {
            paddingAndColumns = new Pair<>(0.0f, 1.0f);
        }
        // Example: a 1080 px screen at density 3 gives 1080 − 96 = 984. One item gives 968 px and
        // several give 984 px, divided by one column; the cast truncates.
        int columnWidth = (int) ((availableWidth - ((Number) paddingAndColumns.getFirst()).floatValue()) / ((Number) paddingAndColumns.getSecond()).floatValue());
        int itemHeight = AppUtils2.dpToPx(48.0f);
        return new ViewGroup.LayoutParams(columnWidth, itemHeight);
    }

    @Override
    public void onBindViewHolder(PaymentOfferViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<? extends PaymentOptionItemConfig> list = this.items;
        // Nothing is bound while items is still null.
        PaymentOptionItemConfig paymentOptionItemConfig = list == null ? null : list.get(position);
        if (paymentOptionItemConfig != null) {
            holder.bindOffer(paymentOptionItemConfig);
        }
    }

    @Override
    public PaymentOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_offer_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        view.setLayoutParams(calculateItemLayoutParams(view));
        return new PaymentOfferViewHolder(view);
    }

    /**
     * Keeps PaymentOffersItemConfig entries whose showUpfront is true, with null data or a null
     * flag counting as false. typeInt is not checked here, so bindOffer can still hide a kept
     * item. A new list is built each time, and the input list is not kept.
     */
    public final void updateOffers(List<? extends PaymentOptionItemConfig> updatedList) {
        Intrinsics.checkNotNullParameter(updatedList, "updatedList");
        ArrayList upfrontOffers = new ArrayList();
        for (PaymentOptionItemConfig paymentOptionItemConfig : updatedList) {
            PaymentOffersItemConfig paymentOffersItemConfig = paymentOptionItemConfig instanceof PaymentOffersItemConfig ? (PaymentOffersItemConfig) paymentOptionItemConfig : null;
            if (paymentOffersItemConfig != null) {
                PaymentOfferData data = paymentOffersItemConfig.getData();
                if (BooleanUtils.orFalse(data == null ? null : data.getShowUpfront())) {
                    upfrontOffers.add(paymentOptionItemConfig);
                }
            }
        }
        this.items = upfrontOffers;
        // The listener hears about the empty state before the list is redrawn.
        this.listener.onEmptyStateChanged(upfrontOffers.isEmpty());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<? extends PaymentOptionItemConfig> list = this.items;
        return BooleanUtils.orZero(list == null ? null : Integer.valueOf(list.size()));
    }
}
