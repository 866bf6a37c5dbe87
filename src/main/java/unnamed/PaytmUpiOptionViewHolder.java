package unnamed;

import androidx.core.content.ContextCompat;

import android.text.TextUtils;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.listener.PaymentOptionSelectionListener;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiPaymentOptionData;
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView;

import java.util.Objects;

/**
 * Row for the Paytm SDK UPI option (type 2010): a tap on the row expands it, and its pay button
 * selects the option. Expanding posts the row's index on channel 1, so other open rows collapse.
 */
public final class PaytmUpiOptionViewHolder extends LifecycleViewHolder {

    public final GenericPaymentOptionView optionView;
    public final PaymentOptionSelectionListener listener;
    public final PaymentLiveDataDispatcher dispatcher;
    public final GenericPaymentOptionBinding binding;
    public Integer index = -1;

    public final DisposableObserver2<Integer> collapseObserver = new DisposableObserver2<Integer>() {
        @Override
        public void onChanged(Integer posted) {
            if (!Objects.equals(index, posted) && binding.expandView.isExpanded()) {
                binding.expandView.collapse();
            }
        }
    };

    public PaytmUpiOptionViewHolder(GenericPaymentOptionView optionView, PaymentOptionSelectionListener listener,
                                    PaymentLiveDataDispatcher dispatcher) {
        super(optionView);
        this.optionView = optionView;
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.binding = optionView.getBinding$Consumer_5_10_2_chinaRelease();
        binding.discountText.setTypeface(FontManager.semiBoldTypeface);
        binding.titleText.setTypeface(FontManager.semiBoldTypeface);
    }

    @Override
    public void bind(PaymentOptionItemConfig itemConfig, boolean canShowDivider) {
        if (itemConfig.getTypeInt() != 2010) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        optionView.setCanShowDivider(canShowDivider);
        bindConfig((PaytmSdkUpiPaymentOptionItemConfig) itemConfig);
        if (BooleanUtils.booleanOrFalse(itemConfig.getExpandByDefault())) {
            binding.expandView.setVisibility(View.VISIBLE);
        }
    }

    public final void bindConfig(final PaytmSdkUpiPaymentOptionItemConfig config) {
        PaytmSdkUpiPaymentOptionData data = config.getData();
        binding.discountText.setText(data == null ? null : data.getModeName());
        binding.priceText.setText(data == null ? null : data.getOfferDesc());
        ImageRequestBuilder.with(itemView.getContext()).url(data == null ? null : data.getImageUrl())
                .placeholderRes(R.drawable.img_hotel_placeholder).imageView(binding.logoImage).into();
        index = config.getUniqueIdentifierIndex();

        if (data != null && !TextUtils.isEmpty(data.getModeWarning())) {
            binding.taxText.setText(data.getModeWarning());
            binding.priceText.setVisibility(View.GONE);
        }
        binding.titleText.setText(config.getPayableAmountTitle());
        if (data != null && BooleanUtils.booleanOrFalse(data.isDisabled())) {
            binding.divider.setVisibility(View.VISIBLE);
            binding.taxText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.alpha_black));
        } else {
            binding.getRoot().setOnClickListener(v -> toggleExpanded());
            binding.divider.setVisibility(View.GONE);
            binding.taxText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_warning));
        }
        binding.titleText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPaymentOptionSelected(config, new ViewLifecycle() {
                    @Override
                    public void retry() {
                        listener.onPaymentOptionSelected(config, this);
                    }
                });
            }
        });
    }

    public final void toggleExpanded() {
        if (binding.expandView.isExpanded()) {
            binding.expandView.collapse();
        } else {
            binding.expandView.expand();
            if (dispatcher != null) {
                dispatcher.postValue(1, index);
            }
        }
    }

    @Override
    public void onAttached() {
        if (dispatcher != null) {
            dispatcher.observe(1, collapseObserver);
        }
    }

    @Override
    public void onDetached() {
        if (dispatcher != null) {
            dispatcher.removeObserver(1, collapseObserver);
        }
    }
}
