/*
 * Renders one payment option row of type 2005 and lets only one such row stay expanded at a time.
 * bind hides rows of any other type. Otherwise bindData fills the text, logo, warning, phone
 * input, disabled state and pending-transaction details from the config, and wires click and focus
 * handlers. Rows coordinate through the shared dispatcher on key 1: a tapped row expands and posts
 * its selectedIndex, and every attached row with a different index collapses. Title taps report a
 * selection to the listener, which can retry with the same config.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionData;
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView;

public final class DefaultOptionViewHolder extends LifecycleViewHolder {

    public final GenericPaymentOptionBinding binding;
    public final GenericPaymentOptionView optionView;
    public final OptionSelectionListener listener;
    public final PaymentLiveDataDispatcher actionHandler;
    /**
     * Created on the first getTextWatcher call and reused after that, so the same watcher instance
     * can be removed and re-added on every bind.
     */
    public final Lazy textWatcher;
    /**
     * Starts at -1 and is replaced in bindData by the config's unique identifier index. It is
     * compared against the values posted on key 1.
     */
    public Integer selectedIndex;

    /**
     * Suppose row A (index 0) is expanded and row B (index 3) is tapped. B posts 3, and A sees
     * that 3 differs from 0 and collapses. B sees its own index and stays open.
     * Intrinsics.areEqual also treats a null value as different from a non-null index.
     */
    public final DisposableObserver2<Integer> updateListener = new DisposableObserver2<Integer>() {

        @Override
        public void onNext(Integer value) {
            if (!Intrinsics.areEqual(selectedIndex, value) && binding.expandView.isExpanded()) {
                binding.expandView.collapse();
            }
        }
    };

    public DefaultOptionViewHolder(
            GenericPaymentOptionView paymentOptionView, OptionSelectionListener listener,
            PaymentLiveDataDispatcher actionHandler) {
        super(paymentOptionView);
        Intrinsics.checkNotNullParameter(paymentOptionView, "paymentOptionView");
        this.optionView = paymentOptionView;
        this.listener = listener;
        this.actionHandler = actionHandler;
        this.binding = optionView.getBinding$Consumer_5_10_2_chinaRelease();
        this.selectedIndex = -1;
        this.textWatcher = LazyKt.lazy(new Function0<TextWatcher>() {
            @Override
            public final TextWatcher invoke() {
                return new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The value text is visible only while the input is empty, and it hides as
                        // soon as any character is typed.
                        TextView view = binding.valueText;
                        boolean isEmpty = TextUtils.isEmpty(s == null ? null : s.toString());
                        if (isEmpty) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                };
            }
        });

        binding.discountText.setTypeface(FontManager.semiBoldTypeface);
        binding.titleText.setTypeface(FontManager.semiBoldTypeface);
    }

    public final TextWatcher getTextWatcher() {
        return (TextWatcher) textWatcher.getValue();
    }

    @Override
    public void onAttached() {
        // Registering on attach and removing on detach are paired, so only rows on screen react to
        // posted indices. A holder built without a dispatcher never collapses because of another
        // row's tap.
        PaymentLiveDataDispatcher paymentLiveDataDispatcher = actionHandler;
        if (paymentLiveDataDispatcher != null) {
            paymentLiveDataDispatcher.observe(1, updateListener);
        }
    }

    @Override
    public void onDetached() {
        PaymentLiveDataDispatcher paymentLiveDataDispatcher = actionHandler;
        if (paymentLiveDataDispatcher != null) {
            paymentLiveDataDispatcher.removeObserver(1, updateListener);
        }
    }

    @Override
    public void bind(PaymentOptionItemConfig itemConfig, boolean canShowDivider) {
        Intrinsics.checkNotNullParameter(itemConfig, "itemConfig");

        // Any config whose type is not 2005 hides the whole row and skips binding. The cast below
        // depends on this check having passed.
        if (itemConfig.getTypeInt() != 2005) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        optionView.setCanShowDivider(canShowDivider);
        PaymentOptionItemConfig configModel = itemConfig;
        GenericPaymentOptionItemConfig paymentItemConfig = (GenericPaymentOptionItemConfig) configModel;
        bindData(paymentItemConfig);
        // A null expand-by-default flag is treated as false.
        showToggle((BooleanUtils.booleanOrFalse(configModel.getExpandByDefault())));
    }

    public final void bindData(GenericPaymentOptionItemConfig config) {
        final GenericPaymentOptionItemConfig paymentItemConfig = config;
        final GenericPaymentOptionBinding layout = binding;
        // data may be null. Every read below then falls back to null, which leaves text views
        // empty and gives the image loader a null URL along with the placeholder.
        final GenericPaymentOptionData data = paymentItemConfig.getData();

        layout.discountText.setText(data == null ? null : data.getModeName());
        layout.priceText.setText(data == null ? null : data.getOfferDesc());

        ImageRequestBuilder imageRequest =
                ImageRequestBuilder.with(itemView.getContext()).url(data == null ? null :
                        data.getImageUrl()).placeholderRes(R.drawable.img_hotel_placeholder);
        imageRequest.preload(true).cropToFit(true).imageView(layout.logoImage).into();

        selectedIndex = paymentItemConfig.getUniqueIdentifierIndex();

        Object modeWarning = data == null ? null : data.getModeWarning();
        boolean isWarningEmpty = TextUtils.isEmpty((CharSequence) modeWarning);
        // A warning takes the offer text's place, so priceText is hidden. Without a warning the
        // offer text shows and the warning text is cleared.
        if (!isWarningEmpty) {
            layout.taxText.setText(data == null ? null : data.getModeWarning());
            layout.priceText.setVisibility(View.GONE);
        } else {
            layout.taxText.setText(null);
            layout.priceText.setVisibility(View.VISIBLE);
        }

        layout.titleText.setText(paymentItemConfig.getPayableAmountTitle());
        layout.iconText.clearIcons();

        //handle user input
        Object contentText = data == null ? null : data.getUserDataTitle();
        boolean isStringEmpty = TextUtils.isEmpty((CharSequence) contentText);
        if (isStringEmpty) {
            layout.contentLayout.setVisibility(View.GONE);
        } else {
            layout.contentLayout.setVisibility(View.VISIBLE);

            layout.hintText.setText(data == null ? null : data.getUserDataTitle());
            final UserSession userSession = UserSession.getInstance();
            // The input is prefilled with the session phone, and the same phone and country code
            // are written into data. The option therefore carries a number even if the user never
            // edits the field.
            final String phone = userSession.getPhone();
            final String countryCode = userSession.getCountryCode();
            layout.editText.setText(phone);

            if (data != null) {
                data.setUserPaymentNumber(phone);
                data.setUserPaymentCountryCode(countryCode);
            }

            // The lazy watcher is always the same instance, so removing it before adding keeps
            // exactly one watcher on the field when a recycled holder is bound again.
            layout.editText.removeTextChangedListener(getTextWatcher());
            layout.editText.addTextChangedListener(getTextWatcher());
        }

        //if disabled
        if (BooleanUtils.booleanOrFalse(data == null ? null : data.isDisabled())) {
            layout.getRoot().setOnClickListener(null);
            layout.divider.setVisibility(View.VISIBLE);
            layout.taxText.setTextColor(ContextCompat.getColor(
                    itemView.getContext(), R.color.alpha_black));
        } else {
            // The handler captures this bind's config and binding, so binding the holder again
            // replaces it with the new item's values.
            layout.getRoot().setOnClickListener(view -> DefaultOptionViewHolder.onPayButtonClick(
                    layout, paymentItemConfig, this, view));
            layout.divider.setVisibility(View.GONE);
            layout.taxText.setTextColor(ContextCompat.getColor(
                    itemView.getContext(), R.color.text_warning));
        }

        //handle pre txn status data
        final PendingTxnData pendingTxnData = paymentItemConfig.getPendingTxnData();
        if (pendingTxnData != null) {
            // The details block is shown only when the label has text, while the info text is set
            // in both cases.
            boolean isLabelEmpty = TextUtils.isEmpty((CharSequence) pendingTxnData.getLabel());
            if (!isLabelEmpty) {
                layout.detailsLayout.setVisibility(View.VISIBLE);
                layout.labelText.setText(pendingTxnData.getLabel());
            } else {
                layout.detailsLayout.setVisibility(View.GONE);
            }
            layout.infoText.setText(pendingTxnData.getInfo());
        }

        // Title taps and input focus changes are routed to the static handlers below with this
        // bind's config.
        layout.titleText.setOnClickListener(view -> DefaultOptionViewHolder.onSelectClick(
                this, paymentItemConfig, view));

        layout.editText.setOnFocusChangeListener((view, hasFocus) -> DefaultOptionViewHolder.onFocusChange(
                paymentItemConfig, this, view, hasFocus));
    }

    public final void showToggle(boolean show) {
        if (show) {
            binding.expandView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the input area is shown, an empty input ends the tap without selecting anything.
     * Otherwise the typed text replaces the prefilled number in data. The listener then receives
     * the config and a lifecycle whose retry sends the same config and the same lifecycle again,
     * so a retry can itself be retried.
     */
    public static void onSelectClick(DefaultOptionViewHolder this$0,
                                     GenericPaymentOptionItemConfig config, View v) {
        GenericPaymentOptionData data;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(config, "$config");
        if (this$0.binding.contentLayout.getVisibility() == View.VISIBLE) {
            boolean isTextEmpty = TextUtils.isEmpty(this$0.binding.editText.getText());
            if (BooleanUtils.booleanOrTrue(isTextEmpty)) {
                return;
            } else {
                GenericPaymentOptionItemConfig configModel = config;
                if ((configModel.getData() != null)) {
                    data = configModel.getData();
                    Editable editText = this$0.binding.editText.getText();
                    data.setUserPaymentNumber(editText == null ? null : editText.toString());
                }
            }
        }
        OptionSelectionListener listener = this$0.listener;
        if (listener != null) {
            listener.onPaymentOptionSelected(config, new ViewLifecycle() {
                @Override
                public void retry() {
                    DefaultOptionViewHolder.getListener(this$0).onPaymentOptionSelected(config, this);
                }
            });
        }
    }

    /**
     * A tap on an expanded row only collapses it. Otherwise the row expands, reports its mode name
     * as clicked when the input field is visible, and posts selectedIndex on key 1 so the other
     * rows collapse.
     */
    public static void onPayButtonClick(GenericPaymentOptionBinding this_apply,
                                        GenericPaymentOptionItemConfig config,
                                        DefaultOptionViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(config, "$config");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this_apply.expandView.isExpanded()) {
            this_apply.expandView.collapse();
            return;
        }

        this_apply.expandView.expand();
        if (this_apply.editText.getVisibility() == View.VISIBLE) {
            String modeName = config.getModeName();
            if (modeName != null) {
                OptionSelectionListener listener = this$0.listener;
                if (listener != null)
                    listener.onOptionClicked(modeName);
            }
        }
        PaymentLiveDataDispatcher actionHandler = this$0.actionHandler;
        if (actionHandler != null) {
            actionHandler.postValue(1, this$0.selectedIndex);
        }
    }

    /**
     * Reports the mode name as viewed when the input gains focus. Losing focus, a null mode name
     * or a null listener does nothing.
     */
    public static void onFocusChange(GenericPaymentOptionItemConfig config,
                                     DefaultOptionViewHolder this$0, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(config, "$config");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (hasFocus) {
            String modeName = config.getModeName();
            if (modeName != null) {
                OptionSelectionListener listener = this$0.listener;
                if (listener != null)
                    listener.onOptionViewed(modeName);
            }
        }
    }

    public static final OptionSelectionListener getListener(DefaultOptionViewHolder $this) {
        return $this.listener;
    }

    public static final GenericPaymentOptionBinding getBinding(DefaultOptionViewHolder $this) {
        return $this.binding;
    }

    public static final Integer getSelectedIndex(DefaultOptionViewHolder $this) {
        return $this.selectedIndex;
    }
}
