/*
 * Runs the checkout payment page. It loads the available payment modes through the order manager,
 * builds the page's view state from them and pushes it to observers, and sends each user choice
 * (card, net banking, wallet, UPI, stored card or another mode) to order creation and then a
 * payment request. Gateway, wallet and verification callbacks come back into the same object. The
 * final success or failure is reported to the view and to analytics. Every path reads and writes
 * shared fields: the loaded modes, the view state and the current selection (key, params,
 * metadata, pay-later info and user payment method). start() must run before the handlers, because
 * it creates viewState, and most handlers also need the modes that onPaymentModesLoaded stores.
 */
package com.lormevan.consumer.payament.presenter;

import unnamed.AppUtils2;
import amazonpay.silentpay.APayError;

import android.content.DialogInterface;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AmazonPayResponseModel;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.DeleteCardRequest;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.PaymentOffer;
import com.lormevan.consumer.api.model.PaymentOfferTnc;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.interactors.PaymentInteractor;
import com.lormevan.consumer.payament.model.AvailablePaymentModes;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.model.OrderCoupon;
import com.lormevan.consumer.payament.model.OrderVerificationResponse;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.model.PaymentMode;
import com.lormevan.consumer.payament.model.PaymentModeEligibility;
import com.lormevan.consumer.payament.model.PaymentPageFooterConfig;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.model.PoliciesListModel;
import com.lormevan.consumer.payament.model.StoredCard;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;
import com.lormevan.consumer.payament.viewmodel.PaymentCreditDebitFragmentVM;
import com.lormevan.consumer.payament.viewmodel.PaymentOptionVM;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationMetaData;
import com.lormevan.consumer.payament.viewmodel.PreferredPaymentViewConfig;
import com.lormevan.consumer.payament.viewmodel.WizardCardItemConfig;

import in.dortarix.godel.analytics.GodelTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AmazonPayHelper;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.BookingOrderManager;
import unnamed.ConfirmationDialog;
import unnamed.DisplayUtils;
import unnamed.MembershipOrderCallbacks;
import unnamed.MessageView;
import unnamed.OfferItem;
import unnamed.OptionSelectionListener;
import unnamed.OptionValidator;
import unnamed.OrderCalculator;
import unnamed.OrderManager;
import unnamed.OrderStatusNavigator;
import unnamed.OrderVerification;
import unnamed.OrderVerificationHandler;
import unnamed.PaymentAnalyticsTracker;
import unnamed.PaymentConfigProvider;
import unnamed.PaymentDialogCallback;
import unnamed.PaymentErrorHandler;
import unnamed.PaymentEventHelper;
import unnamed.PaymentMethodConfig;
import unnamed.PaymentNavigator;
import unnamed.PaymentOptionMapper;
import unnamed.PaymentOptionMapperImpl;
import unnamed.PaymentOptionsSection;
import unnamed.PaymentPageListener;
import unnamed.PaymentParams;
import unnamed.PaymentRequest;
import unnamed.PaymentRequestFactory;
import unnamed.PaymentRequestFactoryImpl;
import unnamed.PaymentRouteData;
import unnamed.PaymentStatusResult;
import unnamed.PaymentTracker;
import unnamed.PaymentVerificationPage;
import unnamed.PaymentVerificationPageImpl;
import unnamed.PaymentViewConfigData;
import unnamed.PaymentViewState;
import unnamed.ResourceUtils;
import unnamed.SavedCardData;
import unnamed.SessionManager;
import unnamed.StringUtils;
import unnamed.BackgroundExecutor;
import unnamed.ViewStateData;
import unnamed.ViewStateObserver;
import unnamed.ViewStateStore;
import unnamed.ViewStateSubscription;
import unnamed.WalletPaymentCallbacks;

/**
 * One presenter implements the page listener, the interactor's balance, delete-card and
 * stored-card listeners, and the wallet callbacks. All of these callbacks change the same
 * selection and view-state fields, so a new entry point should set or clear those fields as the
 * existing ones do before it triggers order creation.
 */
