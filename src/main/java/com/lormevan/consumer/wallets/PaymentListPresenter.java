/*
 * Drives the payment options screen. fetchData asks the interactor for wallet info and the
 * payment-method list, and the PaymentListListener callbacks turn the results into WalletSection
 * and PaymentMethodList values published on LiveEvent streams, or into view calls for progress,
 * OTP entry and web views. Clicks flow through onPaymentItemClick and handleConnectClick into
 * create, verify or Amazon Pay actions, whose results come back through the same callbacks. The
 * paymentMethods list is shared state: it is appended to on load, entries are replaced by key, and
 * the whole list is republished after each change. Every interactor callback returns at once while
 * the view's activity is unavailable.
 */
package com.lormevan.consumer.wallets;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CreateUpmAccountRequest;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.UpdateUserPaymentMethod;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.wallets.model.IWallet;
import com.lormevan.consumer.wallets.model.WalletsInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.MoeWrapper;
import unnamed.AppUtils2;
import unnamed.AuthCallback;
import unnamed.BookingInfo2;
import unnamed.CacheManager;
import unnamed.ErrorLogger;
import unnamed.EventObserver;
import io.reactivex.disposables.Disposable;
import unnamed.GaEventTracker;
import unnamed.LiveEvent;
import unnamed.NamedItem;
import unnamed.PaymentAction;
import unnamed.PaymentError;
import unnamed.PaymentMethodList;
import unnamed.PaymentMethodPresenter;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.UserSession;
import unnamed.WalletSection;

public class PaymentListPresenter implements PaymentListInteractor.PaymentListListener {
    public PaymentListInteractor interactor;
    public PaymentMethodPresenter view;

    /**
     * Click positions from the view index into this list, so its order must match what was last
     * published.
     */
    public List<NamedItem> paymentMethods;
    /**
     * The last non-null wallet info, read by onMoneyWalletClicked.
     */
    public WalletsInfo walletsInfo;

    public LiveEvent<WalletSection> walletsSubject;
    public LiveEvent<PaymentMethodList> paymentMethodsSubject;
    public LiveEvent<PaymentAction> actionSubject;
    public LiveEvent<PaymentError> errorSubject;

    /**
     * A successful login recreates the activity and a closed login finishes it; after onDetach
     * this is null, so retry then passes null to startLogin.
     */
    public AuthCallback userListener = new AuthCallback() {
        @Override
        public void onLoginInProgress() {

        }

        @Override
        public void onLoginSuccess(User user) {
            view.recreateActivity();
        }

        @Override
        public void onLoginClosed() {
            view.finish();
        }
    };

    public PaymentListPresenter(PaymentListInteractor interactor, PaymentMethodPresenter view) {
        this.paymentMethods = new ArrayList<>();
        walletsSubject = new LiveEvent<>();
        paymentMethodsSubject = new LiveEvent<>();
        actionSubject = new LiveEvent<>();
        errorSubject = new LiveEvent<>();

        this.interactor = interactor;
        this.view = view;
    }

    /**
     * Appends to the existing list without clearing it, so loading three methods twice leaves six
     * entries.
     */
    public void setPaymentMethods(List<IUserPaymentMethod> paymentModes) {
        addMethodsWithConnectView(paymentMethods, paymentModes);
        PaymentMethodList data = new PaymentMethodList(paymentMethods);
        paymentMethodsSubject.publish(data);
    }

    public void fetchData() {
        interactor.fetchWalletsInfo(this);
        interactor.fetchPaymentModesBalance(this);
    }

    public void onDetach() {
        this.userListener = null;
    }

    public void onDisconnectClick(int position) {
        // The cast and the get assume a valid position holding a UserPaymentMethod; only connected
        // and verified methods can raise the disconnect action.
        UserPaymentMethod upm = (UserPaymentMethod) paymentMethods.get(position);
        if (upm == null || !upm.isConnectedAndVerified())
            return;
        // 100: disconnect account
        PaymentAction action = new PaymentAction(100, upm);
        actionSubject.publish(action);
    }

    public void retry() {
        view.startLogin(userListener);
    }

