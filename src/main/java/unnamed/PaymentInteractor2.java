/*
 * Starts payment-related network requests built with RequestBuilder2 and sent through
 * Interactor.startRequest, handing each result to a listener interface. Every listener extends
 * ErrorListener, so most failures arrive as onError with a per-call request code. fetchWalletsLazy
 * differs: it skips its callback when the interactor isDead() or the listener is null, and it
 * reports errors as a null result. sendPaymentCallback has no listener and only logs the outcome.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.DeleteCardResponse;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;
import com.lormevan.consumer.payament.v2.models.PaymentWalletsLazyResponse;

public class PaymentInteractor2 extends Interactor {

    public interface WalletsResponseListener extends ErrorListener {
        void onWalletsResult(PaymentWalletsLazyResponse walletsLazyResponse);
    }

    public interface NavigationListener extends ErrorListener {
        void onNavigationLoaded(BcpPaymentNavigationData navigationData);
    }

    public interface WalletsListener extends ErrorListener {
        void onWalletsLoaded(PaymentWalletsLazyResponse walletsLazyResponse);
    }

    public interface DeleteCardListener extends ErrorListener {
        void onCardDeleted(int id);
    }

    /**
     * The requestCode tells the caller which call failed: 101 for fetchWallets, 102 for deleteCard
     * and 104 for fetchPaymentNavigation.
     */
    public interface ErrorListener {
        void onError(int requestCode, VolleyError error);
    }

    /**
     * cardId is not sent in the request. It is captured so onCardDeleted can echo it back, and
     * cardToken becomes the body of the DELETE request.
     */
    public void deleteCard(final DeleteCardListener listener, final int cardId, String cardToken) {
        RequestBuilder2<DeleteCardResponse> builder = new RequestBuilder2<DeleteCardResponse>()
                .delete(DeleteCardResponse.class)
                .url(ApiQueryBuilder.deleteCollectCardQuery())
                .listener(new ResponseListener<DeleteCardResponse>() {
                    @Override
                    public void onResponse(DeleteCardResponse response) {
                        // A null response, or one that does not confirm the deletion, becomes
                        // onError(102) with a NullResponseError, so onCardDeleted fires only on a
                        // confirmed delete.
                        if (response != null && response.isCardDeleted()){
                            listener.onCardDeleted(cardId);
                        } else {
                            listener.onError(102, new NullResponseError());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(102, error);
                    }

                });
                // Tag and body are set after the listener and before build. This path has no
                // isDead() check, so the listener is called whenever a response arrives.
                builder.tag("rt_dsc")
                       .body(cardToken);
                startRequest(builder.build());
    }

    public void fetchPaymentNavigation(final NavigationListener listener, String bookingId,
                                       String walletId, String token) {
        RequestBuilder2<BcpPaymentNavigationData> builder =
                new RequestBuilder2<BcpPaymentNavigationData>()
                .get(BcpPaymentNavigationData.class)
                .url(ApiQueryBuilder.paymentPageNavigationQuery(bookingId, walletId, token))
                .listener(new ResponseListener<BcpPaymentNavigationData>() {
                    @Override
                    public void onResponse(BcpPaymentNavigationData response) {
                        // The response is forwarded as is, even when it is null.
                        listener.onNavigationLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(104, error);
                    }
                });
        builder.tag("rt_pnd");
                startRequest(builder.build());
    }

    /**
     * The listener may be null, and both callbacks check for that before calling it.
     */
    public void fetchWalletsLazy(String token, final WalletsListener listener) {
        startRequest(new RequestBuilder2<PaymentWalletsLazyResponse>()
                .url(ApiQueryBuilder.lazyWalletsQuery(token))
                .listener(new ResponseListener<PaymentWalletsLazyResponse>() {
                    @Override
                    public void onResponse(PaymentWalletsLazyResponse response) {
                        if (!isDead() && listener != null) {
                            listener.onWalletsLoaded(response);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isDead() && listener != null) {
                            // The VolleyError is dropped, so the listener receives null both on
                            // error and on an empty response.
                            listener.onWalletsLoaded(null);
                        }
                    }
                })
                .get(PaymentWalletsLazyResponse.class)
                .tag("rt_wlp")
                .build());
    }

    /**
     * reqdBalance, transactionType and isUPI are used only to build the query URL.
     */
    public void fetchWallets(final WalletsResponseListener listener, double reqdBalance, String transactionType, boolean isUPI) {
        RequestBuilder2<PaymentWalletsLazyResponse> reqbuilder = new RequestBuilder2<PaymentWalletsLazyResponse>()
                .get(PaymentWalletsLazyResponse.class)
                .url(ApiQueryBuilder.walletLazyPaymentOptionsQuery(reqdBalance,transactionType, isUPI))
                .listener(new ResponseListener<PaymentWalletsLazyResponse>() {
                    @Override
                    public void onResponse(PaymentWalletsLazyResponse response) {
                        if (response != null) {
                            listener.onWalletsResult(response);
                        } else {
                            // A null body is reported as error 101, the same code as a network
                            // failure.
                            listener.onError(101, new NullResponseError());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(101, error);
                    }
                });
        reqbuilder.tag("rt_wlp");
        startRequest(reqbuilder.build());
    }

    /**
     * Nothing reaches the caller. Success and failure are only written to the debug log.
     */
    public void sendPaymentCallback(String callbackId) {
        RequestBuilder2<Object> builder = new RequestBuilder2<Object>()
                .post(Object.class)
                .url(ApiQueryBuilder.paymentCallbackQuery())
                .listener(new ResponseListener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        DebugLogger2.log("Callback communicated to server successfully.");
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DebugLogger2.log("Callback could not be communicated to server: " + error);
                    }
                });
        builder.tag("rt_psc")
                .body(callbackId);
        startRequest(builder.build());
    }
}
