package unnamed;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.ComparableItem;
import com.lormevan.consumer.hotel_v2.listeners.CheckoutWidgetListener;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPaymentOption;

/**
 * Row of one checkout payment option; a tap selects the option by its position in the list.
 */
public final class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
    public final PaymentOptionItemBinding binding;

    public PaymentOptionViewHolder(PaymentOptionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(CheckoutExpPaymentOption option, CheckoutWidgetListener listener) {
        showText(binding.titleText, option.getTitle());
        showText(binding.subtitleText, option.getSubTitle());
        showText(binding.priceText, option.getPrice());
        showText(binding.slasherPriceText, option.getSlasherPrice());
        binding.slasherPriceText.setPaintFlags(binding.slasherPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        showText(binding.offerText, option.getOfferText());
        binding.selectionRadio.setChecked(option.isSelect());
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onPaymentModeSelected(position);
            }
        });
        binding.selectionRadio.setOnClickListener(v -> itemView.performClick());
    }

    /** A payload carries the changed item; only its selection is redrawn. */
    public final void bindPayload(ComparableItem<CheckoutExpPaymentOption> item) {
        binding.selectionRadio.setChecked(item.getData().isSelect());
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
