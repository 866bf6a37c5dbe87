package unnamed;

import android.view.View;

import com.lormevan.consumer.payament.v2.models.PaymentPageFooterItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

/**
 * The payment page's footer (widget 1007), added below the options from the page's footer config:
 * its image and text.
 */
public final class PaymentFooterViewHolder extends PaymentPageViewHolder {

    public final PaymentPageFooterBinding binding;

    public PaymentFooterViewHolder(View itemView) {
        super(itemView);
        binding = PaymentPageFooterBinding.bind(itemView);
    }

    @Override
    public void bindItem(PaymentPageItemConfig itemConfig) {
        PaymentPageFooterItemConfig config = (PaymentPageFooterItemConfig) itemConfig;
        binding.text.setText(config.getTitle());
        ImageRequestBuilder.with(itemView.getContext()).url(config.getImageUrl()).imageView(binding.image).into();
    }

    @Override
    public void bindItemWithPayloads(PaymentPageItemConfig itemConfig, Object payloads) {
        bindItem(itemConfig);
    }
}
