/*
 * Shows one stored card in the payment option list: card number, icon, offer text or mode warning,
 * EMI options, save-card consent, a CVV field and a pay button. Tapping the row toggles expansion.
 * Expanding shows the CVV field and sends this card's index on event channel 1, and any attached
 * holder with a different index that is open collapses. A lazily created presenter receives pay,
 * delete, consent and EMI actions. Observers for channels 1, 2 and 4 are added in onAttached and
 * removed in onDetached, and each bind resets the filters and disables the pay button.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.os.Handler;
import android.text.InputFilter;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.model.StoredCard;
import com.lormevan.consumer.payament.v2.models.ConsentData;
import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.StoredCardItemConfig;
import com.lormevan.consumer.payament.v2.view.StoredCardOptionView;

public final class StoredCardViewHolder extends LifecycleViewHolder implements View.OnClickListener, ViewLifecycle {

    public final StoredCardOptionView storedCardView;

    public final StoredCardItemBinding binding;

    /**
     * Wraps a PresenterFactory. The presenter is built on the first getPresenter call and reused
     * after that.
     */
    public final Lazy presenter;

    /**
     * May be null. Every use checks it first, and when it is null no events are sent or observed.
     */
    public final PaymentLiveDataDispatcher paymentEvents;

    /**
     * Tracks whether the row is open. bindCard resets it to false and row clicks flip it.
     */
    public boolean expanded;

    /**
     * This card's index from the config, or -1 before the first bind. It is compared with the
     * index that arrives on channel 1.
     */
    public int selectedIndex;

    public final DisposableObserver2<Integer> selectionListener;

    /**
     * Controls EMI data from channel 2: unless BooleanUtils.isTrue accepts this value, incoming
     * installment data is replaced with null.
     */
    public Boolean emiApplicable;

    public final DisposableObserver2<PayLaterOptionInfo> payLaterListener;

    public final DisposableObserver2<EmiInstallmentDataWrapper> storedCardListener;

    /**
     * Kept so the previous watcher can be removed before a new one is added on rebind.
     */
    private CvvLengthWatcher cvvWatcher;

    public StoredCardViewHolder(StoredCardOptionView storedCardView, OptionSelectionListener callbacks, PaymentLiveDataDispatcher paymentEvents, AnalyticsHost analytics) {
        super(storedCardView);
        this.storedCardView = storedCardView;
        this.paymentEvents = paymentEvents;
        emiApplicable = Boolean.FALSE;
        binding = storedCardView.getBinding$Consumer_5_10_2_chinaRelease();
        selectedIndex = -1;
        presenter = LazyKt.lazy(new PresenterFactory(callbacks, analytics));
        // Reacts to the selected card index on channel 1.
        selectionListener = new DisposableObserver2<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // Another card was selected: collapse this one
                if ((index == null || selectedIndex != index.intValue()) && !binding.expandableLayout.isCollapsed()) {
                    // Does the same steps as collapse() and also clears expanded, so the next row
                    // tap expands the card again.
                    expanded = false;
                    binding.cvvInput.setVisibility(View.GONE);
                    binding.deleteCardButton.setVisibility(View.VISIBLE);
                    binding.expandableLayout.collapse();
                }
            }
        };
        // Passes pay-later info to the presenter and shows its button text on the pay button.
        payLaterListener = new DisposableObserver2<PayLaterOptionInfo>() {
            @Override
            public void onChanged(PayLaterOptionInfo info) {
                getPresenter().updatePayLaterOptionInfo(info);
                // The label update is posted to the main thread rather than set inside onChanged; a
                // null info or null button text leaves the label empty.
                BackgroundExecutor.get().runOnMainThread(() -> {
                    String text = info == null ? null : info.getBookBtnText();
                    binding.payButton.setText(text == null ? "" : text);
                });
            }
        };
        storedCardListener = new DisposableObserver2<EmiInstallmentDataWrapper>() {
            @Override
            public void onChanged(EmiInstallmentDataWrapper data) {
                // For cards that are not EMI applicable, both the EMI view and the presenter
                // receive null instead of the channel's data.
                if (!BooleanUtils.isTrue(emiApplicable)) {
                    data = null;
                }
                binding.emiOptionView.setData(data, analytics, "Stored Card");
                getPresenter().updateEmiInstallment(data != null ? data.getInstallment() : null);
            }
        };
        // Pay and delete share this holder's onClick, which tells them apart by view id. The row's
        // own click listener is set on each bind in bindCard.
        binding.deleteCardButton.setOnClickListener(this);
        binding.payButton.setOnClickListener(this);
        binding.payButton.setTypeface(FontManager.semiBoldTypeface);
        binding.cardNumber.setTypeface(FontManager.semiBoldTypeface);
        // EMI icon and installment clicks go straight to the callbacks, not through the presenter.
        binding.emiOptionView.setClickListener(new EmiOptionListener(callbacks));
    }

    /**
     * Focuses the CVV field and opens the keyboard for it. focusCvvFieldDelayed calls this after a
     * delay.
     */
    public static final void focusCvvFieldWithKeyboard(StoredCardViewHolder holder) {
        holder.binding.cvvInput.requestFocus();
        AppUtils2.showKeyboard(holder.itemView.getContext(), holder.binding.cvvInput);
    }

    /**
     * When the config has no data or no card details, the texts and image URL that depend on them
     * are set to null instead of failing.
     */
    public final void bindCard(StoredCardItemConfig config) {
        getPresenter().setStoredCardConfig(config);
        // Stores this card's index so that selections on channel 1 can be matched against it.
        selectedIndex = BooleanUtils.unboxInt(config.getUniqueIdentifierIndex());
        // Every bind starts collapsed in state, and bind may reopen the card afterwards through
        // expandByDefault.
        expanded = false;
        binding.cardNumber.setText(
                config.getData() != null && config.getData().getCardDetails() != null ? config.getData().getCardDetails().cardNumber : null);
        binding.offerDescription.setText(config.getData() != null ? config.getData().getOfferDescription() : null);
        ImageLoader.with(itemView.getContext())
                .url(config.getData() != null && config.getData().getCardDetails() != null ? config.getData().getCardDetails().cardTypeImageUrl : null)
                .placeholderRes(R.drawable.img_hotel_placeholder).preload(true).cropToFit(true).imageView(binding.cardTypeIcon).into();
        binding.payButton.setText(config.getPayableAmountTitle());
        // A disabled card shows the overlay and gets a row listener that does nothing, so taps
        // neither expand the card nor reach onClick.
        if (BooleanUtils.isTrue(config.getData() != null ? config.getData().isDisabled() : null)) {
            binding.disabledOverlay.setVisibility(View.VISIBLE);
            binding.getRoot().setOnClickListener(StoredCardViewHolder::consumeClick);
        } else {
            binding.disabledOverlay.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(this);
        }
        CharSequence modeWarning = config.getData() != null ? config.getData().getModeWarning() : null;
        // A non-empty mode warning replaces the offer description. A null or empty warning clears
        // the warning text and shows the offer.
        if (modeWarning != null && modeWarning.length() != 0) {
            binding.modeWarning.setText(config.getData() != null ? config.getData().getModeWarning() : null);
            binding.offerDescription.setVisibility(View.GONE);
        } else {
            binding.modeWarning.setText(null);
            binding.offerDescription.setVisibility(View.VISIBLE);
        }
        // Stored for the channel 2 listener, which drops EMI data unless this value is true.
        emiApplicable = config.getData() != null ? config.getData().getEmiApplicable() : null;
        if (BooleanUtils.isTrue(emiApplicable)) {
            binding.emiOptionView.setVisibility(View.VISIBLE);
        } else {
            binding.emiOptionView.setVisibility(View.GONE);
        }
        // Each bind replaces the CVV length watcher; appendIfAbsent keeps the length filter from
        // being added twice.
        applyCardFilters(config.getData() == null ? null : config.getData().getCardDetails());

        ConsentView consentView = binding.cardDetails;
        // Consent toggles and CTA taps are forwarded to the presenter.
        ConsentBinder.bindConsent(consentView, config.getData() != null ? config.getData().getConsentData() : null, new ConsentToggleListener() {
            @Override
            public void onConsentToggled(boolean checked) {
                getPresenter().onSaveCardCheckChanged(checked);
            }

            @Override
            public void onConsentClicked(ConsentData consentData, CTA cta) {
                getPresenter().onConsentCtaClick(consentData, cta);
            }
        });
        if (expanded) {
            binding.cvvInput.setVisibility(View.VISIBLE);
            binding.deleteCardButton.setVisibility(View.GONE);
        } else {
            binding.cvvInput.setVisibility(View.GONE);
            binding.deleteCardButton.setVisibility(View.VISIBLE);
        }
        // The pay button is disabled on every bind, and only the CVV watcher enables it once a
        // valid length is typed.
        binding.payButton.setEnabled(false);
    }

    @Override
    public void bind(PaymentOptionItemConfig itemConfig, boolean showDivider) {
        // Only stored-card items are shown by this holder
        if (itemConfig.getTypeInt() != 2002) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // Item types other than 2002 hide the whole row and skip binding.
        storedCardView.setShowDivider(showDivider);
        binding.getRoot().setVisibility(View.VISIBLE);
        bindCard((StoredCardItemConfig) itemConfig);
        // Runs after bindCard, which resets expanded, so a default expansion is not undone.
        expandByDefault(itemConfig.getExpandByDefault());
    }

    /**
     * Hides the CVV field, shows the delete button and collapses the layout. It does not change
     * expanded, which its callers manage.
     */
    public final void collapse() {
        binding.cvvInput.setVisibility(View.GONE);
        binding.deleteCardButton.setVisibility(View.VISIBLE);
        binding.expandableLayout.collapse();
    }

    /**
     * Mirrors collapse and also leaves expanded unchanged.
     */
    public final void expand() {
        binding.cvvInput.setVisibility(View.VISIBLE);
        binding.deleteCardButton.setVisibility(View.GONE);
        binding.expandableLayout.expand();
    }

    /**
     * Does nothing when the flag is null or false. Unlike expand(), it opens the layout by making
     * it visible, and it sends no channel 1 event, so other cards stay as they are.
     */
    public final void expandByDefault(Boolean expandByDefault) {
        if (BooleanUtils.isTrue(expandByDefault)) {
            expanded = true;
            binding.cvvInput.setVisibility(View.VISIBLE);
            binding.deleteCardButton.setVisibility(View.GONE);
            binding.expandableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Casts the lazily built presenter to CardPresenter on every call.
     */
    public final CardPresenter getPresenter() {
        return (CardPresenter) this.presenter.getValue();
    }

    /**
     * Waits 500 ms before focusing the CVV field and showing the keyboard. The Handler uses the
     * calling thread's Looper, so this must be called from a thread that has one, such as the main
     * thread.
     */
    public final void focusCvvFieldDelayed() {
        new Handler().postDelayed(() -> StoredCardViewHolder.focusCvvFieldWithKeyboard(StoredCardViewHolder.this), 500L);
    }

    /**
     * Moves focus to the CVV field but hides the keyboard. It runs after a collapse.
     */
    public static final void focusCvvField(StoredCardViewHolder holder) {
        holder.binding.cvvInput.requestFocus();
        AppUtils2.hideKeyboard(holder.binding.cvvInput);
    }

    /**
     * For example, expanding the card with index 3 sends 3 on channel 1, and other open holders
     * collapse unless their own index is also 3.
     */
    public final void onExpandChanged(boolean isChecked) {
        if (isChecked) {
            expand();
            PaymentLiveDataDispatcher events = this.paymentEvents;
            if (events != null) {
                events.dispatch(1, this.selectedIndex);
            }
        } else {
            // A collapse sends no event. Instead, it schedules a focus that hides the keyboard 500
            // ms later.
            collapse();
            StoredCardViewHolder holder = StoredCardViewHolder.this;
            (new Handler()).postDelayed(() -> StoredCardViewHolder.focusCvvField(holder), 500L);
        }

    }

    /**
     * Channel 1 carries selections, channel 2 EMI installment data and channel 4 pay-later info.
     * These registrations must be matched by onDetached with the same listeners, so the holder
     * stops getting events once it leaves the screen.
     */
    @Override
    public void onAttached() {
        PaymentLiveDataDispatcher events = this.paymentEvents;
        if (events != null) {
            events.observe(1, this.selectionListener);
        }

        events = this.paymentEvents;
        if (events != null) {
            events.observe(2, this.storedCardListener);
        }

        events = this.paymentEvents;
        if (events != null) {
            events.observe(4, this.payLaterListener);
        }

    }

    @Override
    public void onDetached() {
        PaymentLiveDataDispatcher events = this.paymentEvents;
        if (events != null) {
            events.removeObserver(1, this.selectionListener);
        }

        events = this.paymentEvents;
        if (events != null) {
            events.removeObserver(2, this.storedCardListener);
        }

        events = this.paymentEvents;
        if (events != null) {
            events.removeObserver(4, this.payLaterListener);
        }

    }

    /** Trying the card again asks for its CVV again. */
    @Override
    public void retry() {
        // Focuses the CVV field after the 500 ms delay so it can be entered again.
        focusCvvFieldDelayed();
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // Sends the typed CVV to the presenter and then clears the field. Clearing triggers
            // the watcher, which disables the button again unless 0 is an allowed length.
            if (view.getId() == this.binding.payButton.getId()) {
                String cvv = "" + binding.cvvInput.getText();
                this.getPresenter().onPayBtnClick(cvv);
                this.binding.cvvInput.setText("");
            } else if (view.getId() == this.binding.deleteCardButton.getId()) {
                this.getPresenter().onDeleteCardClick();
            } else {
                // Any other view, in practice the row, flips expanded and passes the new value to
                // onExpandChanged.
                this.onExpandChanged(expanded = !expanded);
            }
        }

    }

    /**
     * Looks up the allowed CVV lengths for the card's ISIN, passing null when there is no card. It
     * caps the field at the largest length and installs a watcher built on the same lengths.
     */
    public final void applyCardFilters(StoredCard storedCard) {
        int[] validCvvLengths = IsinLookup.getInstance().getCvvLengths(storedCard != null ? storedCard.cardIsin : null);
        binding.cvvInput.setFilters(AppUtils2.appendIfAbsent(binding.cvvInput.getFilters(), new InputFilter.LengthFilter(AppUtils2.maxOfArray(validCvvLengths))));
        // Removing the old watcher first keeps only one active, so lengths from a previous card
        // cannot enable the button.
        if (cvvWatcher != null) {
            binding.cvvInput.removeTextChangedListener(cvvWatcher);
        }
        cvvWatcher = new CvvLengthWatcher(validCvvLengths, binding);
        binding.cvvInput.addTextChangedListener(cvvWatcher);
    }

    // Clicks on a disabled card are swallowed.
    public static final void consumeClick(View view) {}
}
