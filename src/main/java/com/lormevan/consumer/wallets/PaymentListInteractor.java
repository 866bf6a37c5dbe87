/*
 * Sends the payment-method network requests for the payment list screen and reports each outcome
 * to a PaymentListListener, with request failures tagged by the operation codes listed on onError.
 * Requests are built with RequestBuilder2 and tagged with getRequestTag, so every request from one
 * interactor carries the same per-instance tag. Wallet info comes in two steps: the copy held in
 * SavedFileData is delivered at once, then a WalletsInfoProvider task loads fresh data and writes
 * it back. Only linkAmazonPay checks isDead before calling the listener.
 */
package com.lormevan.consumer.wallets;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.AmazonPayMethod;
import com.lormevan.consumer.api.model.CreateUpmAccountRequest;
import com.lormevan.consumer.api.model.UpdateUserPaymentMethod;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.managers.SavedFileData;
import com.lormevan.consumer.wallets.model.WalletsInfo;

import java.util.List;

import unnamed.ApiQueryBuilder;
import unnamed.AppPreferences;
import unnamed.AppVersionHelper;
import unnamed.CacheManager;
import unnamed.PkceUtil;
import unnamed.RequestBuilder2;
import unnamed.ResponseListener;
import unnamed.UserSession;
import unnamed.WalletInfoCallback;
import unnamed.WalletsInfoProvider;
import unnamed.WalletsTask;

public class PaymentListInteractor extends Interactor {
    /**
     * Read first on every fetchWalletsInfo and overwritten with each freshly loaded WalletsInfo,
     * so the next fetch starts from the latest result.
     */
    public SavedFileData savedFileData;

    /**
     * Created lazily on the first fetchWalletsInfo and reused afterwards; its callback captures
     * the listener from that first call, so fresh results always go to that listener.
     */
    public WalletsTask walletsTask;

    public PaymentListInteractor(SavedFileData savedFileData) {
        this.savedFileData = savedFileData;
    }

