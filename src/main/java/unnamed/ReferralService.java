/*
 * Fetches wallet balance and referral info over the network and reports the results to a
 * WalletInfoCallback. Each fetch builds a typed request with a URL from ApiQueryBuilder and the
 * inherited requestTag, then passes it to startRequest; success and failure come back through the
 * request's listener. Referral info is served from DeviceInfo without a request when it is already
 * there. Failures reach onInviteError with a code that tells the calls apart: 1000 for the wallet
 * fetch and 101 for the referral fetch.
 */
package unnamed;

import android.database.Cursor;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ReferralResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.WalletInfo;

import java.util.Map;

public class ReferralService extends ReferralContactsInteractor {

  public ReferralService(ContextHolder2 contextHolder2, LoaderController<Cursor> loaderController) {
    super(contextHolder2, loaderController);
    this.cursorLoader = loaderController;
    this.contactsRepository = contextHolder2;
  }

  public void fetchWalletInfo(final WalletInfoCallback callback) {

    startRequest(new RequestBuilder<WalletInfo>().
        setResponseClass(
            WalletInfo.class).setUrl(ApiQueryBuilder.defaultWalletBalanceQuery())
        .setListener(new ResponseListener<WalletInfo>() {
          @Override
          public void onResponse(WalletInfo walletInfo) {
            // A null wallet response is logged as an exception and reported to the callback as an
            // error.
            if (walletInfo == null) {
              Logger2.instance.logException(new RuntimeException("Wallet info received null from server."));
              onErrorResponse(new VolleyError("Wallet info received null from server."));
              return;
            }
            callback.onWalletInfoLoaded(walletInfo);
          }

          @Override
          public void onErrorResponse(VolleyError error) {
            // Wallet failures use error code 1000 and pass null meta.
            callback.onInviteError
                (1000, ErrorLogger.toServerError(error), null);
          }
        }).setRequestTag(requestTag).build());
  }

  public void fetchReferralInfo(final WalletInfoCallback callback) {
    // A referral response already held by DeviceInfo skips the request, and fromCache is still
    // passed as false.
    if (DeviceInfo.getReferralResponse() != null) {
      callback.onReferralLoaded(DeviceInfo.getReferralResponse(), false);
      return;
    }

    startRequest(new RequestBuilder<ReferralResponse>().
        setResponseClass(
            ReferralResponse.class).setUrl(ApiQueryBuilder.referralQuery())
        .setRequestTag(requestTag).setListener(new ResponseListener<ReferralResponse>() {
          @Override
          public void onResponse(ReferralResponse referralResponse) {

            callback.onReferralLoaded(referralResponse, false);
          }

          @Override
          public void onErrorResponse(VolleyError error) {
            callback.onInviteError(101, ErrorLogger.toServerError(error),
                null);
          }
        }).build());
  }

  /**
   * Receives referral results; errorCode tells which call failed, and meta is left null by both
   * calls in this class.
   */
  public interface ReferralCallback {

    void onReferralLoaded(ReferralResponse referralResponse, boolean fromCache);

    void onInviteError(int errorCode, ServerErrorModel serverError, Map<String, Object> meta);
  }

  /**
   * One callback serves both fetches, and it also extends ContactsListener.
   */
  public interface WalletInfoCallback extends ContactsListener, ReferralCallback {

    void onWalletInfoLoaded(WalletInfo walletInfo);
  }
}
