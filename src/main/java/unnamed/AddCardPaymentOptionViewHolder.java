/*
 * Shows and drives the add-card payment option inside a list. bind accepts only type 2003 items;
 * bindConfig then builds a fresh PaymentPageCardViewModel, observes its LiveData with the holder
 * as lifecycle owner, and lays out the header, security fields, consent, EMI view and pay button.
 * Text watchers push every field edit into that presenter, and focus listeners report the active
 * step (1001 to 1006). The presenter's validity, error and step streams flow back to enable the
 * pay button, highlight one field and move focus. onAttached and onDetached subscribe and
 * unsubscribe dispatcher channel 1 (expanded option index), channel 2 (EMI installments) and
 * channel 4 (pay-later info).
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.models.AddCardHeaderData;
import com.lormevan.consumer.payament.v2.models.AddCardItemConfig;
import com.lormevan.consumer.payament.v2.models.ConsentData;
import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo;
import com.lormevan.consumer.payament.v2.models.PaymentCardErrorState;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.SecurityDetails;
import com.lormevan.consumer.payament.v2.view.AddCardPaymentOptionView;
import com.lormevan.consumer.payament.v2.view.PaymentEmiOptionView;
import com.lormevan.consumer.payament.viewmodel.AddCardVm;
import com.lormevan.consumer.ui.view.UrlImageView;

public final class AddCardPaymentOptionViewHolder extends LifecycleViewHolder implements ViewLifecycle,
        View.OnClickListener {

    public static final Companion Companion = new Companion();

    public final CardDetailsBindingBase binding;
    public final OptionSelectionListener paymentCallback;
    public PaymentPageCardViewModel presenter;
    public final PaymentLiveDataDispatcher eventBus;
    /**
     * Taken from the config's unique identifier index, 0 when absent. It is posted on channel 1
     * when this form expands and compared with incoming values to decide collapsing.
     */
    public int selectedIndex;
    public final AnalyticsHost emiTracker;
    /**
     * Both hint flags are set by bindSecurityDetails. showCardError highlights the security number
     * and address fields only while the matching hint is shown.
     */
    public Boolean numberHintShown = Boolean.FALSE;
    public Boolean addressHintShown = Boolean.FALSE;
    /**
     * Read from config data in bindConfig. A null or false value hides the EMI view and makes
     * emiObserver pass null onward.
     */
    public Boolean emiApplicable = Boolean.FALSE;
    /**
     * Latest value from channel 4. It is kept so bindConfig can hand it to a presenter created
     * after the value arrived, and can use it to pick the pay button text.
     */
    public PayLaterOptionInfo payLaterInfo;
    /**
     * True from onInputStarted until the delayed CVV focus runs. While it is set, every focus
     * listener except the CVV one skips selectStep.
     */
    public boolean focusLocked;

    /**
     * Forwards checkbox changes to the presenter. Changes made before the first bindConfig creates
     * a presenter are dropped.
     */
    public final CompoundButton.OnCheckedChangeListener saveCardListener = (buttonView, isChecked) -> {
        if (presenter != null) {
            presenter.setSaveToLocker(isChecked);
        }
    };

    /**
     * The value is cached in payLaterInfo even when no presenter exists yet, so a later bindConfig
     * still applies it.
     */
    public final DisposableObserver2<PayLaterOptionInfo> payLaterObserver =
            new DisposableObserver2<PayLaterOptionInfo>() {
                @Override
                public void onChanged(PayLaterOptionInfo payLaterOptionInfo) {
                    payLaterInfo = payLaterOptionInfo;
                    if (presenter != null) {
                        presenter.setPayLaterOption(payLaterOptionInfo);
                    }

                    // The button text is posted to the button's thread rather than set inline; a
                    // null option or null text leaves the button empty.
                    binding.payButton.post(() -> {
                        String bookBtnText = payLaterOptionInfo == null ? null : payLaterOptionInfo.getBookBtnText();
                        binding.payButton.setText(bookBtnText == null ? "" : bookBtnText);
                    });
                }
            };

    public final DisposableObserver2<EmiInstallmentDataWrapper> emiObserver =
            new DisposableObserver2<EmiInstallmentDataWrapper>() {
                @Override
                public void onChanged(EmiInstallmentDataWrapper emiInstallmentDataWrapper) {
                    // When EMI is not applicable to the bound config, both the view and the
                    // presenter receive null, so earlier installments are cleared rather than
                    // shown.
                    EmiInstallmentDataWrapper dataWrapper = BooleanUtils.isTrue(emiApplicable)
                            ? emiInstallmentDataWrapper : null;
                    binding.emiOptionView.setData(dataWrapper, emiTracker, "Add Card");
                    if (presenter != null) {
                        presenter.setEmiInstallment(dataWrapper == null ? null : dataWrapper.getEmiInstallment());
                    }
                }
            };

    /**
     * Relays EMI icon and installment taps to the option callback. With a null callback the taps
     * are dropped.
     */
    private final PaymentEmiOptionView.ClickListener emiClickListener =
            new PaymentEmiOptionView.ClickListener() {
                @Override
                public void onIconClick() {
                    OptionSelectionListener callback = paymentCallback;
                    if (callback != null) {
                        callback.onEmiTncClicked();
                    }
                }

                @Override
                public void onInstallmentSelected(int position) {
                    OptionSelectionListener callback = paymentCallback;
                    if (callback != null) {
                        callback.onEmiOptionClicked(position);
                    }
                }
            };

    public final DisposableObserver2<Integer> selectedIndexObserver =
            new DisposableObserver2<Integer>() {
                @Override
                public void onChanged(Integer index) {
                    // Collapses this form when a different index or null arrives while it is
                    // expanded. An already collapsed form is left alone. Example: selectedIndex 2
                    // receiving 5 hides the pay button and collapses; receiving 2 changes nothing.
                    if ((index == null || selectedIndex != index)
                            && !binding.expandableLayout.isCollapsed()) {
                        binding.payButton.setVisibility(View.GONE);
                        binding.expandableLayout.collapse();
                    }
                }
            };

    /**
     * Wires the listeners once per holder. Per-item state and the presenter are set later, through
     * bind.
     */
    public AddCardPaymentOptionViewHolder(AddCardPaymentOptionView itemView,
                                          OptionSelectionListener paymentCallback,
                                          PaymentLiveDataDispatcher paymentBus,
                                          AnalyticsHost emiTracker) {
        super(itemView);
        this.paymentCallback = paymentCallback;
        eventBus = paymentBus;
        this.emiTracker = emiTracker;

        binding = itemView.getBinding$Consumer_5_10_2_chinaRelease();

        binding.headerTitle.setTypeface(FontManager.semiBoldTypeface);
        binding.headerTitle.setOnClickListener(this);
        binding.headerIcon.setOnClickListener(this);
        binding.expandableLayout.setOnClickListener(this);
        binding.supportedCardsLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);

        binding.emiOptionView.setClickListener(emiClickListener);

        // The pay button stays hidden until a header tap expands the form.
        binding.payButton.setVisibility(View.GONE);

        // The card number field accepts only digits and dashes, and groups its text in fours with
        // a dash between groups.
        binding.cardNumberInput.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
        binding.cardNumberInput.setSeparator("-");
        binding.cardNumberInput.setGroupSize(4);

        binding.expiryInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Watchers are attached before any presenter exists. Each one checks for null, so edits
        // made before the first bind are not forwarded.
        attachTextListeners();

        binding.cardNumberInput.requestFocus();
    }

    @Override
    public void bind(PaymentOptionItemConfig item, boolean isActive) {
        // Only type 2003 items are cast to AddCardItemConfig. Any other item hides the whole row
        // instead.
        if (item.getTypeInt() != 2003) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        bindConfig((AddCardItemConfig) item);
    }

    public final void scheduleFocusExpiry() {
        // Starts a two-stage delay, 100 ms here and then 500 ms in onHolderFocusChangedLater,
        // before the CVV field takes focus and the lock is released.
        binding.cardNameInput.postDelayed(() -> onHolderFocusChangedLater(this), 100L);
    }

    public final void clearFocus() {
        // Hides the keyboard for whichever view currently holds focus in this form.
        View focused = binding.getRoot().findFocus();
        AppUtils.hideKeyboard(focused);
    }

    public final void bindHeader(AddCardHeaderData headerData) {
        // A null header leaves the previous title, icon and card images in place.
        if (headerData == null) return;

        binding.headerTitle.setText(headerData.getTitle());
        ImageRequestBuilder.with(itemView.getContext())
                .url(headerData.getLeftImage())
                .imageView(binding.headerIcon)
                .placeholderRes(R.drawable.img_hotel_placeholder)
                .cropToFit(true)
                .into();

        // Old card images are removed before the null check, so a header with no supported list
        // shows none.
        binding.supportedCardsLayout.removeAllViews();

        if (headerData.getSupportedCardImage() == null) return;

        for (String imageUrl : headerData.getSupportedCardImage()) {
            if (imageUrl == null) continue;

            UrlImageView imageView = new UrlImageView(itemView.getContext());
            // Each icon is 20 by 12 dp with 2 dp side margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    AppUtils.dpToPx(20.0f), AppUtils.dpToPx(12.0f));
            layoutParams.setMargins(AppUtils.dpToPx(2.0f), 0, AppUtils.dpToPx(2.0f), 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageRequestBuilder.with(itemView.getContext())
                    .url(imageUrl)
                    .imageView(imageView)
                    .placeholderRes(R.drawable.img_hotel_placeholder)
                    .cropToFit(true)
                    .into();

            // Each icon is inserted at index 0, so the list appears reversed: URLs a, b, c show as
            // c, b, a. Null URLs are skipped.
            binding.supportedCardsLayout.addView(imageView, 0);
        }
    }

    /**
     * The security fields are hidden first, then shown only for the hints this config carries.
     */
    public final void bindSecurityDetails(SecurityDetails details) {
        hideSecurityDetails();
        numberHintShown = details.getNumberHint() != null;
        addressHintShown = details.getAddressHint() != null;
        if (BooleanUtils.isTrue(numberHintShown) || BooleanUtils.isTrue(addressHintShown)) {
            binding.securityContainer.setVisibility(View.VISIBLE);
            binding.securityTitle.setText(details.getSecurityTitle());
            if (BooleanUtils.isTrue(numberHintShown)) {
                binding.securityNumberInput.setFormat(details.getMask());
                String chars = details.getAllowedChars();
                if (chars != null) {
                    // The field's separators are appended to the allowed characters, so the key
                    // listener does not reject the separators that the mask formatting inserts.
                    binding.securityNumberInput.setKeyListener(DigitsKeyListener.getInstance(chars + binding.securityNumberInput
                            .getSeparators()));
                }
                binding.securityNumberInput.setVisibility(View.VISIBLE);
                binding.securityNumberInput.setHint(details.getNumberHint());
            }

            if (BooleanUtils.isTrue(addressHintShown)) {
                binding.addressInput.setVisibility(View.VISIBLE);
                binding.addressInput.setHint(details.getAddressHint());
            }
        }
    }

    /**
     * Resets both hint flags along with the views, so showCardError stops highlighting fields that
     * are hidden.
     */
    private void hideSecurityDetails() {
        numberHintShown = Boolean.FALSE;
        addressHintShown = Boolean.FALSE;
        binding.securityContainer.setVisibility(View.GONE);
        binding.securityNumberInput.setVisibility(View.GONE);
        binding.addressInput.setVisibility(View.GONE);
    }

    private void onConfigLoaded(AddCardItemConfig config, AddCardVm vm) {
        // Runs each time the presenter's card model emits. It toggles the save-card row from the
        // config, then rebinds the card image and length limits.
        ViewUtils.setVisible(binding.saveCardLayout, config.getConfigData().getCanSaveCard());
        bindCardVm(vm);
    }

    public final void bindCardVm(AddCardVm cardVm) {
        ImageRequestBuilder.with(itemView.getContext())
                .url(cardVm.getImageUrl())
                .imageView(binding.cardTypeImage)
                .placeholderRes(R.drawable.payment_card)
                .cornerRadius(AppUtils.dpToPx(4.0f))
                .into();

        // orZero turns a null number or CVV length into 0.
        binding.cardNumberInput.setMaxLength(BooleanUtils.orZero(cardVm.getValidNumberLength()));

        binding.cvvInput.setFilters(new InputFilter.LengthFilter[]{
                new InputFilter.LengthFilter(BooleanUtils.orZero(cardVm.getValidCvvLength()))});

        // The checked state is set before the listener is attached. On the first call this keeps
        // the restored value from being sent back to the presenter.
        binding.saveCardCheckbox.setChecked(BooleanUtils.toBoolean(cardVm.getSaveToLocker()));
        binding.saveCardCheckbox.setOnCheckedChangeListener(saveCardListener);

    }

    public final void bindConfig(AddCardItemConfig config) {
        // Null config data gives null here, which hides the EMI view the same way as false.
        emiApplicable = config.getConfigData() == null ? null :
                config.getConfigData().getEmiApplicable();
        if (BooleanUtils.isTrue(emiApplicable)) {
            binding.emiOptionView.setVisibility(View.VISIBLE);
        } else {
            binding.emiOptionView.setVisibility(View.GONE);
        }
        selectedIndex = BooleanUtils.orZero(config.getUniqueIdentifierIndex());
        // Default-argument constructor: mask 2 leaves the repository's second parameter at its default
        presenter = new PaymentPageCardViewModel(paymentCallback, this
                , new CardDetailsRepo(new CardBinInteractor(), CoroutineDispatchers.getDefaultDispatcher())
                , config.getConfigData(), null, emiTracker, BooleanUtils.orEmpty(config
                .getAdditionalData()));
        // Passes on any pay-later info that arrived on channel 4 before this presenter existed.
        presenter.setPayLaterOption(payLaterInfo);
        LiveData<AddCardVm> liveData = presenter.getAddCardVm();
        if (liveData != null) {
            liveData.observe(this, vm -> this.onConfigLoaded(config, vm));
        }

        if (config.getConfigData().getSecurityDetails() != null) {
            bindSecurityDetails(config.getConfigData().getSecurityDetails());
        } else {
            hideSecurityDetails();
        }

        binding.modeWarning.setText(config.getConfigData().getModeWarning());
        ConsentData consent = config.getConfigData().getConsentData();
        if (consent != null) {
            // Consent links call back through onConsentClicked, or get null when there is no
            // callback. LinkMovementMethod makes those spans tappable.
            binding.consentText.setText(ConsentBinder.buildConsentText(consent,
                    paymentCallback == null ? null : paymentCallback::onConsentClicked));
            binding.consentText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (presenter != null) {
            // Validity enables the pay button, error state highlights one field, and step values
            // move focus to the matching input.
            LiveData<Boolean> valid = presenter.getValidityLiveData();
            if (valid != null) {
                valid.observe(this, enabled -> setPayButtonEnabled(this, enabled));
            }

            LiveData<PaymentCardErrorState> errorStateLiveData = presenter.getErrorLiveData();
            if (errorStateLiveData != null) {
                errorStateLiveData.observe(this, state -> showCardError(this, state));
            }

            LiveData<Integer> stepLiveData = presenter.getStepLiveData();
            if (stepLiveData != null) {
                stepLiveData.observe(this, step -> focusErrorField(this, step));
            }
        }

        // Pay-later text is used only when pay-later is enabled and the cached text is non-empty.
        // Otherwise the payable amount title is shown.
        if (BooleanUtils.isTrue(config.getConfigData().getPaylater())
                && !StringUtils.isEmpty(payLaterInfo == null ? null : payLaterInfo
                .getBookBtnText())) {
            binding.payButton.setText(payLaterInfo == null ? null : payLaterInfo.getBookBtnText());
        } else {
            binding.payButton.setText(config.getPayableAmountTitle());
        }

        bindHeader(config.getConfigData().getHeaderData());
    }

    @Override
    public void onInputStarted() {
        // Locks step reporting and schedules the CVV field to take focus.
        focusLocked = true;
        scheduleFocusExpiry();
    }

    @Override
    public void onAttached() {
        // Channel 1 carries the expanded index, channel 2 EMI data and channel 4 pay-later info.
        // With a null dispatcher nothing is observed.
        if (eventBus != null) {
            eventBus.observe(1,
                    selectedIndexObserver);
        }
        if (eventBus != null) {
            eventBus.observe(2, emiObserver);
        }
        if (eventBus != null) {
            eventBus.observe(4,
                    payLaterObserver);
        }
    }

    @Override
    public void onDetached() {
        // Removes the same three observers under the same channel keys, so a detached holder stops
        // reacting.
        if (eventBus != null) {
            eventBus.removeObserver(1,
                    selectedIndexObserver);
        }
        if (eventBus != null) {
            eventBus.removeObserver(2, emiObserver);
        }
        if (eventBus != null) {
            eventBus.removeObserver(4,
                    payLaterObserver);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap first hides the keyboard.
        clearFocus();
        CardDetailsBindingBase bind = binding;
        Integer id = v == null ? null : v.getId();
        // A pay button tap reaches payWithCard through clearCardNumber.
        if (id != null && id == bind.payButton.getId()) {
            clearCardNumber();
        } else if (id != null && id == bind.cvvInput.getId()) {
            if (paymentCallback != null) {
                paymentCallback.showCvvInfo();
            }
            if (presenter != null) {
                presenter.onCVVInfoClicked();
            }
        } else if ((id != null && id == bind.headerIcon.getId()) ||
                (id != null && id == bind.headerTitle.getId()) ||
                (id != null && id == bind.supportedCardsLayout.getId()) ||
                (id != null && id == bind.expandableLayout.getId()) ||
                (id != null && id == bind.headerLayout.getId())) {
            // Expanding shows the pay button and posts selectedIndex on channel 1, and any
            // observer there holding a different index collapses. Collapsing hides the button and
            // the keyboard.
            if (!bind.expandableLayout.isExpanded()) {
                bind.expandableLayout.requestFocus();
                bind.expandableLayout.expand();
                bind.payButton.setVisibility(View.VISIBLE);

                if (eventBus != null) {
                    eventBus.postValue(1,
                            selectedIndex);
                }
            } else {
                bind.payButton.setVisibility(View.GONE);
                bind.expandableLayout.collapse();
                AppUtils.hideKeyboard(itemView);
            }
        }
    }

    /**
     * Starts payment with the entered card, then empties the CVV field.
     */
    public final void clearCardNumber() {
        if (presenter != null) {
            presenter.payWithCard();
        }
        binding.cvvInput.setText("");
    }

    /**
     * Each watcher sends its field's value to the presenter, with null text becoming an empty
     * string. Card and security numbers are read through getTextReal.
     */
    public final void attachTextListeners() {
        CardDetailsBindingBase bind = binding;
        bind.cardNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null) {
                    presenter.setCardNumber(bind.cardNumberInput.getTextReal());
                }
            }
        });

        bind.cardNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null) {
                    String text = s == null ? null : s.toString();
                    presenter.setCardName(text == null ? "" : text);
                }
            }
        });

        bind.cvvInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null) {
                    String text = s == null ? null : s.toString();
                    presenter.setCvv(text == null ? "" : text);
                }
            }
        });

        bind.expiryInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null) {
                    // Expiry text goes with null as the second argument.
                    presenter.setCardDateAndPayLater(bind.expiryInput.getText() == null ?
                            "" : bind.expiryInput.getText().toString(), null);
                }
            }
        });

        bind.securityNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null) {
                    presenter.setSecurityNumber(bind.securityNumberInput.getTextReal());
                }
            }
        });

        bind.addressInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null) {
                    String text = s == null ? null : s.toString();
                    presenter.setAddress(text == null ? "" : text);
                }
            }
        });

        // Focus maps to steps as follows: card number 1001, card name 1004, expiry 1002, CVV 1003,
        // security number 1005, address 1006. focusErrorField uses the same codes in the other
        // direction.
        bind.cardNumberInput.setOnFocusChangeListener((v, hasFocus) ->
                onNumberFocusChanged(this, v, hasFocus));

        bind.cardNameInput.setOnFocusChangeListener((v, hasFocus) ->
                onExpiryFocusChanged(this, v, hasFocus));

        bind.expiryInput.setOnFocusChangeListener((v, hasFocus) ->
                onCvvFocusChanged(this, v, hasFocus));

        bind.cvvInput.setOnFocusChangeListener((v, hasFocus) ->
                onHolderFocusChanged(this, v, hasFocus));

        bind.securityNumberInput.setOnFocusChangeListener((v, hasFocus) ->
                onAddressFocusChanged(this, v, hasFocus));

        bind.addressInput.setOnFocusChangeListener((v, hasFocus) ->
                onPhoneFocusChanged(this, v, hasFocus));

        binding.cvvInput.setOnIconClickListener(this);
        binding.payButton.setOnClickListener(this);
    }

    public final void unlockFocus() {
        focusLocked = false;
    }

    private static void onNumberFocusChanged(AddCardPaymentOptionViewHolder ctx, View view, boolean hasFocus) {
        // Ignored while focusLocked is set; the unlockFocus call inside only confirms the flag is
        // false.
        if (hasFocus && !ctx.focusLocked) {
            ctx.unlockFocus();
            if (ctx.presenter != null) ctx.presenter.selectStep(1001);
        }
    }

    private static void onHolderFocusChanged(AddCardPaymentOptionViewHolder ctx, View view, boolean hasFocus) {
        // CVV focus reports step 1003 without checking focusLocked.
        if (hasFocus) {
            if (ctx.presenter != null) ctx.presenter.selectStep(1003);
        }
    }

    private static void onHolderFocusChangedLater(AddCardPaymentOptionViewHolder ctx) {
        // The second delay of the CVV focus sequence; new Handler binds to the looper of the
        // thread running the first delayed post.
        new Handler().postDelayed(() -> focusExpiryField(ctx), 500L);
    }

    /**
     * Ends the input sequence: focuses the CVV field, releases the lock and opens the keyboard.
     */
    private static void focusExpiryField(AddCardPaymentOptionViewHolder ctx) {
        ctx.binding.cvvInput.requestFocus();
        ctx.unlockFocus();
        AppUtils.showKeyboardForView(ctx.binding.cvvInput);
    }

    private static void onExpiryFocusChanged(AddCardPaymentOptionViewHolder ctx, View view, boolean hasFocus) {
        if (hasFocus && !ctx.focusLocked) {
            ctx.unlockFocus();
            if (ctx.presenter != null) ctx.presenter.selectStep(1004);
        }
    }

    private static void onCvvFocusChanged(AddCardPaymentOptionViewHolder ctx, View view, boolean hasFocus) {
        if (hasFocus && !ctx.focusLocked) {
            ctx.unlockFocus();
            if (ctx.presenter != null) ctx.presenter.selectStep(1002);
        }
    }

    private static void onAddressFocusChanged(AddCardPaymentOptionViewHolder ctx, View view, boolean hasFocus) {
        if (hasFocus && !ctx.focusLocked) {
            ctx.unlockFocus();
            if (ctx.presenter != null) ctx.presenter.selectStep(1005);
        }
    }

    private static void onPhoneFocusChanged(AddCardPaymentOptionViewHolder ctx, View view, boolean hasFocus) {
        if (hasFocus && !ctx.focusLocked) {
            ctx.unlockFocus();
            if (ctx.presenter != null) ctx.presenter.selectStep(1006);
        }
    }

    private static void focusErrorField(AddCardPaymentOptionViewHolder ctx, Integer field) {
        // A null step, 1001, or any other unmapped value moves no focus.
        if (field != null) {
            switch (field) {
                case 1002 -> ctx.binding.expiryInput.requestFocusFromTouch();
                case 1003 -> ctx.binding.cvvInput.requestFocusFromTouch();
                case 1004 -> ctx.binding.cardNameInput.requestFocusFromTouch();
                case 1005 -> ctx.binding.securityNumberInput.requestFocusFromTouch();
                case 1006 -> ctx.binding.addressInput.requestFocusFromTouch();
                default -> {
                }
            }
        }
    }

    private static void setPayButtonEnabled(AddCardPaymentOptionViewHolder ctx, Boolean enabled) {
        // Follows the presenter's validity LiveData.
        ctx.binding.payButton.setEnabled(enabled);
    }

    /**
     * A null state clears every field. Otherwise the error text is shown and at most one field is
     * activated, chosen by view code 1 to 6 (card number, name, expiry, CVV, security number,
     * address). A focused field stays unactivated, except card number and security number when
     * overrideFocusLock is true. Example: code 4 while CVV has focus shows the text but activates
     * nothing.
     */
    private static void showCardError(AddCardPaymentOptionViewHolder ctx, PaymentCardErrorState state) {
        CardDetailsBindingBase bind = state == null ? null : ctx.binding;
        if (bind != null) {
            bind.errorText.setText(state.getReason());
            bind.cardNumberInput.setActivated(state.getView() == 1
                    && (!bind.cardNumberInput.isFocused() || BooleanUtils.isTrue(state.getOverrideFocusLock())));
            bind.cardNameInput.setActivated(state.getView() == 2
                    && !bind.cardNameInput.isFocused());
            bind.expiryInput.setActivated(state.getView() == 3
                    && !bind.expiryInput.isFocused());
            bind.cvvInput.setActivated(state.getView() == 4
                    && !bind.cvvInput.isFocused());
            bind.securityNumberInput.setActivated(state.getView() == 5
                    && (!bind.securityNumberInput.isFocused() || BooleanUtils.isTrue(state.getOverrideFocusLock()))
                    && BooleanUtils.isTrue(ctx.numberHintShown));
            bind.addressInput.setActivated(state.getView() == 6
                    && !bind.addressInput.isFocused() && BooleanUtils.isTrue(ctx.addressHintShown));
        } else {
            ctx.resetFieldStates();
        }
    }

    /**
     * Clears the error text and deactivates all six input fields.
     */
    public final void resetFieldStates() {
        CardDetailsBindingBase bind = binding;
        bind.errorText.setText(null);
        bind.cardNumberInput.setActivated(false);
        bind.cardNameInput.setActivated(false);
        bind.expiryInput.setActivated(false);
        bind.cvvInput.setActivated(false);
        bind.securityNumberInput.setActivated(false);
        bind.addressInput.setActivated(false);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
