/*
 * Binds one wallet payment option in a list and lets only one such row stay expanded at a time.
 * bind handles items of type 2001 by filling in texts, image and warnings, deciding whether the
 * wallet is usable or must be linked first, and then wiring taps; items of any other type are
 * hidden. Expanding a row posts its selectedIndex on channel 1 of the PaymentLiveDataDispatcher.
 * Each attached row's observer collapses itself when the posted index is not its own. onAttached
 * and onDetached add and remove that observer, so only attached rows take part.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.listener.PaymentOptionSelectionListener;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView;

public final class GenericOptionViewHolder extends LifecycleViewHolder {

    public final GenericPaymentOptionView paymentOptionView;
    public final WalletOptionListener selectionListener;
    public final PaymentLiveDataDispatcher pageController;
    /**
     * Set from the item's unique identifier index on each bind; -1 until the first bind.
     */
    public Integer selectedIndex;
    public final GenericPaymentOptionBinding binding;
    /**
     * True while the wallet is connected and verified. bindWalletData resets it to true and clears
     * it when the link prompt is shown, and the click wiring, expansion and collapse logic all
     * read it.
     */
    public boolean isActive;
    public final DisposableObserver2<Integer> selectionObserver;

    public GenericOptionViewHolder(GenericPaymentOptionView paymentOptionView, WalletOptionListener selectionListener, PaymentLiveDataDispatcher pageController) {
        super(paymentOptionView);
        Intrinsics.checkNotNullParameter(paymentOptionView, "paymentOptionView");
        selectedIndex = -1;
        this.paymentOptionView = paymentOptionView;
        this.selectionListener = selectionListener;
        this.pageController = pageController;
        this.binding = paymentOptionView.getBinding$Consumer_5_10_2_chinaRelease();
        this.isActive = true;
        // Collapses this option when another option gets expanded
        this.selectionObserver = new DisposableObserver2 <Integer>() {
            @Override
            public void onNext(Integer index) {
                // Intrinsics.areEqual compares the boxed Integers by value, so rows with indexes
                // above the small-integer cache still recognise their own index. selectedIndex and
                // isActive are read when the event arrives, so they reflect the latest bind.
                if (!Intrinsics.areEqual(selectedIndex, index) && isActive && binding.expandView.isExpanded()) {
                    binding.expandView.collapse();
                }
            }
        };
        binding.discountText.setTypeface(FontManager.semiBoldTypeface);
        binding.iconText.setTypeface(FontManager.semiBoldTypeface);
        binding.titleText.setTypeface(FontManager.semiBoldTypeface);
    }

    /**
     * Must run after isActive is settled for this bind. An active row toggles expansion on a row
     * tap and pays on a title tap; an inactive row sends the selection for both taps.
     */
    public final void bindClickListeners(WalletsPaymentOptionItemConfig config) {
        GenericPaymentOptionBinding binding = this.binding;
        if (isActive) {
            GenericOptionViewHolder holder = this;
            binding.getRoot().setOnClickListener(it -> handleToggleTap(holder, it));
            binding.titleText.setOnClickListener(it -> handlePayTap(holder, config, it));
        } else {
            GenericOptionViewHolder holder = this;
            binding.getRoot().setOnClickListener(it -> handleDisabledPanelTap(holder, config, it));
            binding.titleText.setOnClickListener(it -> handleLinkTap(holder, config, it));
        }
    }

    public final void bindWalletData(WalletsPaymentOptionItemConfig config) {
        GenericPaymentOptionBinding binding = this.binding;

        WalletItemConfig data = config.getData();
        // Each field reads config.getData() again and passes null to the setter when there is no
        // data.
        binding.discountText.setText(data == null ? null : data.getModeName());
        data = config.getData();
        binding.priceText.setText(data == null ? null : data.getOfferDesc());

        ImageRequestBuilder builder = ImageRequestBuilder.with(itemView.getContext());

        data = config.getData();
        builder.url(data == null ? null : data.getImageUrl()).placeholderRes(R.drawable.img_hotel_placeholder).noAnimation(false).imageView(binding.logoImage).into();


        selectedIndex = config.getUniqueIdentifierIndex();
        isActive = true;

        binding.titleText.setText(config.getPayableAmountTitle());
        data = config.getData();
        // The title is disabled only when BooleanUtils.booleanOrFalse yields true for the
        // pay-button-disabled flag. It is set either way, so a reused row drops its earlier state.
        if (BooleanUtils.booleanOrFalse(data == null ? null : data.getPayButtonDisabled())) {
            binding.titleText.setEnabled(false);
        } else {
            binding.titleText.setEnabled(true);
        }

        data = config.getData();
        // A low-balance warning replaces the offer description. A mode warning below does the
        // same. Without either, the offer shows and no earlier warning stays.
        binding.priceText.setVisibility(View.VISIBLE);
        if (!StringUtils4.isEmpty(data == null ? null : data.getLowBalanceWarning())) {
            binding.infoText.setText(data == null ? null : data.getLowBalanceWarning());
            binding.priceText.setVisibility(View.GONE);
        } else {
            binding.infoText.setText(null);
        }

        data = config.getData();
        if (!StringUtils4.isEmpty(data == null ? null : data.getModeWarning())) {
            binding.taxText.setText(data == null ? null : data.getModeWarning());
            binding.priceText.setVisibility(View.GONE);
        } else {
            binding.taxText.setText(null);
        }

        data = config.getData();
        // A connected and verified wallet stays active and may show its check-balance text, with a
        // trailing space, in a faded colour. An unconnected wallet, or a connected but unverified
        // one, reports onLinkWalletShown (with an empty name when the mode name is null), shows
        // the link label in link style and becomes inactive.
        if (BooleanUtils.booleanOrFalse(data == null ? null : data.isConnected())) {
            data = config.getData();
            if (BooleanUtils.booleanOrFalse(data == null ? null : data.isVerified())) {
                data = config.getData();
                if (!StringUtils4.isEmpty(data == null ? null : data.getCheckBalanceText())) {
                    binding.iconText.setText((data == null ? null : data.getCheckBalanceText()) + " ");
                    binding.iconText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black_with_opacity_30));

                }
            } else {
                // WalletOptionListener is assignable to both WalletLinkListener and
                // PaymentOptionSelectionListener, so the one field serves both link and selection
                // callbacks.
                WalletLinkListener linkListener = selectionListener;
                if (linkListener != null) {
                    String modeName = config.getModeName();
                    linkListener.onLinkWalletShown(modeName == null ? "" : modeName);
                }

                binding.iconText.setText(ResourceUtils.getString(itemView.getContext(), R.string.link));
                isActive = false;

                binding.iconText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.tomato));
                binding.iconText.applyLinkStyle();
            }
        } else {
            WalletLinkListener linkListener = selectionListener;
            if (linkListener != null) {
                String modeName = config.getModeName();
                linkListener.onLinkWalletShown(modeName == null ? "" : modeName);
            }

            binding.iconText.setText(ResourceUtils.getString(itemView.getContext(), R.string.link));
            isActive = false;

            binding.iconText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.tomato));
            binding.iconText.applyLinkStyle();
        }

        data = config.getData();
        // Disabled options skip bindClickListeners, and the listeners of the row's earlier bind
        // are dropped.
        if (BooleanUtils.booleanOrFalse(data == null ? null : data.isDisabled())) {
            // Disabled rows show the divider and use a muted warning colour; enabled rows hide it
            // and use the warning colour before their taps are wired.
            binding.divider.setVisibility(View.VISIBLE);
            binding.taxText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.alpha_black));
            binding.getRoot().setOnClickListener(null);
            binding.titleText.setOnClickListener(null);
        } else {
            binding.divider.setVisibility(View.GONE);
            binding.taxText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_warning));
            bindClickListeners(config);
        }

        data = config.getData();
        // INVISIBLE rather than GONE keeps the balance text's space in the layout when the balance
        // is not displayed.
        if (!BooleanUtils.booleanOrFalse(data == null ? null : data.getDisplayBalance())) {
            binding.iconText.setVisibility(View.INVISIBLE);
        } else {
            binding.iconText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only shows the expandable area for an active row and never hides it, so a row already shown
     * stays visible when this is called with false.
     */
    public final void showExpandedContent(boolean showExpanded) {
        if (showExpanded && isActive) {
            binding.expandView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(PaymentOptionItemConfig itemConfig, boolean shouldShowDivider) {
        Intrinsics.checkNotNullParameter(itemConfig, "itemConfig");
        // 2001 is the only item type this holder renders; the root view is hidden for any other
        // type.
        if (itemConfig.getTypeInt() == 2001) {
            paymentOptionView.setCanShowDivider(shouldShowDivider);
            bindWalletData((WalletsPaymentOptionItemConfig) itemConfig);

            showExpandedContent(BooleanUtils.booleanOrFalse(itemConfig.getExpandByDefault()));
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttached() {
        PaymentLiveDataDispatcher controller = pageController;
        if (controller != null) {
            // Channel 1 carries the index of the row being expanded; see toggleExpanded.
            controller.addObserver(1, selectionObserver);
        }

    }

    @Override
    public void onDetached() {
        PaymentLiveDataDispatcher controller = pageController;
        if (controller != null) {
            controller.removeObserver(1, selectionObserver);
        }

    }

    /**
     * Only expanding broadcasts selectedIndex so that other rows collapse; collapsing tells no
     * one.
     */
    public final void toggleExpanded() {
        GenericPaymentOptionBinding generic = this.binding;
        if (generic.expandView.isExpanded()) {
            generic.expandView.collapse();
        } else {
            generic.expandView.expand();
            PaymentLiveDataDispatcher controller = pageController;
            if (controller != null) {
                controller.postValue(1, selectedIndex);
            }
        }

    }

    /**
     * The ViewLifecycle passed along lets the listener retry: retry re-sends the same config with
     * that same callback object, so each retry can itself be retried.
     */
    public final void notifySelection(WalletsPaymentOptionItemConfig config) {
        PaymentOptionSelectionListener listener = selectionListener;
        if (listener != null) {
            listener.onPaymentOptionSelected((PaymentOptionItemConfig) config, new ViewLifecycle() {
                @Override
                public void retry() {
                    selectionListener.onPaymentOptionSelected((PaymentOptionItemConfig) config, this);
                }
            });
        }

    }


    /**
     * The four static handlers are the click targets wired in bindClickListeners; the three
     * besides this one all end in notifySelection.
     */
    public static final void handleToggleTap(GenericOptionViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.toggleExpanded();
    }

    public static final void handlePayTap(GenericOptionViewHolder this$0, WalletsPaymentOptionItemConfig config, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(config, "$config");
        this$0.notifySelection(config);
    }

    public static final void handleDisabledPanelTap(GenericOptionViewHolder this$0, WalletsPaymentOptionItemConfig config,  View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(config, "$config");
        this$0.notifySelection(config);
    }

    public static final void handleLinkTap(GenericOptionViewHolder this$0, WalletsPaymentOptionItemConfig config,  View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(config, "$config");
        this$0.notifySelection(config);
    }
}