    public LiveEvent<PaymentError> getErrorObservable() {
        return errorSubject;
    }

    /**
     * The session user must be non-null for the country code; the result arrives at
     * onAccountCreated.
     */
    public void createAccount(UserPaymentMethod userPaymentMethod) {
        BaseUser user = UserSession.getInstance().getUser();
        CreateUpmAccountRequest request = new CreateUpmAccountRequest(userPaymentMethod);
        request.phone = userPaymentMethod.phone;
        request.countryCode = user.countryIsoCode;
        request.callbackUrl = "https://www.acme.example/wallet-linked";
        view.showProgress(R.string.creating_account);
        interactor.createUpmAccount(this, request);
    }

    /**
     * The interactor reports success through onDisconnected, which resets the method to
     * unverified.
     */
    public void disconnectMethod(long accountId) {
        UpdateUserPaymentMethod request = new UpdateUserPaymentMethod();
        request.update = "disconnect";
        view.showProgress(R.string.disconnecting_account);
        interactor.updatePaymentMethod(this, accountId, request);
    }

    public void onCashWalletClicked() {
        view.openCashWallet();
        GaEventTracker.sendEvent("Payment Options", "Acme Cash Clicked");
    }

    public void onMoneyWalletClicked() {
        WalletInfo walletInfo = null;
        if (walletsInfo != null) {
            // walletInfo stays null when no info has arrived or the key is missing, and the view
            // gets null in that case.
            IWallet wallet = walletsInfo.get("oyo_money");
            if (wallet != null)
                walletInfo = (WalletInfo) wallet;
        }
        view.openWallet(walletInfo);
        GaEventTracker.sendEvent("Payment Options", "Acme Money Clicked");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        view.onActivityResult(requestCode, resultCode, data);
    }

    public LiveEvent<PaymentAction> getActionObservable() {
        return actionSubject;
    }

    public LiveEvent<PaymentMethodList> getPaymentMethodsObservable() {
        return paymentMethodsSubject;
    }

    @Override
    public void onAccountCreated(UserPaymentMethod upm) {
        if (view.isActivityUnavailable())
            return;

        if (upm != null) {
            upm.setConnected(true);
            CacheManager.getInstance().saveUserPaymentMethod(upm);

            // Amazon Pay is refreshed in the list directly; other methods go to OTP entry when
            // link data is missing or OTP_BASED, to a web view when it is REDIRECTION_BASED, and
            // get no follow-up for any other type.
            if ("amazonpay_wallet".equalsIgnoreCase(upm.getKey())) {
                refreshPaymentMethod(new IUserPaymentMethod(upm));
            } else if (upm.walletLinkData == null || "OTP_BASED".equals(upm.walletLinkData.getType())) {
                view.openOtpVerification(upm.id);
            } else if ("REDIRECTION_BASED".equals(upm.walletLinkData.getType())) {
                view.openPaymentWebView(upm, upm.walletLinkData);
            }
        }

        view.hideLoader();
    }

    @Override
    public void onAccountVerified(UserPaymentMethod upm) {
        if (view.isActivityUnavailable())
            return;

        // Only a verified response updates the list; an unverified or null response just hides the
        // loader.
        if (upm != null && upm.isVerified) {
            upm.setConnected(true);
            CacheManager.getInstance().saveUserPaymentMethod(upm);
            refreshPaymentMethod(new IUserPaymentMethod(upm));
        }

        view.hideLoader();
    }

    @Override
    public void onVerificationInitiated(UserPaymentMethod userPaymentMethod) {
        if (view.isActivityUnavailable())
            return;

        if (userPaymentMethod != null) {
            userPaymentMethod.setConnected(true);
            CacheManager.getInstance().saveUserPaymentMethod(userPaymentMethod);
            // Uses the same link-type choice as onAccountCreated, without the Amazon Pay branch.
            if (userPaymentMethod.walletLinkData == null || "OTP_BASED".equals(userPaymentMethod.walletLinkData.getType())) {
                view.openOtpVerification(userPaymentMethod.id);
            } else if ("REDIRECTION_BASED".equals(userPaymentMethod.walletLinkData.getType())) {
                view.openPaymentWebView(userPaymentMethod, userPaymentMethod.walletLinkData);
            }
        }

        view.hideLoader();
    }

