/*
 * Drives the money screen by loading the wallet and referral data and turning them into view
 * states and share texts. start fetches whichever of the two is not cached yet. A loaded wallet
 * becomes an OyoMoneyViewState posted to the LiveEvent. A loaded referral is stored in DeviceInfo
 * and its share texts are read into fields. A share request made before the referral arrives is
 * held in pendingShare and carried out by onReferralLoaded.
 */
package com.lormevan.consumer.oyomoney;

import com.lormevan.consumer.api.model.ReferralResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import unnamed.DeviceInfo;
import unnamed.ErrorMapper;
import unnamed.LiveEvent;
import unnamed.OyoMoneyViewState;
import unnamed.Refreshable;
import unnamed.ReferralNavigator;
import unnamed.GaEventTracker;
import unnamed.AppUtils2;

public class OyoMoneyPresenter extends BasePresenter implements OyoMoneyInteractor.OyoMoneyCallback {

    public final String screenName = "Oyo Money";
    public OyoMoneyInteractor interactor;
    public ReferralNavigator view;
    public String emailTitle;
    public String emailDescription;
    public String imMessage;
    public Refreshable errorView;
    public ReferralResponse referralResponse;
    /**
     * Set when the user taps share while the referral is still loading, and cleared once
     * onReferralLoaded has shared.
     */
    public boolean pendingShare;
    public LiveEvent<OyoMoneyViewState> viewState = new LiveEvent<>();
    public WalletInfo walletInfo;

    public OyoMoneyPresenter(Refreshable errorView,
                             ReferralNavigator view, OyoMoneyInteractor interactor) {
        this.errorView = errorView;
        this.interactor = interactor;
        this.view = view;
    }

    @Override public void onReferralLoaded(ReferralResponse referralResponse) {
        this.referralResponse = referralResponse;
        DeviceInfo.setReferralResponse(referralResponse);
        // Fills the share texts before the pending share below uses them.
        cacheShareMessages();
        if (pendingShare) {
            view.hideLoader();
            view.setShareEnabled(true);
            view.shareReferral(emailTitle, emailDescription, imMessage);
            pendingShare = false;
        }
    }

    @Override public void onWalletLoaded(WalletInfo walletInfo) {
        // A null wallet asks errorView to refresh instead of posting a state.
        if (walletInfo == null) {
            errorView.refresh();
            return;
        }
        this.walletInfo = walletInfo;
        getViewState().postValue(buildViewState());
        cacheShareMessages();
        trackPageOpen();
    }

    public final OyoMoneyViewState buildViewState() {
        OyoMoneyViewState state = new OyoMoneyViewState();
        state.walletInfo = walletInfo;
        // The balance is the loaded wallet's. For example, symbol "$" with balance 250 gives
        // "$ 250". A balance of 0 leaves balanceText unset.
        boolean isOyoMoney = walletInfo.getBalance()>0;
        if (isOyoMoney) {
            state.balanceText = walletInfo.getCurrencySymbol() + " "+ walletInfo.getBalance();
        }
        return state;
    }

    @Override public void onError(int action, ServerErrorModel error) {
        // A failed referral ends a pending share: the loader goes and Share may be tapped again.
        if (action == 1001 && pendingShare) {
            pendingShare = false;
            view.hideLoader();
            view.setShareEnabled(true);
        }
        // only a failed wallet request is reported to the view
        if (action == 1000) {
            // The toast uses the raw message, before an empty-looking message is replaced with
            // null below.
            AppUtils2.showToast(error.message);
            if (ErrorMapper.isEmptyMessage(error.message)) {
                error.message = null;
            }
            OyoMoneyViewState state = new OyoMoneyViewState();
            state.hasError = true;
            state.errorMessage = error.message;
            getViewState().postValue(state);
        }
    }

    public void onFaqClicked() {
        // walletInfo and its CTA info must be non-null here, so this fits only after
        // onWalletLoaded.
        view.openLink(walletInfo.getCtaInfo().getActionUrl());
        GaEventTracker.sendEvent("Oyo Money Page", "FAQ link clicked");
    }

    public void onReferClicked() {
        view.openReferral();
        GaEventTracker.sendEventWithDimensions("Oyo Money Page", "Refer & Earn Card Clicked", null,
                new GaDimensionMap().putNonNullValue(130, getScreenName()));
    }

    public void onShareClicked() {
        // With no referral yet, this shows a loader, turns off sharing and fetches the referral.
        // The pending flag lets onReferralLoaded finish the share.
        if (referralResponse == null) {
            view.showLoader();
            view.setShareEnabled(false);
            interactor.fetchReferral(this);
            pendingShare = true;
        } else {
            // Any share text the referral lacked stays at its last value, which is null if it was
            // never set.
            view.shareReferral(emailTitle, emailDescription, imMessage);
        }
        GaEventTracker.sendEventWithDimensions("Oyo Money Page", "Share your code clicked", "New",
                new GaDimensionMap().putNonNullValue(130, getScreenName()));
    }

    public void onReferralsClicked() {
        view.openReferralTerms();
    }

    public LiveEvent<OyoMoneyViewState> getViewState() {
        return viewState;
    }

    public final String getScreenName() {
        return screenName;
    }

    public final void trackPageOpen() {
        GaEventTracker.sendEvent("Oyo Money Page", "Page Open");
    }

    @Override public void start() {
        if (walletInfo == null) {
            interactor.fetchWallet(this);
        } else {
            getViewState().postValue(buildViewState());
            trackPageOpen();
        }
        // The referral is fetched separately from the wallet, so a share tap can often be served
        // without waiting.
        if (referralResponse == null) {
            interactor.fetchReferral(this);
        }
    }

    @Override public void stop() {
        super.stop();
        interactor.stop();
    }

    /**
     * Takes the referral from DeviceInfo, which onReferralLoaded writes, and refreshes the share
     * texts. No view state is posted.
     */
    public void updateWallet(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        referralResponse = DeviceInfo.getReferralResponse();
        cacheShareMessages();
    }

    public final void cacheShareMessages() {
        // Each part is copied only when present, so a missing email or IM message keeps that
        // field's earlier value.
        if (referralResponse != null
                && referralResponse.referralData.inviteMessages != null) {

            if (referralResponse.referralData.inviteMessages.emailMessage
                    != null) {
                emailTitle = referralResponse.referralData.inviteMessages
                        .emailMessage.title;
                emailDescription = referralResponse.referralData
                        .inviteMessages.emailMessage.description;
            }
            if (referralResponse.referralData.inviteMessages.imMessage
                    != null) {
                imMessage = referralResponse.referralData.inviteMessages
                        .imMessage.message;
            }
        }
    }
}
