/*
 * Payment presenter that, while attached to a page, records the user's chosen option instead of
 * paying for it, and pays it later through submitPayment. start sets the attached flag and
 * onPaymentViewDetach clears it. While attached, bank, verified wallet, pay-later, saved-method
 * and single-click choices look up their config in pageResponse through PaymentOptionFinder, fill
 * in the chosen details and pass through selectConfig; otherwise they fall back to
 * PaymentPresenterV2. selectConfig either reports the config straight to the view or runs
 * applyConfig, which sets pendingConfig and updates the view on the main thread. The constructor
 * registers a single-click observer on asyncQueue channel 1, and stop removes it.
 */
package com.lormevan.consumer.payament.v2.viewmodel;

import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.api.model.BinMappings;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.v2.models.AddCardConfigData;
import com.lormevan.consumer.payament.v2.models.AddCardItemConfig;
import com.lormevan.consumer.payament.v2.models.InvalidItemConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingItemConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;
import com.lormevan.consumer.payament.v2.models.PaymentWalletsLazyResponse;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig;

import java.util.ArrayList;

import unnamed.BackgroundExecutor;
import unnamed.BinValidator;
import unnamed.BooleanUtils;
import com.google.gson.JsonObject;
import unnamed.CollectionUtils3;
import unnamed.DisposableObserver2;
import unnamed.PaymentInteractor2;
import unnamed.UpiAppsLoader;
import unnamed.PaymentUiController;
import unnamed.PaymentOptionFinder;
import unnamed.PaymentPageProcessor;
import unnamed.ProcessorFactory;
import unnamed.ResourceUtils;
import unnamed.StringResources;
import unnamed.TaskExecutor2;
import unnamed.ViewLifecycle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttachablePaymentPresenterV2 extends PaymentPresenterV2 implements IAttachablePaymentPresenter,
        PaymentInteractor2.WalletsListener {
    /**
     * Used only by applyConfig to post the view update and the mode update to the main thread.
     */
    public final TaskExecutor2 taskManager;
    /**
     * Last option given to selectConfig; applyConfig clears it unless it is a card whose number
     * passes the BIN check, and isCardBinValid reads the card number from it.
     */
    public PaymentOptionItemConfig selectedConfig;
    /**
     * Option that submitPayment will pay; null until applyConfig first runs, after which it is
     * never null because applyConfig falls back to an InvalidItemConfig.
     */
    public PaymentOptionItemConfig pendingConfig;
    /**
     * Filled from pendingConfig by a task posted to the main thread, so it lags behind
     * applyConfig.
     */
    public String selectedPaymentMode;
    /**
     * True from start until onPaymentViewDetach; it switches the overrides between select-only
     * handling and the base flow, and gates sendPaymentResult.
     */
    public boolean attached;
    /**
     * When true, selectConfig reports straight to the view without touching pendingConfig, and
     * onPaymentModeChanged applies every incoming mode.
     */
    public boolean directSelect;
    /**
     * Set at the start of submitPayment, even when nothing is pending, and cleared only in
     * forwardResultToView.
     */
    public boolean paymentInProgress;
    public final DisposableObserver2<Integer> singleClickListener;

    @Override
    public String getSelectedPaymentMode() {
        return selectedPaymentMode;
    }

    public final PaymentOptionItemConfig getPendingItemConfig() {
        return this.pendingConfig;
    }

    /**
     * A UPI option is swapped for the first installed-app entry UpiAppsLoader makes from it, or null when it
     * yields none. Other configs are returned unchanged.
     */
    public final PaymentOptionItemConfig resolveUpiConfig(PaymentOptionItemConfig config) {
        if (config instanceof UpiRazorPayOptionItemConfig) {
            ArrayList list = new ArrayList<>();
            new UpiAppsLoader(uiController).addUpiAppOptions((UpiRazorPayOptionItemConfig) config, list, null);
            return (PaymentOptionItemConfig) CollectionUtils3.getOrNull(list, 0);
        }
        return config;
    }

    /**
     * Checks the card number of selectedConfig, not of the argument, against the argument's BIN
     * mappings. An empty or missing number gives false, and missing mappings are still passed on
     * as null.
     */
    public final boolean isCardBinValid(AddCardItemConfig config) {
        PaymentOptionItemConfig paymentOptionItemConfig = selectedConfig;
        AddCardItemConfig addCardItemConfig = paymentOptionItemConfig instanceof AddCardItemConfig ? (AddCardItemConfig) paymentOptionItemConfig : null;
        String cardNumber = addCardItemConfig == null ? null : addCardItemConfig.getCardNumber();
        BinMappings binMappings = null;
        if (!(cardNumber == null || cardNumber.length() == 0)) {
            AddCardConfigData configData = config.getConfigData();
            if (configData != null) {
                binMappings = configData.getBinMappings();
            }
            if (new BinValidator(binMappings).isValid(cardNumber, true)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void startBankPayment(String payMode, Bank bank, Boolean isDortarixAllowed, ViewLifecycle callback) {
        Intrinsics.checkNotNullParameter(bank, "bank");
        // The bank becomes a one-item bank list on the net-banking config, and that config is
        // selected; with no such config, selectConfig still runs with null.
        if (attached) {
            PaymentPageResponse pageResponse = this.pageResponse;
            Intrinsics.checkNotNullExpressionValue(pageResponse, "paymentPageResponse");
            NetBankingPaymentOptionItemConfig config = (NetBankingPaymentOptionItemConfig) new PaymentOptionFinder<>(pageResponse).findByType(2004);
            NetBankingItemConfig configData = config == null ? null : config.getNetBankingConfigData();
            if (configData != null) {
                configData.setBankList(StringResources.listOf(bank));
            }
            selectConfig(config);
            return;
        }
        super.startBankPayment(payMode, bank, isDortarixAllowed, callback);
    }

    @Override
    public void startWalletPayment(WalletsPaymentOptionItemConfig walletItemConfig) {
        Intrinsics.checkNotNullParameter(walletItemConfig, "walletItemConfig");
        if (attached) {
            WalletItemConfig walletItemConf = walletItemConfig.getData();
            // Only a verified wallet is selected here; an unverified wallet, or one with no data,
            // goes to the base payment flow even while attached.
            if (BooleanUtils.isTrue(walletItemConf == null ? null : Boolean.valueOf(walletItemConf.isVerified()))) {
                selectConfig(walletItemConfig);
                return;
            }
        }
        super.startWalletPayment(walletItemConfig);
    }

    @Override
    public void onMethodSelected(UserPaymentMethod upm) {
        Intrinsics.checkNotNullParameter(upm, "upm");
        if (attached) {
            // Progress is hidden first; if no config matches the method, selectConfig receives
            // null and the view is still sent back.
            uiController.hideProgress();
            PaymentPageResponse pageResponse = this.pageResponse;
            Intrinsics.checkNotNullExpressionValue(pageResponse, "paymentPageResponse");
            selectConfig((WalletsPaymentOptionItemConfig) new PaymentOptionFinder<>(pageResponse).findByUserMethod(upm));
            return;
        }
        super.onMethodSelected(upm);
    }

    @Override
    public void startPayLater(String paymentCode, JsonObject paymentInfo, PayLaterPaymentInfo info, ViewLifecycle callback, JsonObject extraInfo) {
        Intrinsics.checkNotNullParameter(paymentCode, "paymentCode");
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        if (attached) {
            PaymentPageResponse pageResponse = this.pageResponse;
            Intrinsics.checkNotNullExpressionValue(pageResponse, "paymentPageResponse");
            // Card type, card info and pay-later info go onto the add-card config, and each step
            // is skipped when the config or its data is missing.
            AddCardItemConfig config = (AddCardItemConfig) new PaymentOptionFinder<>(pageResponse).findByType(2003);
            AddCardConfigData cardTypeData = config == null ? null : config.getConfigData();
            if (cardTypeData != null) {
                cardTypeData.setCardType(paymentCode);
            }
            AddCardConfigData cardInfoData = config == null ? null : config.getConfigData();
            if (cardInfoData != null) {
                cardInfoData.setCardInfo(paymentInfo);
            }
            AddCardConfigData payLaterData = config == null ? null : config.getConfigData();
            if (payLaterData != null) {
                payLaterData.setPayLaterInfo(info);
            }
            selectConfig(config);
            return;
        }
        super.startPayLater(paymentCode, paymentInfo, info, callback, extraInfo);
    }

    @Override
    public void onWalletsLoaded(PaymentWalletsLazyResponse response) {
        // A null response leaves the pending option untouched.
        if (response == null) {
            return;
        }
        ProcessorFactory builder = new ProcessorFactory(null, 6);
        Object processor = builder.create();
        if (!(processor instanceof PaymentPageProcessor)) {
            processor = null;
        }
        PaymentPageProcessor pageProcessor = (PaymentPageProcessor) processor;
        // The processor merges the lazily loaded wallet data into the pending config, and the view
        // is told only when isModified reports a change.
        if (pageProcessor != null) {
            pageProcessor.applyWalletItem(response.getWalletsData(), null, getPendingItemConfig());
            if (pageProcessor.isModified()) {
                paymentView.onOptionChanged(getPendingItemConfig());
            }
        }
    }

    /**
     * Whatever the branch, the view is asked to go back at the end, even for a null config.
     * Example: with directSelect set and config X, the view gets onPaymentConfigSelected(X) and
     * pendingConfig keeps its old value.
     */
    public final void selectConfig(PaymentOptionItemConfig config) {
        selectedConfig = config;
        if (directSelect) {
            if (selectedConfig != null) {
                paymentView.onPaymentConfigSelected(selectedConfig);
            }
        } else {
            applyConfig(config);
        }
        paymentView.onBackRequested();
    }

    /**
     * Trace: a card with a valid BIN makes selectedConfig pending; a card with an invalid BIN
     * stays pending while selectedConfig is cleared; any other option becomes pending after UPI
     * resolution. A null config leaves the previous pending value.
     */
    public final void applyConfig(PaymentOptionItemConfig config) {
        if (config != null) {
            setPendingConfig(config);
            if (config instanceof AddCardItemConfig) {
                if (isCardBinValid((AddCardItemConfig) config)) {
                    setPendingConfig(selectedConfig);
                } else {
                    selectedConfig = null;
                }
            } else {
                setPendingConfig(resolveUpiConfig(config));
                selectedConfig = null;
            }
        }
        if (pendingConfig == null) {
            // The placeholder keeps the view from receiving null and makes pendingConfig non-null,
            // so later mode changes apply only under directSelect.
            pendingConfig = new InvalidItemConfig();
        }
        AttachablePaymentPresenterV2 presenter = this;
        // The view is notified and the payment mode is filled in on the main thread, after this
        // call returns.
        taskManager.postToMainThread(() -> {
            notifyPendingSelected(presenter);
            updateSelectedMode(presenter);
        });
    }

    /**
     * Reads pendingConfig when the posted task runs, so an applyConfig call made in between sends
     * the newer option.
     */
    public static final void notifyPendingSelected(AttachablePaymentPresenterV2 presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.paymentView.onOptionChanged(presenter.pendingConfig);
    }

    public static final void updateSelectedMode(AttachablePaymentPresenterV2 presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        PaymentOptionItemConfig config = presenter.pendingConfig;
        if (config != null) {
            // Each newly pending config records its mode, so a later choice replaces an earlier one.
            presenter.selectedPaymentMode = config.getPaymentMode();
        }
    }

    /**
     * Called by the single-click observer; it selects without checking attached.
     */
    public static final void dispatchSingleClick(AttachablePaymentPresenterV2 presenter, PaymentOptionItemConfig config) {
        presenter.selectConfig(config);
    }

    @Override
    public void selectPaymentOption(PaymentOptionItemConfig paymentMethodConfig, ViewLifecycle callback) {
        Intrinsics.checkNotNullParameter(paymentMethodConfig, "paymentMethodConfig");
        // Single-click options are selected at once while attached; all others go through the base
        // selection flow.
        if (this.attached && paymentMethodConfig.isSingleClick()) {
            selectConfig(paymentMethodConfig);
        } else {
            super.selectPaymentOption(paymentMethodConfig, callback);
        }
    }

    @Override
    public void submitPayment(double amount, String paymentNote) {
        // Set before the null check, so with nothing pending the flag stays true until
        // forwardResultToView runs.
        this.paymentInProgress = true;
        PaymentOptionItemConfig config = this.pendingConfig;
        if (config != null) {
            // Amount and note are stored before the listener runs, so the payment it starts can
            // read them.
            setTopUpAmount(amount);
            setPaymentNote(paymentNote);
            getPaymentOptionListener().onPaymentOptionSelected(config, new ViewLifecycle() {
                @Override
                public void retry() {
                    // Retry sends the same config again, with this same callback.
                    AttachablePaymentPresenterV2.this.getPaymentOptionListener().onPaymentOptionSelected(config, this);
                }
            });
        }
    }

    @Override
    public void selectPaymentMethod(IUserPaymentMethod upm) {
        // Progress is hidden in every case; a null method takes the base path even while attached.
        uiController.hideProgress();
        if (this.attached && upm != null) {
            PaymentPageResponse pageResponse = this.pageResponse;
            Intrinsics.checkNotNullExpressionValue(pageResponse, "paymentPageResponse");
            WalletsPaymentOptionItemConfig walletItemConfig = (WalletsPaymentOptionItemConfig) (new PaymentOptionFinder<>(pageResponse).findByUserMethod(upm));
            PaymentPageProcessor.WalletHelper companion = PaymentPageProcessor.Companion;
            // Wallet defaults are filled in only when the method belongs to the same provider as
            // the found config; selectConfig runs even when no config was found.
            if (companion.isSameProvider(upm, walletItemConfig == null ? null : walletItemConfig.getPaymentMode()) && walletItemConfig != null) {
                WalletItemConfig walletItemConf = walletItemConfig.getData();
                if (walletItemConf != null) {
                    PaymentPageProcessor.WalletHelper.populateWalletConfigDefault$default(companion, walletItemConf, upm, null, null, 6, null);
                }
            }
            selectConfig(walletItemConfig);
            return;
        }
        super.selectPaymentMethod(upm);
    }

    public final void setDirectSelect(boolean directSelect2) {
        directSelect = directSelect2;
    }

    @Override
    public void start() {
        super.start();
        // Set after super.start(), so any override the base start calls still sees attached as
        // false.
        attached = true;
    }

    @Override
    public void sendPaymentResult() {
        // Results are dropped while detached.
        if (attached) {
            super.sendPaymentResult();
        }
    }

    @Override
    public void forwardResultToView(boolean success, Bundle bundle) {
        super.forwardResultToView(success, bundle);
        paymentInProgress = false;
    }

    @Override
    public void stop() {
        super.stop();
        // Without this removal, asyncQueue keeps the observer and this presenter alive after stop.
        asyncQueue.removeObserver(1, singleClickListener);
    }

    @Override
    public void onPaymentViewDetach() {
        // Only the flag is cleared; the pending and selected options stay as they are.
        attached = false;
    }

    public final void setPendingConfig(PaymentOptionItemConfig pendingConfig2) {
        pendingConfig = pendingConfig2;
    }

    @Override
    public PaymentOptionItemConfig getPendingConfig() {
        return pendingConfig;
    }

    @Override
    public boolean isPaymentInProgress() {
        return paymentInProgress;
    }

    @Override
    public boolean shouldShowSummary() {
        return false;
    }

    @Override
    public String buildLowBalanceText(Long price) {
        return null;
    }

    @Override
    public String buildPayLabel() {
        // While attached, the action button reads "select" because it picks an option instead of
        // paying.
        if (attached) {
            String string = ResourceUtils.getString(R.string.select);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select)");
            return string;
        }
        return super.buildPayLabel();
    }

    @Override
    public void onPaymentModeChanged(PaymentModeData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Applies only when nothing is pending yet, as judged by BooleanUtils.isNull, or under
        // directSelect; otherwise the whole event, CTAs included, is ignored.
        if (BooleanUtils.isNull(pendingConfig) || directSelect) {
            applyConfig(data.getPaymentMode());
            CTA changeModeCta = data.getChangeModeCta();
            if (changeModeCta != null) {
                handleChangeModeCta(changeModeCta);
            }
            CTA lazyCta = data.getLazyDataCta();
            if (lazyCta != null) {
                handleApiCta(lazyCta);
            }
        }
    }

    /**
     * Only "api" CTAs that carry a request start the lazy wallet fetch; its result comes back
     * through onWalletsLoaded.
     */
    public final void handleApiCta(CTA cta) {
        CTARequest request;
        if (Intrinsics.areEqual(cta.getType(), "api")) {
            CTAData ctaData = cta.getCtaData();
            if (ctaData != null && (request = ctaData.getRequest()) != null) {
                paymentInteractor.fetchWalletsLazy(request.getUrl(), this);
            }
        }
    }

    public AttachablePaymentPresenterV2(PaymentInteractor2 interactor, PaymentUiController navigator, TaskExecutor2 taskManager2) {
        super(interactor, navigator);
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(taskManager2, "taskManager");
        this.taskManager = taskManager2;
        // Registered in the constructor, so clicks can arrive before start; indexes that match no
        // config, or match one that is not single-click, are ignored.
        this.singleClickListener = new DisposableObserver2<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (integer != null) {
                    AttachablePaymentPresenterV2 presenter = AttachablePaymentPresenterV2.this;
                    int intValue = integer.intValue();
                    PaymentPageResponse pageResponse = presenter.pageResponse;
                    Intrinsics.checkNotNullExpressionValue(pageResponse, "paymentPageResponse");
                    PaymentOptionItemConfig config = new PaymentOptionFinder<>(pageResponse).findByUniqueIndex(intValue);
                    if (BooleanUtils.orFalse(config == null ? null : Boolean.valueOf(config.isSingleClick()))) {
                        AttachablePaymentPresenterV2.dispatchSingleClick(presenter, config);
                    }
                }
            }
        };
        asyncQueue.addObserver(1, this.singleClickListener);
    }

    public /* synthetic */ AttachablePaymentPresenterV2(PaymentInteractor2 paymentInteractor, PaymentUiController paymentNavigator, TaskExecutor2 taskExecutor, int i, DefaultConstructorMarker marker) {
        // Bit 4 of the mask picks the default executor. Example: i = 4 uses
        // BackgroundExecutor.get(), while i = 0 keeps the one passed in.
        this(paymentInteractor, paymentNavigator, (i & 4) != 0 ? BackgroundExecutor.get() : taskExecutor);
    }
}