    @Override
    public void onDisconnected(UserPaymentMethod userPaymentMethod) {
        if (view.isActivityUnavailable())
            return;

        if (userPaymentMethod != null) {
            // Keeping isConnected true while clearing isVerified means the next tap on this method
            // takes the initiate-verification branch of handleConnectClick rather than creating a
            // new account.
            userPaymentMethod.isVerified = false;
            userPaymentMethod.isConnected = true;
            CacheManager.getInstance().saveUserPaymentMethod(userPaymentMethod);
            IUserPaymentMethod iupm = new IUserPaymentMethod(userPaymentMethod);
            // Hides the balance and brings back the connect view for this entry.
            iupm.setBalanceReceived(false);
            iupm.setShouldShowConnectView(true);
            updateMethodInList(iupm);

            GaEventTracker.sendEvent("Payment Options", iupm.getName() + " Disconnected");
        }

        view.hideLoader();
    }

    @Override
    public void onError(int operation, VolleyError error) {
        if (view.isActivityUnavailable())
            return;

        // The error is logged before the operation code is checked, so every failure is logged
        // while the activity is available.
        ErrorLogger.logError(error);

        switch (operation) {
            // Only a failed list fetch (103) publishes an error event; the operations that showed
            // progress (100, 101, 102, 104, 105) just hide the loader.
            case 103:
                errorSubject.publish(new PaymentError(null, false));
                break;

            case 100:
            case 101:
            case 105:
            case 102:
            case 104:
                view.hideLoader();
                break;

            default:
                break;
        }
    }

    @Override
    public void onWalletsInfo(WalletsInfo walletsInfo, boolean isRefresh) {
        // A null value, such as an empty cache, is ignored, so earlier wallet info stays in place.
        if (walletsInfo == null)
            return;

        this.walletsInfo = walletsInfo;
        WalletSection items = buildWalletItems(walletsInfo, isRefresh);
        walletsSubject.publish(items);
    }

    public Disposable subscribe(EventObserver<WalletSection> subscriber) {
        return walletsSubject.subscribe(subscriber);
    }

    /**
     * When the wallet list is null this returns null, and onWalletsInfo publishes that null.
     */
    public final WalletSection buildWalletItems(WalletsInfo walletsInfo, boolean isRefresh) {
        List<IWallet> wallets = walletsInfo.getWalletList();
        if (wallets == null)
            return null;

        WalletSection data = new WalletSection();
        for (IWallet wallet : wallets) {
            BookingInfo2 item = new BookingInfo2();
            item.title = wallet.getWalletType();
            item.description = StringUtils4.formatPrice(wallet.getCurrencySymbol(), wallet.getBalance());
            item.imageUrl = wallet.getWalletIconUrl();
            // Items built from cached data are marked selected, and items from a refresh are not.
            item.isSelected = !isRefresh;
            item.subtitle = ResourceUtils.getFormattedString(R.string.oyo_wallet, wallet.getWalletName());
            data.items.add(item);
        }
        return data;
    }

    public void onPaymentItemClick(int position) {
        IUserPaymentMethod iupm = (IUserPaymentMethod) paymentMethods.get(position);
        // The cast assumes the entry is an IUserPaymentMethod; taps on methods that are already
        // connected and verified do nothing.
        if (iupm.isConnectedAndVerified())
            return;

        handleConnectClick(iupm);
        GaDimensionMap map = new GaDimensionMap().putNonNullValue(130, "Payment");
        GaEventTracker.sendEventWithDimensions("Payment Options", iupm.getName() + " Connect Click", null, map);
    }