    /**
     * POSTs the new account to the user payment methods endpoint; success goes to onAccountCreated
     * and failure to code 102.
     */
    public void createUpmAccount(final PaymentListListener listener, CreateUpmAccountRequest accountRequest) {
        startApiRequest(new RequestBuilder2<>()
                .post(UserPaymentMethod.class)
                .url(ApiQueryBuilder.userPaymentMethodsQuery())
                .listener(new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod upm) {
                        listener.onAccountCreated(upm);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(102, error);
                    }
                })
                .body(accountRequest.toJson())
                .tag(getRequestTag())
                .build());
    }

    public void linkAmazonPay(String code, String clientId, String redirectUri, final PaymentListListener listener) {
        // The session user is dereferenced directly, so a signed-in user is a precondition.
        final BaseUser user = UserSession.getInstance().getUser();
        AmazonPayMethod amazonPayMethod = new AmazonPayMethod();
        amazonPayMethod.email = user.email;
        amazonPayMethod.phone = user.phone;
        amazonPayMethod.code = code;
        amazonPayMethod.clientId = clientId;
        amazonPayMethod.redirectUri = redirectUri;
        // Under PKCE the authorization code is exchanged together with a verifier, so this must be
        // the verifier whose challenge started the authorization.
        amazonPayMethod.code_verifier = PkceUtil.getCodeVerifier();
        amazonPayMethod.provider = "amazonpay_wallet";
        amazonPayMethod.additional_fields = "check_balance";
        amazonPayMethod.idfa = AppPreferences.getGoogleAdvertisementId();
        // Concatenating with "" turns the numeric version code into a string, for example 250
        // becomes "250".
        amazonPayMethod.version = new AppVersionHelper().getVersionCode() + "";

        startRequest(new RequestBuilder2<>()
                .post(UserPaymentMethod.class)
                .url(ApiQueryBuilder.userPaymentMethodsQuery())
                .listener(new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod upm) {
                        // Once the interactor is dead, both the listener call and the cache write
                        // are skipped.
                        if (isDead())
                            return;
                        listener.onAccountCreated(upm);
                        // The cache is written after the listener runs, so the listener sees the
                        // response before it is cached.
                        CacheManager.getInstance().saveUserPaymentMethod(upm);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isDead())
                            return;
                        listener.onError(104, error);
                    }
                })
                .body(amazonPayMethod.toJson())
                .tag(getRequestTag())
                .build());

    }

    /**
     * PUTs the given update to the method with this id; any success is reported as onDisconnected
     * whatever the body asked for, and failure as code 100.
     */
    public void updatePaymentMethod(final PaymentListListener listener, long id, UpdateUserPaymentMethod updateUserPaymentMethod) {
        startApiRequest(new RequestBuilder2<>()
                .put(UserPaymentMethod.class)
                .url(ApiQueryBuilder.userPaymentMethodByIdQuery(id))
                .listener(new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod upm) {
                        listener.onDisconnected(upm);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(100, error);
                    }
                })
                .body(updateUserPaymentMethod.toJson())
                .tag(getRequestTag())
                .build());
    }

    public void fetchWalletsInfo(final PaymentListListener listener) {
        // The cached copy goes out first with isRefresh false, which lets the screen draw before
        // the network answers; the presenter ignores it when it is null.
        listener.onWalletsInfo(savedFileData.getWalletsInfo(), false);

        if (walletsTask == null) {
            walletsTask = new WalletsInfoProvider(new WalletInfoCallback() {
                @Override
                public void onWalletsInfoLoaded(WalletsInfo walletsInfo) {
                    listener.onWalletsInfo(walletsInfo, true);
                    // Saving the fresh result makes it the cached copy for the next fetch.
                    savedFileData.setWalletsInfo(walletsInfo);
                }

                @Override
                public void onWalletsError() {
                }
            });
        }

        walletsTask.start();

    }

    public void fetchPaymentModesBalance(final PaymentListListener listener) {
        // GETs the list of the user's payment methods with balances; failure is reported as code
        // 103.
        startApiRequest(new RequestBuilder2<>()
                .getList(UserPaymentMethod.class)
                .url(ApiQueryBuilder.userPaymentMethodsWithBalanceQuery(0.0))
                .listener(new ResponseListener<List<UserPaymentMethod>>() {

                    @Override
                    public void onResponse(List<UserPaymentMethod> items) {
                        // Unlike the other requests, this one tolerates a null listener, and a
                        // null list is dropped without any callback.
                        if (listener != null && items != null) {
                            listener.onPaymentModesBalanceReceived(items);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null)
                            listener.onError(103, error);
                    }
                })
                .tag(getRequestTag())
                .build());
    }

    /**
     * The URL uses upm.id from the parameter; inside the callback the name upm refers to the
     * server's response instead.
     */
    public void initiateVerification(final PaymentListListener listener, UpdateUserPaymentMethod userPaymentMethod, UserPaymentMethod upm) {
        startApiRequest(new RequestBuilder2<>()
                .put(UserPaymentMethod.class)
                .url(ApiQueryBuilder.userPaymentMethodByIdQuery(upm.id))
                .listener(new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod upm) {
                        listener.onVerificationInitiated(upm);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(101, error);
                    }
                })
                .body(userPaymentMethod.toJson())
                .tag(getRequestTag())
                .build());
    }

    /**
     * PUTs the update to the balance-by-id endpoint; success goes to onAccountVerified and failure
     * to code 105, and the presenter uses it to submit the verify update with gateway data.
     */
    public void disconnectPaymentMethod(final long id, UpdateUserPaymentMethod userPaymentMethod, final PaymentListListener listener) {
        startRequest(new RequestBuilder2<>().put(UserPaymentMethod.class
        ).url(ApiQueryBuilder.paymentMethodBalanceByIdQuery(id)).body(userPaymentMethod.toJson()).tag(getRequestTag()).listener(new ResponseListener<UserPaymentMethod>() {
            public void onResponse(UserPaymentMethod upm) {
                listener.onAccountVerified(upm);
            }

            public void onErrorResponse(VolleyError error) {
                listener.onError(105, error);
            }
        }).build());
    }

    @Override
    public String getRequestTag() {
        // The simple class name followed by hashCode, for example "PaymentListInteractor" plus
        // digits, keeps requests from separate interactor instances under separate tags.
        return PaymentListInteractor.class.getSimpleName() + hashCode();
    }

    /**
     * Implemented by PaymentListPresenter, which passes itself to every interactor call.
     */
    public interface PaymentListListener {
        void onAccountCreated(UserPaymentMethod upm);

        void onAccountVerified(UserPaymentMethod upm);

        void onVerificationInitiated(UserPaymentMethod userPaymentMethod);

        void onDisconnected(UserPaymentMethod userPaymentMethod);

        // operation: 100 update/disconnect, 101 initiate verification, 102 create account,
        // 103 payment modes fetch, 104 Amazon Pay link, 105 verify
        void onError(int operation, VolleyError error);

        /**
         * isRefresh is false for the cached copy and true for freshly loaded data.
         */
        void onWalletsInfo(WalletsInfo walletsInfo, boolean isRefresh);

        void onPaymentModesBalanceReceived(List<UserPaymentMethod> paymentModes);
    }
}
