/*
 * Binds one Razorpay UPI payment option row: it shows the app name, logo, offer text and payable
 * amount, and lets the row expand or trigger selection. Rows coordinate expansion through the
 * shared PaymentLiveDataDispatcher: expanding posts this row's index under key 1, and each
 * attached holder of this kind collapses itself when the posted index is not its own. The observer
 * is registered in onAttached and removed in onDetached. bind must run before clicks do anything,
 * because onClick ignores taps while selectedConfig is null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.lormevan.consumer.payament.upi.model.UpiAppModel;
import com.lormevan.consumer.payament.v2.listener.PaymentOptionSelectionListener;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayItemConfig;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayOptionItemConfig;
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView;

import java.util.Objects;

public final class UpiRazorPayOptionViewHolder extends LifecycleViewHolder
        implements View.OnClickListener {

    public final GenericPaymentOptionView paymentOptionView;
    public final PaymentOptionSelectionListener listener;
    public final PaymentLiveDataDispatcher callback;
    /**
     * Set by bind only for type 2008 items; onClick does nothing while it is null.
     */
    public UpiRazorPayOptionItemConfig selectedConfig;
    public final GenericPaymentOptionBinding binding;
    /**
     * Identifier index of the bound item, -1 until bindData runs; it is compared with the indices
     * posted by other rows.
     */
    public Integer someIndex = -1;
    /**
     * Set true in the constructor and in bindData; when true a row tap expands or collapses,
     * otherwise it selects the option.
     */
    public boolean currState;
    // Collapses this option when another option has been expanded.
    public final DisposableObserver2<Integer> visibilityChangeListener = new DisposableObserver2<Integer>() {
        @Override
        public void onChanged(Integer index) {
            // Example: this row has index 3 and another row expands and posts 5; 3 differs from 5,
            // so this row collapses if it is expanded. Its own post of 3 leaves it open.
            if (!Objects.equals(someIndex, index)) {
                if (currState) {
                    if (UpiRazorPayOptionViewHolder.this.binding.expandView.isExpanded()) {
                        UpiRazorPayOptionViewHolder.this.binding.expandView.collapse();
                    }
                }
            }
        }
    };

    public UpiRazorPayOptionViewHolder(GenericPaymentOptionView paymentOptionView,
                                       PaymentOptionSelectionListener listener,
                                       PaymentLiveDataDispatcher callback) {
        super(paymentOptionView);
        this.paymentOptionView = paymentOptionView;
        this.listener = listener;
        this.callback = callback;
        binding = paymentOptionView.getBinding$Consumer_5_10_2_chinaRelease();
        currState = true;

        binding.discountText.setTypeface(FontManager.semiBoldTypeface);
        binding.iconText.setTypeface(FontManager.semiBoldTypeface);
        binding.titleText.setTypeface(FontManager
                .semiBoldTypeface);
    }

    @Override
    public void onClick(View view) {

        UpiRazorPayOptionItemConfig config = selectedConfig;
        if (config == null || view == null) {
            return;
        }
        int id = view.getId();

        // Root and title clicks both arrive here because bindClickListeners registers this holder
        // as their listener.
        if (id == binding.getRoot().getId()) {
            if (currState) {
                toggleExpanded();
            } else {
                onSelect(config);
            }
        } else if (id == binding.titleText.getId()) {
            onSelect(config);
        }
    }

    public final void onSelect(final UpiRazorPayOptionItemConfig config) {
        if (listener != null) {
            // The lifecycle's retry re-sends the same config with itself as the lifecycle, so
            // repeated retries keep using this one object.
            listener.onPaymentOptionSelected(config, new ViewLifecycle() {
                @Override
                public void retry() {
                    listener.onPaymentOptionSelected(config, this);
                }
            });
        }
    }

    public final void toggleExpanded() {
        if (binding.expandView.isExpanded()) {
            binding.expandView.collapse();
        } else {
            binding.expandView.expand();
            // Only expansion is broadcast; collapsing posts nothing, so other rows are left as
            // they are.
            if (callback != null) {
                callback.postValue(1, someIndex);
            }
        }
    }

    public final void showExpandIfAllowed(boolean autoExpand) {
        // Only ever makes the expand view visible and never hides it, so a false flag leaves
        // visibility unchanged.
        if (autoExpand && currState) {
            binding.expandView.setVisibility(View.VISIBLE);
        }
    }

    public final void bindClickListeners(UpiRazorPayOptionItemConfig config) {
        GenericPaymentOptionBinding dataBinding = binding;

        // A tap on the row toggles (or selects) the option; the pay text selects it.
        dataBinding.getRoot().setOnClickListener(this);
        dataBinding.titleText.setOnClickListener(this);
    }

    public final void bindData(UpiRazorPayOptionItemConfig config) {
        GenericPaymentOptionBinding binding = this.binding;

        // When the item has no data, the offer text falls back to null, which clears the price
        // text.
        binding.priceText.setText(config.getData() == null ? null : config.getData().getOfferDesc());

        UpiRazorPayItemConfig razorPayItemConfig = config.getData();
        if (razorPayItemConfig != null) {
            //Logo
            UpiAppModel upiAppModel = razorPayItemConfig.getUpiAppModel();

            if (upiAppModel != null) {
                binding.discountText.setText(upiAppModel.getAppName());
                // The logo is set only when decoding yields a bitmap.
                Bitmap bmp = BooleanUtilsKt.decodeAppLogo(upiAppModel);
                if (bmp != null) {
                    binding.logoImage.setImageBitmap(bmp);
                }
            }
        }

        someIndex = config.getUniqueIdentifierIndex();
        currState = true;
        binding.titleText.setText(config.getPayableAmountTitle());
        bindClickListeners(config);
    }

    @Override
    public void onAttached() {
        if (callback != null) {
            // Registration here and removal in onDetached must stay paired so that detached rows
            // stop reacting to other rows' expansion.
            callback.observe(1, visibilityChangeListener);
        }
    }

    @Override
    public void onDetached() {
        if (callback != null) {
            callback.removeObserver(1, visibilityChangeListener);
        }
    }

    @Override
    public void bind(PaymentOptionItemConfig itemConfig, boolean canShowDivider) {
        // Only the Razorpay UPI option type (2008) is shown by this holder.
        if (itemConfig.getTypeInt() == 2008) {
            selectedConfig = (UpiRazorPayOptionItemConfig) itemConfig;
        } else {
            // Other option types hide the whole row and skip both binding and the expand check.
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        paymentOptionView.setCanShowDivider(canShowDivider);
        UpiRazorPayOptionItemConfig config = selectedConfig;
        if (config != null) bindData(config);
        // Runs after bindData so the expand check sees currState as bindData set it.
        showExpandIfAllowed(BooleanUtils.toBoolean(itemConfig.getExpandByDefault()));
    }
}