    public final void handleConnectClick(UserPaymentMethod method) {
        // Amazon Pay is matched case-insensitively and always goes to silent pay, whatever its
        // connected state.
        if ("amazonpay_wallet".equalsIgnoreCase(method.getKey())) {
            view.startSilentPay(method);
            return;
        }

        // Three states: not connected publishes action 101, connected but unverified starts
        // verification, and connected and verified does nothing.
        if (!method.isConnected) {
            // 101: create account
            PaymentAction action = new PaymentAction(101, method);
            actionSubject.publish(action);

        } else if (!method.isVerified) {
            UpdateUserPaymentMethod userPaymentMethod = new UpdateUserPaymentMethod();
            userPaymentMethod.update = "initiate_verify";
            view.showProgress(R.string.initiate_verification);
            interactor.initiateVerification(this, userPaymentMethod, method);
        }
    }

    @Override
    public void onPaymentModesBalanceReceived(List<UserPaymentMethod> paymentModes) {
        if (paymentModes == null) {
            return;
        }
        List<IUserPaymentMethod> iupmList = new ArrayList<>();
        for (UserPaymentMethod upm : paymentModes) {
            IUserPaymentMethod iupm = new IUserPaymentMethod(upm);
            // Only verified methods are marked connected, cached and shown with a balance; the
            // rest keep the flags the server sent.
            if (iupm.isVerified) {
                iupm.isConnected = true;
                CacheManager.getInstance().saveUserPaymentMethod(iupm);
                iupm.setBalanceReceived(true);
            }
            iupmList.add(iupm);
        }
        setPaymentMethods(iupmList);
    }

    /**
     * Every method gets the connect view, verified or not, and a null or empty list adds nothing.
     */
    public final void addMethodsWithConnectView(List<NamedItem> paymentMethods, List<IUserPaymentMethod> userPaymentMethods) {
        if (!AppUtils2.isNullOrEmpty(userPaymentMethods)) {
            for (IUserPaymentMethod upm : userPaymentMethods) {
                upm.setShouldShowConnectView(true);
                paymentMethods.add(upm);
            }
        }
    }

    public void refreshPaymentMethod(IUserPaymentMethod iupm) {
        iupm.setBalanceReceived(true);
        iupm.setShouldShowConnectView(false);
        updateMethodInList(iupm);
    }

    public void updateMethodInList(IUserPaymentMethod method) {
        // Entries are matched by key and only the first match is replaced; the old entry's
        // imageUrl is carried over. With no match the list is unchanged but still republished.
        for (int i = 0; i < paymentMethods.size(); i++) {
            if (paymentMethods.get(i) instanceof IUserPaymentMethod) {
                IUserPaymentMethod user = (IUserPaymentMethod) paymentMethods.get(i);
                if (user.getKey().equals(method.getKey())) {
                    method.imageUrl = user.imageUrl;
                    paymentMethods.set(i, method);
                    // The tracker is updated only when the method has a non-empty provider.
                    if (!StringUtils4.isEmpty(method.provider)) {
                        MoeWrapper.INSTANCE.getTrackerHelper().setPaymentMethodConnected(method.provider, method.isConnectedAndVerified());
                    }
                    break;
                }
            }
        }

        PaymentMethodList newList = new PaymentMethodList(paymentMethods);
        paymentMethodsSubject.publish(newList);
    }

    public boolean isNotPostpaid(IUserPaymentMethod upm) {
        // Returns false only for the postpaid key, compared case-insensitively.
        return !"OLA_POSTPAID".equalsIgnoreCase(upm.getKey());
    }

    public void linkAmazonPayAccount(String code, String clientId, String redirectUrl, int position) {
        view.showProgress(R.string.creating_account);
        // The linked method comes back through onAccountCreated, whose Amazon Pay branch refreshes
        // it in the list.
        interactor.linkAmazonPay(code, clientId, redirectUrl, this);
    }

    public void verifyPaymentMethod(long id, String gatewayData) {
        UpdateUserPaymentMethod updateUserPaymentMethod = new UpdateUserPaymentMethod();
        updateUserPaymentMethod.update = "verify";
        updateUserPaymentMethod.gatewayData = gatewayData;
        view.showLoader();
        // Sends the "verify" update with gateway data; the result arrives at onAccountVerified, or
        // at onError with code 105.
        interactor.disconnectPaymentMethod(id, updateUserPaymentMethod, this);
    }
}