public class PaymentPresenter extends StoredCardPresenter implements
        IPaymentPresenter, PaymentPageListener, PaymentInteractor.PaymentModeBalanceListener,
        PaymentInteractor.DeleteCardListener, PaymentInteractor.StoredCardsListener,
        WalletPaymentCallbacks.Listener {
    public final PaymentNavigator paymentNavigator;
    public final MessageView messageView;
    public final PaymentInteractor interactor;
    public final OrderManager orderManager;
    public final ViewStateStore viewStateStore;
    public final PaymentEventHelper eventHelper;
    public final PaymentAnalyticsTracker analyticsTracker;
    public final PaymentRequestFactory paymentRequestFactory;
    /**
     * Screen label passed to most analytics calls. The mode-list load, the card and net-banking
     * forms and the verification page set it to "Payment"; opening the "Others" option sets it to
     * "Wallets". It stays null until one of those runs.
     */
    public String paymentScreen;
    /**
     * Stays null until onPaymentModesLoaded stores a non-empty result. Many handlers below
     * dereference it without checking, so they depend on the modes having loaded first.
     */
    public AvailablePaymentModes availablePaymentModes;
    public PayLaterPaymentInfo payLaterInfo;
    /**
     * Bank list shown in the net-banking form. buildPaymentViewState copies it from the loaded
     * modes.
     */
    public List<Bank> netBankingBanks;
    /**
     * One card-form view model, created while the view state is built and reused each time the
     * card form opens. Its isFirstLoad flag is set only in that first build.
     */
    public PaymentCreditDebitFragmentVM creditDebitViewModel;

    public PaymentsMetadata paymentsMetadata;
    public OptionSelectionListener optionSelectionListener;

    /**
     * Mutable page state that start() creates. The builders fill paymentDetails and otherOptions,
     * and currentPage records which fragment is in front, which finishTransaction reads to detect
     * a failed card payment.
     */
    public PaymentViewState viewState;
    /**
     * Observable holders that the observe methods hand to the view. A setValue call on one of them
     * is what pushes a change to the screen, so any edit to viewState needs a matching setValue.
     */
    public ViewStateData<PaymentViewConfigData> viewConfigData = new ViewStateData<>();
    public ViewStateData<PaymentViewState> viewStateData = new ViewStateData<>();
    /**
     * Decides whether a clicked option code may go ahead. If it refuses, onPaymentOptionClicked
     * does nothing beyond storing the key.
     */
    public OptionValidator optionValidator = new OptionValidator();

    public ViewStateData<PreferredPaymentViewConfig> preferredConfigData = new ViewStateData<>();
    public ViewStateData<PaymentOptionsSection> primaryOptionsData = new ViewStateData<>();
    public ViewStateData<PaymentOptionsSection> secondaryOptionsData = new ViewStateData<>();
    /**
     * Receives the result of orderManager.verifyOrder, which onPaymentVerificationInitiated
     * starts. Both branches return early once the presenter is detached, so late network replies
     * do not touch a closed page.
     */
    public OrderVerification.Callback orderVerificationCallback = new OrderVerification.Callback() {
        @Override
        public void onVerified(final OrderVerificationResponse response) {
            final Order order = response.getOrder();
            if (isDetached()) return;
            // A verified response is handed on only when both the response and the order manager
            // hold an order. Otherwise the result is ignored and the loading state is left as it
            // is.
            if (order != null && orderManager.getOrder() != null) {
                OrderVerificationHandler orderUpdateHandler = new OrderVerificationHandler(
                        paymentNavigator.getBaseActivity());
                orderUpdateHandler.handle(getPayableAmount(), order,
                        response.isUsedDortarix(), response.getPaymentMethod());
            }
        }

        @Override
        public void onVerificationFailed(final OrderVerificationResponse response) {
            if (isDetached()) return;
            // On failure, loading and the verification screen are closed first, and then
            // finishTransaction shows the failed result. The message returned by getErrorMessage
            // is not used here.
            messageView.hideLoading();
            closeNavigator();
            PaymentErrorHandler.getErrorMessage(response.getError(), false);
            finishTransaction(false, null, response.getPaymentMethod(), false);
        }
    };
    /**
     * Current selection. Every payment entry point overwrites these fields, and
     * createPaymentRequest and onOrderReceived later read them to build the request or pick the
     * wallet branch.
     */
    public PaymentParams paymentParams;
    public UserPaymentMethod selectedUserPaymentMethod;
    public String selectedPaymentKey;

    /**
     * Convenience constructor that takes its analytics tracker from the order manager.
     */
    public PaymentPresenter(PaymentNavigator paymentNavigator,
                            MessageView messageView,
                            PaymentInteractor interactor,
                            OrderManager orderManager,
                            ViewStateStore viewStateStore,
                            PaymentEventHelper eventHelper) {
        this(paymentNavigator, messageView, interactor, orderManager, viewStateStore,
                eventHelper, orderManager.getAnalyticsTracker());
    }

    @SuppressWarnings("WeakerAccess")
    public PaymentPresenter(PaymentNavigator paymentNavigator,
                            MessageView messageView,
                            PaymentInteractor interactor,
                            OrderManager orderManager,
                            ViewStateStore viewStateStore,
                            PaymentEventHelper eventHelper,
                            PaymentAnalyticsTracker tracker) {
        this.paymentNavigator = paymentNavigator;
        this.messageView = messageView;
        this.interactor = interactor;
        this.orderManager = orderManager;
        this.viewStateStore = viewStateStore;
        this.eventHelper = eventHelper;
        this.analyticsTracker = tracker;
        // The request factory is built here with the message view, not injected, so every payment
        // request made by this presenter goes through the same factory implementation.
        this.paymentRequestFactory = new PaymentRequestFactoryImpl(messageView);
    }

    /**
     * Walks viewState, paymentDetails, paymentOptions and options in turn and returns null at the
     * first missing level. It then returns the first option whose code is "CC" or "DC", ignoring
     * case. Only the primary section is searched, so a card option placed under otherOptions is
     * not found.
     */
    public final PaymentOptionVM findCardPaymentOption() {
        if (viewState == null) {
            return null;
        }
        PaymentViewConfigData viewConfig = viewState.paymentDetails;
        if (viewConfig == null) {
            return null;
        }
        PaymentOptionsSection optionsSection = viewConfig.paymentOptions;
        if (optionsSection == null) {
            return null;
        }
        List<PaymentOptionVM> optionVMs = optionsSection.options;
        if (optionVMs == null) {
            return null;
        }
        for (PaymentOptionVM optionVM : optionVMs) {
            if ("CC".equalsIgnoreCase(optionVM.code) || "DC".equalsIgnoreCase(optionVM.code)) {
                return optionVM;
            }
        }
        return null;
    }

    /**
     * Picks the activity request code from two conditions. With the wallet enabled and aggregator
     * 3, the result is 2002. With the wallet disabled, or with aggregator 2, it is 2001. The
     * non-short-circuit & still calls getPaymentAggregator, so availablePaymentModes must be
     * loaded.
     */
    public final int getPaymentRequestCode() {
        boolean isWalletEnabled = AppConfig.getInstance().isWalletEnabled();
        int paymentAggregator = availablePaymentModes.getPaymentAggregator();
        boolean shouldRequestActivityResult = isWalletEnabled & (paymentAggregator == 3
                || paymentAggregator == 4);
        return shouldRequestActivityResult
                ? 2002
                : 2001;
    }

    /**
     * Chooses the exit-dialog text in a fixed order. Any wizard card config wins, shown with its
     * formatted discount percentage. Next comes a positive prepaid discount, for example a
     * discount of 50 formatted with the order's currency symbol. Otherwise a generic message is
     * used. viewState must be non-null.
     */
    public final String getExitMessage() {
        PaymentViewConfigData viewConfig = viewState.paymentDetails;
        WizardCardItemConfig itemConfig = viewConfig == null
                ? null : viewConfig.wizardCardConfig;

        if (itemConfig != null) {
            return ResourceUtils
                    .getFormattedString(R.string.exit_wizard_payment_msg,
                            new Object[]{StringUtils.formatPercent(itemConfig.discountPercentage)});
        }

        if (orderManager.getPrepaidDiscount() > 0) {
            return ResourceUtils.getFormattedString(R.string.exit_payment_prepaid_discount_msg,
                    new Object[]{StringUtils.formatAmount(orderManager.getCurrencySymbol(),
                            orderManager.getPrepaidDiscount())}
            );
        }
        return ResourceUtils.getString(R.string.exit_payment_page_msg);
    }

    public String getCurrentOrderId() {
        return orderManager.getOrderId();
    }

    public double getPayableAmount() {
        return orderManager.getPayableAmount();
    }

    public final String getFormattedAmount() {
        return StringUtils.formatAmount(orderManager.getCurrencySymbol(), getPayableAmount());
    }

    /**
     * Only dismisses the verification screen; it does not end the page.
     */
    public final void closeNavigator() {
        paymentNavigator.dismissVerification();
    }

    @Override
    public void onOfferSelected(int position) {
        // position is checked only against the upper bound of the offers list. A valid click shows
        // that offer's terms and records its id.
        if (availablePaymentModes != null
                && availablePaymentModes.offers != null
                && availablePaymentModes.offers.size() > position) {
            PaymentOffer offer = availablePaymentModes.offers.get(position);
            messageView.showOfferTnc(offer.tnc);
            analyticsTracker.trackOfferClicked(offer.id);
        }
    }

    /**
     * cardResponse is used as the index of the deleted card. When it is still valid, the card is
     * removed locally and the saved-card section is rebuilt and pushed. Otherwise the default
     * delete-error message is shown. The progress dialog that deleteStoredCard opened is closed in
     * both cases.
     */
    @Override
    public void onCardDeleted(int cardResponse) {
        boolean success = AppUtils2.isValidIndex(availablePaymentModes.storedCards, cardResponse);
        if (success) {
            availablePaymentModes.storedCards.remove(cardResponse);
            // This rebuild passes no policies model, so after a delete each saved-card entry has a
            // null policiesListModel. The first build in buildPaymentViewState passes the loaded
            // one.
            viewState.paymentDetails.preferredPaymentConfig = buildPreferredConfig(availablePaymentModes.storedCards, null);
            preferredConfigData.setValue(viewState.paymentDetails.preferredPaymentConfig);
        }
        messageView.hideProgressDialog();
        if (success) {
            messageView.showMessage(ResourceUtils.getString(R.string.card_del_yes_msg));
        } else {
            messageView.showMessage(ResourceUtils.getString(R.string.card_del_no_def_error));
        }
    }

    /**
     * Despite the name, this records a page-view event with the current screen label, the order's
     * tracking label and the number of stored cards.
     */
    public final void trackPaymentMethodSelected(int storedCardCount) {
        analyticsTracker.trackPaymentPageViewed(paymentScreen,
                orderManager.getTrackingLabel(), storedCardCount
        );
    }

    /**
     * Reached from the negative button of the delete dialog. It records that the delete was
     * cancelled for a valid index and removes nothing.
     */
    public final void notifyStoredCardRemoved(int storedCardIndex) {
        StoredCard storedCard = AppUtils2
                .getListItemOrNull(storedCardIndex, availablePaymentModes.storedCards);
        if (storedCard == null) {
            return;
        }
        analyticsTracker.trackDeleteCardCancelled(storedCardIndex);
    }

    /**
     * Shows a progress dialog and asks the interactor to delete the card. The outcome comes back
     * through onCardDeleted with the same index, which hides the dialog. An index outside the
     * stored cards does nothing.
     */
    public final void deleteStoredCard(int storedCardIndex) {
        StoredCard storedCard = AppUtils2
                .getListItemOrNull(storedCardIndex, availablePaymentModes.storedCards);
        if (storedCard == null) {
            return;
        }
        messageView.showProgressDialog(R.string.please_wait);

        int paymentAggregator = availablePaymentModes.getPaymentAggregator();
        // Aggregators 3 and 4 take a JSON request body built from the card token. Every other
        // aggregator takes the bare token.
        if (paymentAggregator == 3
                || paymentAggregator == 4) {
            DeleteCardRequest deleteCardRequest = new DeleteCardRequest("DEFAULT", storedCard.cardToken);
            interactor.deleteCardWithRequest(this, storedCardIndex,
                    deleteCardRequest.toJson());
        } else {
            interactor.deleteCard(this, storedCardIndex,
                    storedCard.cardToken);
        }
        analyticsTracker.trackDeleteCardConfirmed(storedCardIndex);
    }

    /**
     * Params holding only the payment method. onBankSelected passes the bank code through here, so
     * net-banking params carry the bank under "payment_method".
     */
    public final PaymentParams createPaymentParams(String paymentMethod) {
        PaymentParams paymentParams = new PaymentParams();
        paymentParams.put("payment_method", paymentMethod);
        return paymentParams;
    }

    /**
     * Null or empty input gives null, not an empty list. Each offer keeps its image and title.
     * When terms exist, the label is appended after a space: description "Flat 10 off" with label
     * "T&C apply" becomes "Flat 10 off T&C apply". A null description gives " T&C apply".
     */
    public final List<OfferItem> mapOffers(List<PaymentOffer> offers) {
        if (AppUtils2.isNullOrEmptyCollection(offers))
            return null;
        else {
            ArrayList<OfferItem> offerItems = new ArrayList<>();
            for (PaymentOffer offer : offers) {
                OfferItem offerItem = new OfferItem();
                offerItem.image = offer.image;
                offerItem.title = offer.title;
                PaymentOfferTnc offerTnc = offer.tnc;
                if (offerTnc != null) {
                    String tncLabel = offerTnc.label;
                    offerItem.description = AppUtils2.nullToEmpty(offer.description) + " " + tncLabel;
                    offerItem.tncLabel = tncLabel;
                } else {
                    String description = AppUtils2.nullToEmpty(offer.description);
                    offerItem.description = description;
                }
                offerItems.add(offerItem);
            }
            return offerItems;
        }
    }

    /**
     * Confirms before deleting. Positive runs deleteStoredCard and negative runs
     * notifyStoredCardRemoved, both with the same position. The click is tracked even while the
     * dialog is still open.
     */
    @Override
    public void onStoredCardActionRequested(final int position) {
        StoredCard storedCard = AppUtils2
                .getListItemOrNull(position, availablePaymentModes.storedCards);

        if (storedCard == null) {
            return;
        }
        messageView.showDeleteCardDialog(new ConfirmationDialog.Listener() {
            @Override
            public void onPositiveClick() {
                deleteStoredCard(position);
            }

            @Override
            public void onNegativeClick() {
                notifyStoredCardRemoved(position);
            }
        });
        analyticsTracker.trackDeleteCardClicked(position);
    }

    @Override
    public void onError(String errorMessage) {
        messageView.showMessage(errorMessage);
    }

    /**
     * Replaces the stored cards and rebuilds the saved-card section with no policies model.
     * availablePaymentModes and viewState.paymentDetails must already exist.
     */
    @Override
    public void onStoredCardsReceived(List<StoredCard> storedCards) {
        availablePaymentModes.storedCards = storedCards;
        viewState.paymentDetails.preferredPaymentConfig = buildPreferredConfig(availablePaymentModes.storedCards, null);
        preferredConfigData.setValue(viewState.paymentDetails.preferredPaymentConfig);
    }

    /**
     * Merges wallet balances into the loaded modes. A wallet counts only if it is verified, has a
     * positive id and its provider equals a mode's mode string exactly. For example, a verified
     * wallet with id 12 and provider "X" marks every mode whose mode is "X" as connected and
     * copies over its id, phone and checkBalance.
     */
    @Override
    public void onPaymentModesBalanceReceived(List<UserPaymentMethod> walletModes) {
        boolean selectedWalletFound = false;
        UserPaymentMethod selectedWallet = null;
        // Balances can arrive before the modes load or after the page state is gone. Both cases
        // exit before anything is changed.
        if (viewState == null
                || availablePaymentModes == null
                || AppUtils2.isNullOrEmptyCollection(availablePaymentModes.paymentModes)) {
            return;
        }
        boolean modeListChanged = false;
        if (!AppUtils2.isNullOrEmptyCollection(walletModes)) {
            for (UserPaymentMethod walletMode : walletModes) {
                if (walletMode.isVerified && walletMode.id > 0) {
                    for (PaymentMode paymentMode : availablePaymentModes.paymentModes) {
                        if (walletMode.isVerified
                                && walletMode.provider != null
                                && walletMode.provider.equals(paymentMode.mode)) {
                            // When the user had picked the "amazonpay_wallet" key and that same
                            // wallet comes back verified, the matching wallet is kept so the
                            // payment can continue once the options are rebuilt.
                            if (selectedUserPaymentMethod != null
                                    && walletMode.getKey()
                                    .equalsIgnoreCase("amazonpay_wallet")
                                    && "amazonpay_wallet".equalsIgnoreCase(
                                    selectedUserPaymentMethod.getKey())
                            ) {
                                selectedWallet = walletMode;
                                selectedWalletFound = true;
                            }
                            paymentMode.id = walletMode.id;
                            paymentMode.phone = walletMode.phone;
                            paymentMode.isVerified = walletMode.isVerified;
                            paymentMode.isConnected = true;
                            paymentMode.balanceUpdated = true;
                            paymentMode.checkBalance = walletMode.checkBalance;
                            modeListChanged = true;
                        }
                    }
                }
            }
        }
        // The option lists are rebuilt and pushed only when at least one mode was updated.
        // balanceUpdated set above lets buildPaymentOptions apply wallet balances to connected
        // wallets.
        if (modeListChanged && paymentNavigator != null) {
            buildPaymentOptions(viewState.paymentDetails);
            primaryOptionsData.setValue(viewState.paymentDetails.paymentOptions);
            secondaryOptionsData.setValue(viewState.otherOptions);
        }
        // Continues the wallet payment only after the rebuilt lists are pushed, with the freshly
        // returned wallet object rather than the earlier selection.
        if (selectedWalletFound) {
            continueAmazonPay(selectedWallet);
        }
    }

    /**
     * The listener and key are stored before the empty-code check, so an empty code still clears
     * the previous selectedPaymentKey. The validator then gates the dispatch and the click
     * tracking.
     */
    @Override
    public void onPaymentOptionClicked(PaymentOptionVM option,
                                       OptionSelectionListener listener) {
        this.optionSelectionListener = listener;
        final String code = option.code;
        selectedPaymentKey = code;
        if (StringUtils.isEmpty(code)) {
            return;
        }

        if (optionValidator.canProceed(code)) {
            // Matching on codes is case-insensitive: "cc" and "CC" both open the card route. The
            // "Others" branch below uses a case-sensitive equals instead.
            if ("CC".equalsIgnoreCase(code)
                    || "DC".equalsIgnoreCase(code)) {
                routePaymentOption(option);
            } else if ("NB".equalsIgnoreCase(code)) {
                openNetBanking(option);
            } else if ("amazonpay_wallet".equalsIgnoreCase(code)) {
                openAmazonPay(option.userPaymentMethod);
            } else if ("mobikwik_wallet".equalsIgnoreCase(code)
                    || "paytm_seamless_wallet".equalsIgnoreCase(code)) {
                // The two listed wallet codes track the selection with the wallet key, offer text
                // and link state, then open the wallet helper with the current order.
                String orderStatusUpdateMessage = ResourceUtils
                        .getFormattedString(R.string.wallet_selected,
                                new Object[]{option.userPaymentMethod.getKey()});
                analyticsTracker.trackWalletSelected(option.offerDescription,
                        orderStatusUpdateMessage,
                        option.userPaymentMethod.isConnectedAndVerified(),
                        option.userPaymentMethod.getKey(), paymentScreen
                );
                openUserPaymentMethod(option.userPaymentMethod, orderManager.getOrder());
            } else if ("UPI_RAZOR".equalsIgnoreCase(code)) {
                // The UPI code opens a dialog instead of a fragment. The route data carries the
                // same code as both mode and payment code.
                viewState.currentPage = "UPI_RAZOR_DIALOG";
                PaymentRouteData paymentData = new PaymentRouteData();
                paymentData.paymentMode = code;
                paymentData.paymentCode = option.code;
                paymentNavigator.openUpiDialog(paymentData);
            } else if ("Others".equals(code)) {
                // "Others" switches the page to the secondary list by changing currentPage and
                // pushing the whole viewState, so the view re-renders from currentPage.
                viewState.currentPage = "Wallets";
                paymentScreen = "Wallets";
                viewStateData.setValue(viewState);
                analyticsTracker.trackOtherOptionsOpened(paymentScreen,
                        orderManager.getTrackingLabel()
                );

            } else {
                // Any other code goes straight to order creation with installment term 1 and no
                // params, metadata or pay-later info.
                startPaymentRequest(option.code, null, null,
                        1, null
                );
            }
            analyticsTracker.trackPaymentOptionClicked(code, option.index, paymentScreen);
        }
    }


    /**
     * An exit with a wizard config whose discount percentage is empty closes the page at once.
     * Every other exit shows the confirm dialog with getExitMessage, and its buttons record "Exit"
     * or "Non-Exit".
     */
    @Override
    public void onPaymentPageExitIntent() {
        PaymentViewConfigData viewConfig = viewState.paymentDetails;
        if (viewConfig != null) {
            WizardCardItemConfig wizardItemConfig = viewConfig.wizardCardConfig;
            if (wizardItemConfig != null && StringUtils.isEmpty(wizardItemConfig.discountPercentage)) {
                paymentNavigator.finishPage();
                return;
            }
        }
        messageView.showExitDialog(getExitMessage(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                paymentNavigator.finishPage();
                // The page closes first, and the "Exit" event is recorded on a background
                // executor, so it is not tied to the closing page.
                BackgroundExecutor.getInstance().executeInBackground(() ->
                        analyticsTracker.trackExitDialogAction("Exit")
                );
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                analyticsTracker.trackExitDialogAction("Non-Exit");
            }
        });
        analyticsTracker.trackExitDialogShown();
    }

    /**
     * Aggregators 2, 3 and 4 collect card details in the in-app card form. Every other aggregator
     * starts the payment request straight away.
     */
    public final void routePaymentOption(PaymentOptionVM option) {
        int paymentAggregator = availablePaymentModes.getPaymentAggregator();
        switch (paymentAggregator) {
            case 2:
            case 3:
            case 4:
                openCreditDebitFragment(option);
                break;
            default:
                startPaymentRequest(option.code, null, null, 1, null);
        }
    }

    /**
     * Fills the shared card view model from the option, records the page as "Credit Debit
     * Fragment" and shows the form. finishTransaction relies on that currentPage value to notify
     * the order manager of card failures.
     */
    public final void openCreditDebitFragment(PaymentOptionVM option) {
        PaymentCreditDebitFragmentVM fragmentVM = buildCreditDebitViewModel(option);
        viewState.currentPage = "Credit Debit Fragment";
        paymentScreen = "Payment";
        paymentNavigator.showCreditDebitFragment(fragmentVM);
        analyticsTracker.trackCardFormOpened(option.code, paymentScreen);
    }

    @Override
    public void onPaymentPageRefresh() {
        // The card option may be null when no CC or DC option exists, and then nothing opens.
        PaymentOptionVM cardPayment = findCardPaymentOption();
        if (cardPayment == null) {
            return;
        }
        openCreditDebitFragment(cardPayment);
    }

    /**
     * With aggregators 2, 3 or 4, the net-banking fragment opens with the loaded bank list and the
     * option's title and description. Otherwise the net-banking code goes straight to a payment
     * request.
     */
    public final void openNetBanking(PaymentOptionVM option) {
        int paymentAggregator = availablePaymentModes.getPaymentAggregator();
        switch (paymentAggregator) {
            case 2:
            case 3:
            case 4:
                viewState.currentPage = "Net Banking Fragment";
                paymentScreen = "Payment";
                NetBankingData netBankingData = new NetBankingData();
                netBankingData.setBanks(netBankingBanks);
                netBankingData.setNetBankingTitle(option.title);
                netBankingData.setNetBankingSubtitle(option.description);
                paymentNavigator.showNetBankingFragment(netBankingData);
                break;
            default:
                startPaymentRequest(option.code, null, null, 1, null);
        }
    }

    /**
     * Drops the "PHONEPE" mode in place when the checked package is not installed. Iterator.remove
     * is used because removing from the list inside a for-each would throw. It runs on every
     * options rebuild.
     */
    public final void removeUnsupportedModes() {
        Iterator<PaymentMode> paymentModeIterator = availablePaymentModes.paymentModes.iterator();
        while (paymentModeIterator.hasNext()) {
            String mode = paymentModeIterator.next().mode;
            // PhonePe is only offered when its app is installed
            if ("PHONEPE"
                    .equalsIgnoreCase(mode)
                    && !AppUtils2.isPackageInstalled("com.phonepe.app")) {
                paymentModeIterator.remove();
            }
        }
    }

    @Override
    public void trackBankListShown() {
        if (AppUtils2.isNullOrEmptyCollection(netBankingBanks)) {
            return;
        }
        String s = String.valueOf(netBankingBanks.size());
        analyticsTracker.trackBankListViewed(s, paymentScreen, orderManager.getTrackingLabel());
    }

    /**
     * Order type 1 is treated as a Booking here. Its gateway's non-empty payment-failure message
     * replaces the default server-error text. Null orders and other types always get the default.
     */
    public final String getServerErrorMessage(Order order) {
        String defaultMessage = ResourceUtils.getString(R.string.server_error_message);
        if (order == null || order.getType() != 1) {
            return defaultMessage;
        }
        Booking booking = (Booking) order;
        if (booking.gatewayParams != null) {
            String paymentFailureMessage = booking.gatewayParams.paymentFailureMessage;
            if (!StringUtils.isEmpty(paymentFailureMessage)) {
                defaultMessage = paymentFailureMessage;
            }
        }
        return defaultMessage;
    }

    /**
     * When the gateway returns both an open-order id and a cashback URL, order details open
     * through the wallet helper. Otherwise the three-argument overload starts verification.
     */
    @Override
    public void onPaymentTransactionComplete(String orderId, String type, String openOrderId, String cashBackOrderUrl, boolean isDortarix) {
        if (!StringUtils.isEmpty(openOrderId)
                && !StringUtils.isEmpty(cashBackOrderUrl)) {
            messageView.showLoading();
            messageView.getWalletHelper().openOrderDetails(openOrderId, type, cashBackOrderUrl);
        } else {
            onPaymentTransactionComplete(orderId, type, isDortarix);
        }
    }

    @Override
    public void onPaymentTransactionComplete(String orderId, String type, boolean isDortarix) {
        // Dortarix tracking applies only when the gateway reports Dortarix and the type is not
        // "corporate_key".
        boolean useDortarix = !"corporate_key".equals(type) & isDortarix;
        showPaymentVerification(type, useDortarix);
    }

    /**
     * isFailed false means the user cancelled. It is passed on as isPayLater, so finishTransaction
     * shows its result view and returns false, and then a cancel message or the given error is
     * shown. When isFailed is true, finishTransaction shows the failure dialog and returns true,
     * and the message is skipped.
     */
    @Override
    public void onPaymentTransactionFailed(String orderId, String type, boolean isFailed, String errorMessage) {
        messageView.hideLoading();
        analyticsTracker.trackPaymentFailure(paymentScreen, type, Boolean.valueOf(isFailed),
                orderManager.getOrderId());
        if (!finishTransaction(false, null, type, !isFailed)) {
            if (StringUtils.isEmpty(errorMessage)) {
                messageView.showMessageRes(isFailed ? R.string.payment_failed : R.string.payment_cancelled);
            } else {
                messageView.showMessage(errorMessage);
            }
        }
    }

    @Override
    public void onPaymentVerificationCompletion(final PaymentVerificationMetaData verificationData,
                                                final Order order) {
        onVerificationResult(verificationData, order, true);
    }

    /**
     * The verification screen is closed before the null checks, so even an empty callback
     * dismisses it.
     */
    @Override
    public void onPaymentVerificationTerminated(final PaymentVerificationMetaData verificationData,
                                                final Order order, final String type) {
        closeNavigator();

        final OrderCalculator orderCalculator = new OrderCalculator();
        if (verificationData == null || order == null) {
            return;
        }
        // In the booking flow, an order the calculator sees as confirmed is still treated as a
        // success with successful false, which skips the amount-mismatch check. Every other case
        // records the failure, shows a toast when finishTransaction did not handle it, and routes
        // through handleFailedOrder.
        if (orderManager.getConfig().isBookingFlow()
                && orderCalculator.isPaymentConfirmed(order)) {
            onVerificationResult(verificationData, order, false);
        } else {
            if (verificationData.isDortarix()) {
                GodelTracker.getInstance().trackPaymentStatus(getCurrentOrderId(),
                        GodelTracker.FAILURE);
            }
            if (!finishTransaction(false, order, type, false)) {
                AppUtils2
                        .showToast(ResourceUtils.getString(R.string.payment_failed));
            }
            handleFailedOrder(order);
        }
    }

    /**
     * Verification type 1001 comes from openVerification and carries an order id, which is passed
     * to verifyOrder. Other types, such as 1002 from showPaymentVerification, verify the order
     * manager's current order. Both report to orderVerificationCallback.
     */
    @Override
    public void onPaymentVerificationInitiated(PaymentVerificationMetaData verificationData,
                                               String type) {
        if (verificationData == null) {
            return;
        }
        boolean isDortarix = verificationData.isDortarix();

        int verificationType = verificationData.getVerificationType();
        if (verificationType == 1001) {
            String orderId = verificationData.getOrderId();
            orderManager.verifyOrder(type, isDortarix, orderVerificationCallback, orderId);
        } else {
            orderManager.verifyOrder(type, isDortarix, orderVerificationCallback);
        }
    }

    @Override
    public PaymentAnalyticsTracker getAnalyticsLogger() {
        return analyticsTracker;
    }

    /**
     * Order matters here. The view state must exist before the order manager is attached and loads
     * modes, because onPaymentModesLoaded writes into viewState.
     */
    @Override
    public void start() {
        super.start();
        viewState = new PaymentViewState();
        SessionManager.getInstance().startSession();
        messageView.initView("", false, false);
        orderManager.attach(this);
        orderManager.loadPaymentModes();
    }

    /**
     * Stops the interactor after the base class, so interactor requests are not meant to reach the
     * page after stop.
     */
    @Override
    public void stop() {
        super.stop();
        interactor.stop();
    }

    /**
     * Builds verification metadata with no order id and type 1002. onPaymentVerificationInitiated
     * then verifies the order manager's current order.
     */
    public final void showPaymentVerification(String type, boolean isDortarix) {
        PaymentVerificationMetaData verificationMetaData = new PaymentVerificationMetaData(
                isDortarix, type, null, 1002);
        openPaymentVerification(verificationMetaData);
    }

    /**
     * Same as showPaymentVerification, but with type 1001 and an explicit order id, which is
     * passed to verifyOrder.
     */
    public final void openVerification(String type, boolean isDortarix, String orderId) {
        PaymentVerificationMetaData verificationMetaData = new PaymentVerificationMetaData(
                isDortarix, type, orderId, 1001);
        openPaymentVerification(verificationMetaData);
    }

    /**
     * Needs a current order. For type 1 the order manager is cast to BookingOrderManager to pass
     * along the booking payment response stored by onPaymentResponse. The page then gets the
     * gateway params, the payment response and the payable amount.
     */
    public final void openPaymentVerification(PaymentVerificationMetaData verificationMetaData) {
        PaymentResponseModel paymentResponseModel = null;
        if (orderManager.getOrder().getType() == 1) {
            paymentResponseModel = ((BookingOrderManager) orderManager).getBookingPaymentResponse();
        }
        PaymentVerificationPage page = new PaymentVerificationPageImpl(verificationMetaData,
                orderManager.getGatewayParams(), orderManager.getPaymentResponse(), paymentResponseModel,
                orderManager.getPayableAmount(), null);
        viewState.currentPage = "Payment Verification Fragment";
        paymentScreen = "Payment";
        paymentNavigator.showVerificationPage(page.createFragment());
    }

    /**
     * Common entry for every non-wallet payment. It stores the selection and clears the user
     * payment method, so isUpm below is false on this path. If an order must be created,
     * onOrderReceived continues once it arrives. Otherwise the payment request starts at once.
     */
    @Override
    public void onPaymentSubmitted(String key,
                                   PaymentParams params,
                                   PaymentsMetadata metadata,
                                   int installmentTerm,
                                   PayLaterPaymentInfo payLaterInfo) {
        messageView.showLoading();
        selectedPaymentKey = key;
        paymentParams = params;
        paymentsMetadata = metadata;
        this.payLaterInfo = payLaterInfo;
        selectedUserPaymentMethod = null;
        if (orderManager.getConfig().isOrderCreationRequired()) {
            boolean isStoredCard = paymentParams != null
                    && paymentParams.contains("stored_card");
            boolean isUpm = selectedUserPaymentMethod != null;
            orderManager.createOrder(availablePaymentModes.getPaymentAggregator(), isStoredCard, isUpm,
                    selectedPaymentKey, selectedUserPaymentMethod, paymentsMetadata,
                    paymentScreen, payLaterInfo);
            analyticsTracker.trackPaymentInitiated(selectedPaymentKey, paymentScreen);
        } else {
            // With no response model, showPaymentResponse builds the request and calls initiate on
            // it.
            showPaymentResponse(null, installmentTerm, payLaterInfo);
        }
    }

    /**
     * Net-banking payment for one bank. The bank code goes into both the metadata and the params
     * under "payment_method", and the loaded aggregator is passed where the other paths pass an
     * installment term.
     */
    @Override
    public void onBankSelected(Bank bank, OptionSelectionListener listener) {
        this.optionSelectionListener = listener;
        PaymentsMetadata metadata = new PaymentsMetadata();
        metadata.nbBank = bank.bankCode;
        startPaymentRequest("NB", createPaymentParams(metadata.nbBank), metadata,
                availablePaymentModes.getPaymentAggregator(), null);
        analyticsTracker.trackBankSelected(bank);
    }

    /**
     * The title depends on two switches. With both the wallet and payment retry enabled, a
     * booking-flow type-1 order gets "complete booking" and any other order gets "complete
     * payment". Otherwise it is "choose payment method".
     */
    public final void buildPaymentViewState(AvailablePaymentModes availablePaymentModes) {
        PaymentViewConfigData viewConfig = new PaymentViewConfigData();
        viewConfig.title = ResourceUtils.getString(R.string.choose_payment_method);
        if (AppConfig.getInstance().isWalletEnabled()
                && AppConfig.getInstance().isPaymentRetryEnabled()) {
            if (orderManager.getConfig().isBookingFlow()
                    && orderManager.getOrder().getType() == 1) {
                viewConfig.title = ResourceUtils.getString(R.string.complete_booking);
            } else {
                viewConfig.title = ResourceUtils.getString(R.string.complete_payment);
            }
        }
        viewConfig.bankList = availablePaymentModes.bankList;
        viewConfig.formattedAmount = getFormattedAmount();
        viewConfig.checkinDate = orderManager.getCheckinDate();

        if (availablePaymentModes.paymentOptions != null) {
            // The loop does not stop at a match, so if several options share a type, the last
            // "booking" and the last "prepay" entry win.
            for (int i = 0; i < availablePaymentModes.paymentOptions.size(); i++) {
                if (availablePaymentModes.paymentOptions.get(i).getType()
                        .equalsIgnoreCase("booking")) {
                    viewConfig.bookingOption = availablePaymentModes.paymentOptions.get(i);
                }
                if (availablePaymentModes.paymentOptions.get(i).getType()
                        .equalsIgnoreCase("prepay")) {
                    viewConfig.prepayOption = availablePaymentModes.paymentOptions.get(i);
                }
            }
        }
        viewStateStore.applyPaymentDetails(viewConfig);

        // paymentDetails is stored before buildPaymentOptions, which also fills
        // viewState.otherOptions. The preferred config is built after the options so
        // findCardPaymentOption can see a CC or DC entry and add the "add new card" item.
        viewState.paymentDetails = viewConfig;
        buildPaymentOptions(viewConfig);

        viewConfig.offers = mapOffers(availablePaymentModes.offers);
        viewConfig.preferredPaymentConfig = buildPreferredConfig(availablePaymentModes.storedCards,
                availablePaymentModes.policiesListModel);
        PaymentPageFooterConfig paymentPageFooterConfig = this.availablePaymentModes.footerConfig;
        creditDebitViewModel = new PaymentCreditDebitFragmentVM();
        creditDebitViewModel.isFirstLoad = true;
        viewState.othersTitle = this.availablePaymentModes.othersTitle;
        viewState.othersDescription = this.availablePaymentModes.othersDescription;
        // The request code depends on the aggregator and wallet flag, as worked in
        // getPaymentRequestCode.
        viewState.requestCode = getPaymentRequestCode();
        this.netBankingBanks = availablePaymentModes.bankList;
    }

    /**
     * Rebuilds both option sections from scratch each call, so the old lists are discarded. It
     * runs again after balances, coupons and eligibility updates. If the modes are not loaded, the
     * previous sections stay in place.
     */
    public final void buildPaymentOptions(PaymentViewConfigData viewConfig) {
        if (availablePaymentModes == null) {
            return;
        }
        viewConfig.paymentOptions = new PaymentOptionsSection();
        viewConfig.paymentOptions.options = new ArrayList<>();
        viewState.otherOptions = new PaymentOptionsSection();
        viewState.otherOptions.options = new ArrayList<>();

        removeUnsupportedModes();

        // The empty sections are set up before this check, so a null mode list leaves the page
        // with empty sections instead of null ones.
        if (availablePaymentModes.paymentModes == null) {
            return;
        }

        PaymentOptionMapper optionMapper = new PaymentOptionMapperImpl();
        boolean hasTopPaymentOption = false;
        boolean hasBottomPaymentOption = false;
        for (PaymentMode paymentMode : availablePaymentModes.paymentModes) {
            PaymentOptionVM option = optionMapper.map(paymentMode, availablePaymentModes.policiesListModel);
            // Modes of type "upm" are wallets. They get a user payment method and show "link
            // wallet" until connected and verified. Their balance is applied only after
            // onPaymentModesBalanceReceived has marked them balanceUpdated.
            if ("upm".equalsIgnoreCase(paymentMode.type)) {
                UserPaymentMethod paymentMethod = new IUserPaymentMethod(paymentMode);
                option.userPaymentMethod = paymentMethod;
                option.showLinkWallet = !paymentMethod.isConnectedAndVerified();
                if (paymentMethod.isConnectedAndVerified() && paymentMode.balanceUpdated) {
                    viewStateStore.applyWalletBalance(option, paymentMode);
                }
            }

            // UPI and "googlepay" modes go through three states. With no eligibility yet, the
            // option is disabled and a check starts. When not eligible, the option is marked and
            // skipped with continue, so it is never added to either list. When eligible, it is
            // enabled.
            if ("UPI_RAZOR".equalsIgnoreCase(paymentMode.mode)
                    || "googlepay".equalsIgnoreCase(paymentMode.mode)) {
                PaymentModeEligibility eligibility = paymentMode.eligibility;
                if (eligibility == null) {
                    option.isDisabled = true;
                    option.balanceText = ResourceUtils
                            .getString(R.string.checking_eligibility);
                    checkEligibility(paymentMode.mode, paymentMode.metadata);
                } else if (!eligibility.eligible) {
                    option.isDisabled = true;
                    option.balanceText = ResourceUtils.getString(R.string.not_eligible);
                    continue;
                } else {
                    option.isDisabled = false;
                    option.balanceText = "";
                }
            }
            // Category "default" goes to the primary list and everything else to the secondary
            // list. Each index is the option's position within its own list, for example the third
            // "default" mode gets index 2.
            if ("default".equals(paymentMode.category)) {
                option.index = viewConfig.paymentOptions.options.size();
                viewConfig.paymentOptions.options.add(option);
            } else {
                if (paymentMode.offer) {
                    hasTopPaymentOption = true;
                }
                option.canShowBottomOffer = paymentMode.offer
                        && !StringUtils.isEmpty(paymentMode.offerDescription);
                option.index = viewState.otherOptions.options.size();
                viewState.otherOptions.options.add(option);
                hasBottomPaymentOption = true;
            }
        }
        // When any secondary option exists, a single "Others" entry is added at the end of the
        // primary list. It gets the next index, and the flag for whether any secondary mode has an
        // offer.
        if (hasBottomPaymentOption) {
            PaymentOptionVM otherPaymentOption = optionMapper.
                    createOthersOption(availablePaymentModes.otherName,
                            availablePaymentModes.othersTitle,
                            viewConfig.paymentOptions.options.size(),
                            hasTopPaymentOption
                    );
            viewConfig.paymentOptions.options.add(otherPaymentOption);
        }
        viewConfig.formattedAmount = getFormattedAmount();
    }

    /**
     * Payment from a sub-form with its own params and pay-later config. The aggregator is passed
     * where other paths pass an installment term.
     */
    @Override
    public void onPaymentRequested(String paymentMethodCode, PaymentParams paymentParams,
                                   PayLaterPaymentInfo payLaterConfig, OptionSelectionListener listener) {
        this.optionSelectionListener = listener;
        startPaymentRequest(paymentMethodCode, paymentParams, null,
                availablePaymentModes.getPaymentAggregator(), payLaterConfig);
    }

    /**
     * Hands the gateway details to the payment helper with the current order and this presenter as
     * its listener, after showing loading.
     */
    @Override
    public void onPaymentDetailsReceived(final String paymentAggregator, final String paymentMethod, final String cardScheme) {
        messageView.showLoading();
        messageView.getAmazonPayHelper().processPayment(paymentAggregator, paymentMethod, cardScheme,
                orderManager.getOrder(), this);
    }

    @Override
    public void onPaymentDetailsRequested(String key, int position, String value) {
        interactor.fetchPaymentDetails(key, position, value, this);
    }

    /**
     * A type-1 booking that still has pending payments ends here without navigating. All other
     * orders go to the failure screen with the selected key.
     */
    public final void handleFailedOrder(Order order) {
        if (order.getType() == 1
                && !AppUtils2.isNullOrEmptyCollection(((Booking) order).pendingPaymentList)) {
            return;
        }

        OrderStatusNavigator orderStatusNavigator = new OrderStatusNavigator();
        orderStatusNavigator.onPaymentFailure(order, selectedPaymentKey);
    }


    /**
     * Config type 1 means the order manager itself acts as the tracker, and type 2 means it acts
     * as the config provider. Any other type gets null, so callers must handle null.
     */
    @Override
    public PaymentTracker getPaymentTracker() {
        return orderManager.getConfig().getType()
                == 1 ? (PaymentTracker) orderManager : null;
    }

    @Override
    public PaymentConfigProvider getPaymentConfigProvider() {
        return orderManager.getConfig().getType()
                == 2 ? (PaymentConfigProvider) orderManager : null;
    }

    /**
     * Records the wallet as the current selection and clears the params, then opens it through the
     * wallet helper with the order manager's payment source.
     */
    public final void openUserPaymentMethod(UserPaymentMethod paymentMethod, Order order) {
        selectedPaymentKey = paymentMethod.getKey();
        paymentParams = null;
        selectedUserPaymentMethod = paymentMethod;
        messageView.getWalletHelper().openWallet(new IUserPaymentMethod(paymentMethod),
                order, orderManager.getPaymentSource());
        messageView.setFragmentAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
    }

    /**
     * Updates the order's payable amount before authorizing. The int cast drops the fraction, so
     * 499.75 becomes 499. Authorization outcomes return through onAmazonPayError and
     * onAmazonPayFailed or the balance flow.
     */
    public final void openAmazonPay(UserPaymentMethod paymentMethod) {
        selectedPaymentKey = paymentMethod.getKey();
        paymentParams = null;
        selectedUserPaymentMethod = paymentMethod;

        AmazonPayHelper launcher = messageView.getAmazonPayHelper();
        orderManager.getOrder().updatePayableAmount((int) getPayableAmount());
        launcher.authorize(new IUserPaymentMethod(paymentMethod),
                orderManager.getOrder());
        messageView.setFragmentAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
    }

    /**
     * Called once a refreshed balance confirms the chosen wallet. It only hides loading and
     * continues payment with the current order.
     */
    public final void continueAmazonPay(UserPaymentMethod paymentMethod) {
        messageView.hideLoading();
        AmazonPayHelper launcher = messageView.getAmazonPayHelper();
        launcher.continuePayment(new IUserPaymentMethod(paymentMethod),
                orderManager.getOrder());
    }

    /**
     * Creates the wallet payment directly, without a new order. An empty payurl means nothing more
     * is to be paid, so the order's payable amount is set to 0 and the order is completed.
     * Otherwise the URL opens. A network error records a failure with no failed flag.
     */
    public final void requestAmazonPay(UserPaymentMethod paymentMethod) {
        Order order = orderManager.getOrder();
        ApiCallback<AmazonPayResponseModel> callback = new ApiCallback<AmazonPayResponseModel>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                messageView.hideLoading();
                analyticsTracker.trackPaymentFailure(paymentScreen, paymentMethod.getKey(), null,
                        orderManager.getOrderId());
                messageView.showMessageRes(R.string.payment_failed);
            }

            @Override
            public void onResponse(AmazonPayResponseModel response) {
                messageView.hideLoading();
                if (StringUtils.isEmpty(response.payurl)) {
                    order.updatePayableAmount(0);
                    orderManager.completeOrder(order);
                } else {
                    messageView.getAmazonPayHelper().openPayUrl(response.payurl);
                }
            }
        };
        messageView.showLoading();
        messageView.getAmazonPayHelper().createPayment(paymentMethod.id, orderManager.getPayableAmount(),
                orderManager.getOrderId(), selectedPaymentKey, callback);
        messageView.setFragmentAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
    }

    /**
     * Reuses the single card view model so state kept inside it survives between openings. Title,
     * description, option and a "continue to pay" button with the formatted amount are overwritten
     * before refreshFields.
     */
    public final PaymentCreditDebitFragmentVM buildCreditDebitViewModel(PaymentOptionVM option) {
        if (this.creditDebitViewModel == null) {
            this.creditDebitViewModel = new PaymentCreditDebitFragmentVM();
        }
        PaymentCreditDebitFragmentVM viewModel = this.creditDebitViewModel;
        viewModel.title = option.title;
        viewModel.description = option.description;
        viewModel.paymentOption = option;
        viewModel.buttonText = ResourceUtils.getFormattedString(R.string.continue_to_pay,
                new Object[]{getFormattedAmount()});
        this.creditDebitViewModel.refreshFields();
        return this.creditDebitViewModel;
    }

    /**
     * Pays with the wallet only when its balance covers the full payable amount. Otherwise the
     * generic failed message is shown.
     */
    public final void payIfBalanceSufficient(IUserPaymentMethod paymentMethod) {
        if (paymentMethod.isSufficientBalancePresent(getPayableAmount())) {
            onUserPaymentMethodSelected(paymentMethod);
        } else {
            messageView.showMessageRes(R.string.payment_failed);
        }
    }

    /**
     * The method config is looked up with the selectedPaymentKey field, not the key argument. The
     * factory gets both the argument params and the stored paymentParams field, and these differ
     * when a caller passes params directly.
     */
    public final PaymentRequest createPaymentRequest(String key, PaymentParams paymentParams,
                                                     PaymentsMetadata paymentsMetadata,
                                                     int installmentTerm, PayLaterPaymentInfo payLaterInfo
    ) {
        PaymentMethodConfig config = paymentNavigator.getPaymentMethodConfig(selectedPaymentKey);
        return paymentRequestFactory.create(selectedPaymentKey, key, config,
                paymentParams, paymentsMetadata, this.paymentParams,
                orderManager.getOrder(), installmentTerm, payLaterInfo);
    }

    /**
     * Does not start a payment itself. It goes through onPaymentSubmitted, so every path still
     * creates an order first when the config requires one.
     */
    public final void startPaymentRequest(String key, PaymentParams paymentParams,
                                          PaymentsMetadata paymentsMetadata, int installmentTerm,
                                          PayLaterPaymentInfo payLaterInfo) {
        onPaymentSubmitted(key, paymentParams, paymentsMetadata, installmentTerm, payLaterInfo);
    }

    /**
     * Requests wallet balances for the payable amount, with this presenter as the listener.
     * Results arrive at onPaymentModesBalanceReceived.
     */
    @Override
    public void onPaymentStarted() {
        if (paymentNavigator == null) {
            return;
        }
        interactor.fetchWalletBalances(this, getPayableAmount());
    }

    @Override
    public void onPaymentSectionViewed(int position) {
        analyticsTracker.trackSectionViewed(position);
    }

    /**
     * Each observe method subscribes to one holder. The view gets a value whenever the matching
     * setValue runs in this presenter.
     */
    @Override
    public ViewStateSubscription observePaymentDetails(ViewStateObserver<PaymentViewConfigData> observer) {
        return viewConfigData.observe(observer);
    }

    @Override
    public ViewStateSubscription observePreferredPaymentConfig(ViewStateObserver<PreferredPaymentViewConfig> observer) {
        return preferredConfigData.observe(observer);
    }

    @Override
    public ViewStateSubscription observePaymentOptions(ViewStateObserver<PaymentOptionsSection> observer) {
        return primaryOptionsData.observe(observer);
    }

    @Override
    public ViewStateSubscription observePaymentMethods(ViewStateObserver<PaymentOptionsSection> observer) {
        return secondaryOptionsData.observe(observer);
    }

    @Override
    public ViewStateSubscription observePaymentData(ViewStateObserver<PaymentViewState> observer) {
        return viewStateData.observe(observer);
    }

    /**
     * Any status other than "SUCCESS", compared case-sensitively, aborts. Success opens
     * verification with type 1001 for the current order id.
     */
    @Override
    public void onPaymentEventReceived(PaymentStatusResult payload) {
        if (payload == null) return;
        if ("SUCCESS".equals(payload.getStatus())) {
            openVerification(selectedPaymentKey, false, orderManager.getOrderId());
        } else {
            messageView.onPaymentAborted();
        }
    }

    /**
     * A wallet order update simply refreshes balances, which can rebuild the options and continue
     * a pending wallet payment.
     */
    @Override
    public void onWalletOrderUpdated(UserPaymentMethod paymentMethod, Order order) {
        onPaymentStarted();
    }

    /**
     * The params field is cleared before the stored-card check, so isStoredCard is false and isUpm
     * is true here. Order creation uses the fixed aggregator value 1. Without order creation, the
     * wallet helper creates a wallet order instead.
     */
    @Override
    public void onUserPaymentMethodSelected(IUserPaymentMethod paymentMethod) {
        selectedPaymentKey = paymentMethod.getKey();
        this.paymentParams = null;
        paymentsMetadata = null;
        selectedUserPaymentMethod = paymentMethod;
        payLaterInfo = null;
        if (orderManager.getConfig().isOrderCreationRequired()) {
            boolean isStoredCard = paymentParams != null
                    && paymentParams.contains("stored_card");
            boolean isUpm = selectedUserPaymentMethod != null;
            messageView.showLoading();
            orderManager.createOrder(1,
                    isStoredCard, isUpm, selectedPaymentKey,
                    selectedUserPaymentMethod, paymentsMetadata, paymentScreen, null);
        } else {
            messageView.getWalletHelper().createWalletOrder(orderManager.getOrder(),
                    new IUserPaymentMethod(paymentMethod));
        }
        analyticsTracker.trackPaymentInitiated(selectedPaymentKey, paymentScreen);
    }

    /**
     * Null or empty cards give a config with null storedCards and no header. Two cards give a
     * plural header for 2 and, if a CC or DC option exists, three entries, where the last is the
     * "add new card" item.
     */
    public final PreferredPaymentViewConfig buildPreferredConfig(List<StoredCard> storedCards,
                                                                 PoliciesListModel policiesListModel) {
        PreferredPaymentViewConfig preferredPaymentViewConfig = new PreferredPaymentViewConfig();
        List<SavedCardData> savedCardDataList = null;
        if (!AppUtils2.isNullOrEmptyCollection(storedCards)) {
            savedCardDataList = new ArrayList<SavedCardData>();
            for (int i = 0; i < storedCards.size(); i++) {
                SavedCardData savedCardData = createSavedCardData(i, storedCards.get(i),
                        getFormattedAmount());
                savedCardData.policiesListModel = policiesListModel;
                savedCardDataList.add(savedCardData);
            }
            preferredPaymentViewConfig.header = ResourceUtils
                    .getQuantityString(R.plurals.your_saved_cards,
                            savedCardDataList.size(),
                            new Object[]{Integer.valueOf(savedCardDataList.size())});
            PaymentOptionVM cardPayment = findCardPaymentOption();
            if (cardPayment != null) {
                SavedCardData addCard = new SavedCardData();
                addCard.isAddNewCard = true;
                savedCardDataList.add(addCard);
            }
        }
        preferredPaymentViewConfig.storedCards = savedCardDataList;
        return preferredPaymentViewConfig;
    }

    /**
     * Applies the coupon to the store, refreshes the amount details and rebuilds the options
     * before pushing the whole payment details once.
     */
    @Override
    public void onCouponApplied(OrderCoupon couponApplied) {
        viewStateStore.applyCoupon(couponApplied);
        viewStateStore.applyPaymentDetails(viewState.paymentDetails);
        buildPaymentOptions(viewState.paymentDetails);
        viewConfigData.setValue(viewState.paymentDetails);
    }

    /**
     * Same selection reset and order creation as onUserPaymentMethodSelected. Without order
     * creation, it pays through the direct wallet request instead of the wallet helper.
     */
    @Override
    public void onPaymentMethodSelected(UserPaymentMethod paymentMethod) {
        selectedPaymentKey = paymentMethod.getKey();
        paymentParams = null;
        paymentsMetadata = null;
        selectedUserPaymentMethod = paymentMethod;
        payLaterInfo = null;
        if (orderManager.getConfig().isOrderCreationRequired()) {
            boolean isStoredCard = paymentParams != null
                    && paymentParams.contains("stored_card");
            boolean isUpm = selectedUserPaymentMethod != null;
            messageView.showLoading();
            orderManager.createOrder(1,
                    isStoredCard, isUpm, selectedPaymentKey,
                    selectedUserPaymentMethod, paymentsMetadata, paymentScreen, null);
        } else {
            requestAmazonPay(paymentMethod);
        }
        analyticsTracker.trackPaymentInitiated(selectedPaymentKey, paymentScreen);
    }

    /**
     * Only request id 104 is handled: its progress dialog closes and the error is passed to the
     * error handler. Other ids are ignored.
     */
    @Override
    public void onRequestError(int requestId, VolleyError error) {
        switch (requestId) {
            case 104:
                messageView.hideProgressDialog();
                PaymentErrorHandler.handleError(error);
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty mode list shows an error and closes the page. A valid list is stored even
     * when there is no navigator, but the view state is built and pushed only when there is one.
     */
    @Override
    public void onPaymentModesLoaded(AvailablePaymentModes paymentModes) {
        if (paymentModes == null
                || AppUtils2.isNullOrEmptyCollection(paymentModes.paymentModes)) {
            messageView.showMessageRes(R.string.error_occurred);
            messageView.closePage();
            return;
        }
        this.availablePaymentModes = paymentModes;
        if (paymentNavigator != null) {
            buildPaymentViewState(availablePaymentModes);
            viewState.currentPage = "Payment Main Fragment";
            paymentScreen = "Payment";
            // The order manager sees the finished view state before it is pushed, so changes it
            // makes to it appear in the first render.
            orderManager.onPaymentModesShown(viewState, availablePaymentModes, paymentScreen);
            viewStateData.setValue(viewState);
            viewConfigData.setValue(viewState.paymentDetails);
            onPaymentStarted();
            int storedCardCount = AppUtils2.isNullOrEmptyCollection(availablePaymentModes.storedCards)
                    ? 0 : availablePaymentModes.storedCards.size();
            trackPaymentMethodSelected(storedCardCount);
        }
        messageView.hideLoading();
    }

    /**
     * After a wallet is removed, it is reopened when it still covers the payable amount or can be
     * recharged. Otherwise balances are refreshed.
     */
    @Override
    public void onUserPaymentMethodRemoved(IUserPaymentMethod paymentMethod) {
        messageView.hideLoading();
        Order order = orderManager.getOrder();
        if (paymentMethod.isSufficientBalancePresent(order.getPayableAmount())
                || paymentMethod.isRechargeable) {
            openUserPaymentMethod(paymentMethod, order);
        } else {
            onPaymentStarted();
        }
    }

    /**
     * Mode-loading errors are ignored once detached. A lost connection only hides loading. Other
     * errors show a failed result with the handler's status code and message.
     */
    @Override
    public void onPaymentModesError(VolleyError error) {
        if (isDetached()) return;
        messageView.hideLoading();
        String errorMessage = PaymentErrorHandler.getErrorMessage(error, true);
        if (!(error instanceof NoConnectionError)) {
            int statusCode = PaymentErrorHandler.getErrorCode(error);
            messageView.showPaymentResult(false, orderManager.getOrder(),
                    selectedPaymentKey, statusCode, errorMessage);
        }
    }

    /**
     * Shows the success message that the calculator picks from the paid and payable amounts. The
     * delayed action then finishes the transaction as a success with the selected key.
     */
    @Override
    public void scheduleOrderPayment(final Order order) {
        messageView.showLoading();
        OrderCalculator orderCalculator = new OrderCalculator();
        double orderValue = orderCalculator.getPaidAmount(order);
        int transactionTime = orderCalculator.getSuccessMessageRes(order, orderValue, getPayableAmount());
        messageView.showSuccess(transactionTime, () -> finishTransaction(true, order,
                selectedPaymentKey, false), 2500);
    }

    /**
     * Hands the membership order to the view. Success finishes with the order manager's current
     * order and the key read back through the static accessor. Failure only shows the message and
     * records it.
     */
    @Override
    public void onMembershipOrderCreated(WizardMembershipSubOrder order, String selectedPaymentKey) {
        messageView.showMembershipPayment(order, selectedPaymentKey, new MembershipOrderCallbacks.Listener() {
            @Override
            public void onSuccess() {
                finishTransaction(true, orderManager.getOrder(),
                        getSelectedPaymentKey(PaymentPresenter.this), false
                );
            }

            @Override
            public void onFailure(String message) {
                messageView.showError(message);
                analyticsTracker.trackMembershipFailure();
            }
        });
    }

    /**
     * Returns true only when it handled a failure itself, meaning not success and not pay-later.
     * Callers use false to decide to show their own message. It always records the result and
     * shows the result view first.
     */
    public final boolean finishTransaction(final boolean success, final Order order,
                                           final String type, final boolean isPayLater) {
        analyticsTracker.trackTransactionResult(success, order, type, orderManager.getConfig().isBookingFlow());
        if (orderManager.getConfig().isBookingFlow()
                && order != null) {
            analyticsTracker.trackBookingTransactionResult(success, order);
        }
        messageView.showPaymentResult(success, order, type, 0, null);
        // A failure while the card form is in front is also reported to the order manager.
        if (!success
                && "Credit Debit Fragment".equals(viewState.currentPage)) {
            orderManager.onCardPaymentFailed();
        }
        if (!success && !isPayLater) {
            boolean showPaymentRetryOption = AppConfig.getInstance().isPaymentRetryEnabled();
            String failureMessage = getServerErrorMessage(order);
            if (showPaymentRetryOption) {
                // With retry enabled, the retry button asks the current option's listener to
                // retry. Cancel and dismiss do nothing, and the dialog cannot retry when no
                // listener was stored.
                messageView.showRetryDialog(new PaymentDialogCallback() {
                    @Override
                    public void onRetryClicked() {
                        if (getOptionSelectionListener(PaymentPresenter.this) != null) {
                            getOptionSelectionListener(PaymentPresenter.this).retryPayment();
                        }
                    }

                    @Override
                    public void onCancelClicked() {

                    }

                    @Override
                    public void onDismissed() {

                    }
                }, failureMessage, false);
            } else {
                messageView.showFailureMessage(failureMessage);
            }
            // A failed wallet payment refreshes balances so the options show the latest state.
            if (selectedUserPaymentMethod != null) {
                onPaymentStarted();
            }
            return true;
        }
        return false;
    }

    /**
     * With no gateway response, tracks initiation and lets the request call out itself. With a
     * response, it first marks whether the order manager uses offline payment and then feeds the
     * response in.
     */
    public final void showPaymentResponse(PaymentResponseModel paymentResponseModel,
                                          int installmentTerm, PayLaterPaymentInfo payLaterInfo) {
        PaymentRequest paymentRequest = createPaymentRequest(selectedPaymentKey,
                paymentParams, paymentsMetadata, installmentTerm, payLaterInfo);
        if (paymentResponseModel == null) {
            analyticsTracker.trackPaymentInitiated(selectedPaymentKey, paymentScreen);
            paymentRequest.initiate();
        } else {
            paymentResponseModel.isOfflinePaymentMode = orderManager.isOfflinePaymentMode();
            paymentRequest.initiateWithResponse(paymentResponseModel);
        }
    }

    /**
     * Null callbacks are dropped. Others are sent to the interactor as JSON.
     */
    @Override
    public void onPaymentCallback(PaymentCallbackRequest callbackRequest) {
        if (callbackRequest == null) {
            return;
        }
        interactor.sendPaymentCallback(callbackRequest.toJson());
    }

    /**
     * A stored-card payment checks, in order, that the index is valid, that the CVV is valid, and
     * that the card's expiry (joined as month, "-", year and read as "MM-yyyy") passes the
     * pay-later date check against the check-in date. Only then does it start the request.
     */
    @Override
    public void onStoredCardPay(int cardIndex, String cvv, PayLaterPaymentInfo payLaterInfo,
                                OptionSelectionListener optionSelectionListener) {
        this.optionSelectionListener = optionSelectionListener;
        StoredCard card = AppUtils2.getListItemOrNull(cardIndex, availablePaymentModes.storedCards);
        if (card == null) {
            return;
        }
        if (!isCvvValid(card, cvv)) {
            messageView.showMessage(ResourceUtils.getString(R.string.please_enter_valid_cvv));
            return;
        }
        String expMonth = card.cardExpMonth + "-" + card.cardExpYear;
        if (!PayLaterPaymentInfo.Companion.datesValidForPayment(expMonth, orderManager.getCheckinDate(),
                "MM-yyyy", payLaterInfo)) {
            analyticsTracker.trackPayLaterDateInvalid();
            messageView.showPayLaterDateError();
            return;
        }
        startPaymentRequest(getCardPaymentCode(card.cardType), createStoredCardParams(cvv, card, null),
                createStoredCardMetadata(card),
                availablePaymentModes.getPaymentAggregator(), payLaterInfo);
        analyticsTracker.trackStoredCardPay(cardIndex);
    }

    /**
     * Ignored when detached or null. Otherwise the order is stored and one path is chosen. The two
     * wallet branches use the pay URL or wallet gateway params, or complete a zero-amount order
     * when there is none. Non-wallet payments use gateway params, then the payment response. With
     * neither, the payment fails.
     */
    @Override
    public void onOrderReceived(Order order) {
        if (isDetached()) return;
        messageView.hideLoading();

        if (order == null) {
            return;
        }
        orderManager.updateOrder(order);
        if (selectedUserPaymentMethod != null) {
            if ("amazonpay_wallet".equalsIgnoreCase(selectedUserPaymentMethod.getKey())) {
                String payUrl;
                if (order.getGatewayParams() != null) {
                    payUrl = order.getGatewayParams().amazonpayPayURL;
                } else {
                    payUrl = "";
                }
                // An empty pay URL here is read as nothing left to pay, so the order is completed
                // with a payable amount of 0.
                if (StringUtils.isEmpty(payUrl)) {
                    order.updatePayableAmount(0);
                    orderManager.completeOrder(order);
                } else {
                    messageView.getAmazonPayHelper().openPayUrl(payUrl);
                }
            } else {
                if (orderManager.getGatewayParams() != null) {
                    messageView.getWalletHelper().payWithWallet(true,
                            new IUserPaymentMethod(selectedUserPaymentMethod),
                            orderManager.getGatewayParams()
                    );
                } else {
                    order.updatePayableAmount(0);
                    orderManager.completeOrder(order);
                }
            }
        } else if (orderManager.getGatewayParams() != null) {
            // Gateway params are preferred over the payment response. Both pass the aggregator
            // where an installment term is expected.
            showPaymentResponse(orderManager.getGatewayParams(),
                    availablePaymentModes.getPaymentAggregator(), payLaterInfo);
        } else if (orderManager.getPaymentResponse() != null) {
            showPaymentResponse(orderManager.getPaymentResponse(),
                    availablePaymentModes.getPaymentAggregator(), payLaterInfo);
        } else {
            analyticsTracker.trackPaymentFailure(paymentScreen, selectedPaymentKey,
                    Boolean.valueOf(true), orderManager.getOrderId()
            );
            messageView.hideLoading();
            finishTransaction(false, order, selectedPaymentKey, false);
        }
    }

    /**
     * A balance of -1 or a failed API call aborts the payment and records a failed transaction.
     * Any other balance goes to the wallet helper. When a method comes back, payment proceeds only
     * if its balance is sufficient.
     */
    @Override
    public void onWalletBalanceUpdated(String paymentKey, long balance, boolean apiFailed) {
        if (balance == -1L
                || apiFailed) {
            messageView.onPaymentAborted();
            analyticsTracker.trackTransactionResult(false, orderManager.getOrder(),
                    paymentKey, orderManager.getConfig().isBookingFlow()
            );
            return;
        }
        messageView.showLoadingMessage(R.string.checking_balance);
        messageView.getWalletHelper().checkBalance(balance, new UserPaymentUtility.PaymentListener() {
            @Override
            public void onPaymentMethodReceived(IUserPaymentMethod paymentMethod) {
                if (isDetached()) return;
                messageView.hideLoading();
                onUserPaymentMethodSelectedFor(PaymentPresenter.this, paymentMethod);
            }

            @Override
            public void onPaymentCancelListener() {
                if (isDetached()) return;
                messageView.hideLoading();
            }
        });
    }

    /**
     * Shows the loaded policies and records that they were viewed.
     */
    @Override
    public void onPoliciesLoaded(PoliciesListModel policiesListModel) {
        messageView.showPolicies(policiesListModel);
        analyticsTracker.trackPoliciesViewed();
    }

    /**
     * A user cancel always shows the authorization-denied message. Otherwise the error's value
     * picks one of three specific messages, and any other value shows the waiting message. A null
     * error with no user cancel shows nothing.
     */
    @Override
    public void onAmazonPayError(APayError error, boolean userCanceledByChoice) {
        if (userCanceledByChoice) {
            messageView.showMessageRes(R.string.apay_authorization_denied);
        } else if (error != null) {
            switch (error.a()) {
                case APAY_ERROR: {
                    messageView.showMessageRes(R.string.apayerror);
                    break;
                }
                case LOW_MEMORY: {
                    messageView.showMessageRes(R.string.apayerror_low_memory);
                    break;
                }
                case AUTH_ERROR: {
                    messageView.showMessageRes(R.string.apayerror_auth_message);
                    break;
                }
                default: {
                    messageView.showMessageRes(R.string.waitingMessage);
                    break;
                }
            }
        }
    }

    /**
     * Both a user cancel and a non-null error abort the payment. A null error without a cancel
     * does nothing.
     */
    @Override
    public void onAmazonPayFailed(APayError error, boolean cancellationByChoice) {
        if (cancellationByChoice) {
            messageView.onPaymentAborted();
        } else if (error != null) {
            error.a();
            messageView.onPaymentAborted();
        }
    }

    /**
     * Stores the response only for type-1 orders. openPaymentVerification reads it back from the
     * same booking order manager.
     */
    @Override
    public void onPaymentResponse(PaymentResponseModel paymentResponseModel) {
        if (orderManager.getOrder().getType() == 1) {
            ((BookingOrderManager) orderManager).setBookingPaymentResponse(paymentResponseModel);
        }
    }

    /**
     * Only the title is used, as the verification type. The other arguments are ignored.
     */
    @Override
    public void onModeChanged(boolean amazonPayEnabled, int mode, String title) {
        showPaymentVerification(title, false);
    }

    /**
     * Despite the name, nothing is cleared. It opens verification for the current selected key.
     */
    @Override
    public void clearPaymentState() {
        showPaymentVerification(selectedPaymentKey, false);
    }

    /**
     * Closes verification, then checks for a mismatch. A successful non-booking-flow type-1 order
     * whose paid amount does not match the payable amount is treated as failed. Every other
     * non-null order is completed and sent to the success screen, with a success status for
     * Dortarix payments.
     */
    public final void onVerificationResult(final PaymentVerificationMetaData verificationData,
                                           final Order order, boolean successful) {
        closeNavigator();

        if (order == null) {
            return;
        }
        OrderCalculator orderCalculator = new OrderCalculator();
        double orderValue = orderCalculator.getPaidAmount(order);
        if (successful
                && order.getType() == 1
                && !orderManager.getConfig().isBookingFlow()
                && orderCalculator.isAmountMismatch(order, orderValue, getPayableAmount())) {
            if (!finishTransaction(false, order,
                    verificationData != null
                            ? verificationData.getPaymentMethod() : null, false)
                    ) {
                AppUtils2
                        .showToast(ResourceUtils.getString(R.string.payment_failed));
            }
            handleFailedOrder(order);
        } else {
            if (verificationData != null
                    && verificationData.isDortarix()) {
                GodelTracker.getInstance().trackPaymentStatus(
                        getCurrentOrderId(),
                        GodelTracker.SUCCESS);
            }
            orderManager.completeOrder(order);
            OrderStatusNavigator orderStatusNavigator = new OrderStatusNavigator();
            orderStatusNavigator.onPaymentSuccess(order, selectedPaymentKey);
        }
    }

    @Override
    public void onTabChanged(int fromPosition, int toPosition) {
        analyticsTracker.trackTabChanged(fromPosition, toPosition);
    }

    /**
     * Updates the first mode with this key whose eligibility differs. key and eligibility must be
     * non-null, because both are dereferenced. An unchanged eligibility updates and pushes
     * nothing.
     */
    @Override
    public void onPaymentModeEligibility(String key, PaymentModeEligibility eligibility) {
        if (viewState == null
                || availablePaymentModes == null
                || AppUtils2.isNullOrEmptyCollection(availablePaymentModes.paymentModes)) {
            return;
        }
        PaymentMode mode = null;
        PaymentViewConfigData viewConfig = viewState.paymentDetails;
        boolean eligibilityChanged = false;
        for (PaymentMode statePaymentMode : availablePaymentModes.paymentModes) {
            if (StringUtils.isEmpty(statePaymentMode.mode)) {
                continue;
            }
            if (key.equalsIgnoreCase(statePaymentMode.mode)
                    && !eligibility.equals(statePaymentMode.eligibility)) {
                eligibilityChanged = true;
                statePaymentMode.eligibility = eligibility;
                mode = statePaymentMode;
                break;
            }
        }
        if (mode != null) {
            // The option is searched in the list that buildPaymentOptions put it in, as chosen by
            // its category.
            if ("default".equals(mode.category)) {
                updateModeEligibility(mode, viewConfig.paymentOptions.options);
            } else {
                updateModeEligibility(mode, viewState.otherOptions.options);
            }
        }

        if (paymentNavigator != null
                && eligibilityChanged) {
            primaryOptionsData.setValue(viewState.paymentDetails.paymentOptions);
            secondaryOptionsData.setValue(viewState.otherOptions);
        }
    }

    /**
     * Applies the new eligibility to the first option whose code matches. An ineligible option is
     * removed from the list. The break right after the removal is what keeps the for-each from
     * failing on the changed list.
     */
    public final void updateModeEligibility(PaymentMode mode, List<PaymentOptionVM> options) {
        for (PaymentOptionVM viewModel : options) {
            if (StringUtils.isEmpty(viewModel.code)) {
                continue;
            }
            if (viewModel.code.equalsIgnoreCase(mode.mode)) {
                if (mode.eligibility == null) {
                    viewModel.isDisabled = true;
                    viewModel.balanceText = ResourceUtils
                            .getString(R.string.checking_eligibility);
                    checkEligibility(mode.mode, mode.metadata);
                } else if (!mode.eligibility.eligible) {
                    viewModel.isDisabled = true;
                    viewModel.balanceText = ResourceUtils.getString(R.string.not_eligible);
                    options.remove(viewModel);
                } else {
                    viewModel.isDisabled = false;
                    viewModel.balanceText = "";
                }
                break;
            }
        }
    }

    /**
     * Starts an eligibility fetch through the event helper. Its result comes back as
     * onPaymentModeEligibility.
     */
    public final void checkEligibility(String key, PaymentParams metadata) {
        eventHelper.fetchEligibility(key, metadata);
    }

    /**
     * Records the wallet as the current selection, then asks the wallet helper to link it with the
     * chosen tag. A null method changes nothing.
     */
    @Override
    public void onPaymentMethodSelectedWithTag(UserPaymentMethod paymentMethod, String selectedTag) {
        if (paymentMethod == null) {
            return;
        }
        this.selectedPaymentKey = paymentMethod.getKey();
        paymentParams = null;
        paymentsMetadata = null;
        selectedUserPaymentMethod = paymentMethod;
        messageView.getWalletHelper().linkWallet(paymentMethod, selectedTag);
    }

    /**
     * Static forwarders that take the presenter as an argument. The anonymous callbacks above use
     * some of them to reach presenter state, for example the retry dialog and the balance check.
     */
    public static void onUserPaymentMethodSelectedFor(PaymentPresenter paymentPresenter,
                                                      IUserPaymentMethod paymentMethod) {
        paymentPresenter.payIfBalanceSufficient(paymentMethod);
    }

    public static MessageView getMessageView(PaymentPresenter paymentPresenter) {
        return paymentPresenter.messageView;
    }

    public static void closeNavigatorFor(PaymentPresenter paymentPresenter) {
        paymentPresenter.closeNavigator();
    }

    public static OrderManager getOrderManager(PaymentPresenter paymentPresenter) {
        return paymentPresenter.orderManager;
    }

    public static PaymentNavigator getNavigator(PaymentPresenter paymentPresenter) {
        return paymentPresenter.paymentNavigator;
    }

    public static OptionSelectionListener getOptionSelectionListener(PaymentPresenter paymentPresenter) {
        return paymentPresenter.optionSelectionListener;
    }

    public static String getSelectedPaymentKey(PaymentPresenter paymentPresenter) {
        return paymentPresenter.selectedPaymentKey;
    }

    public static PaymentAnalyticsTracker getAnalyticsTrackerOf(PaymentPresenter paymentPresenter) {
        return paymentPresenter.analyticsTracker;
    }

    /**
     * Forwards to finishTransaction and returns its handled flag unchanged.
     */
    public static boolean finishTransactionFor(PaymentPresenter paymentPresenter,
                                               boolean success, Order order,
                                               String type, boolean isPayLater
    ) {
        return paymentPresenter.finishTransaction(success, order, type, isPayLater);
    }

    public static void notifyStoredCardRemovedFrom(PaymentPresenter paymentPresenter,
                                                   int storedCardIndex) {
        paymentPresenter.notifyStoredCardRemoved(storedCardIndex);
    }

    public static void deleteStoredCardFrom(PaymentPresenter paymentPresenter,
                                            int storedCardIndex) {
        paymentPresenter.deleteStoredCard(storedCardIndex);
    }
}
