/*
 * Loads wallet data from the wallets API and hands it to a WalletInfoCallback. start replays any
 * earlier parsed WalletsInfo and then always fetches again, so the view can receive
 * onWalletsInfoLoaded twice. parseWalletResponse turns the raw string into IWallet objects, caches
 * them for findWallet and saves them to device file data; a missing or malformed response ends in
 * notifyFailure.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;
import com.lormevan.consumer.wallets.model.IWallet;
import com.lormevan.consumer.wallets.model.WalletsInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletsInfoProvider implements WalletsTask {

  private static final String TAG = "WalletsInfoProvider";
  /**
   * All results are dropped while this is null.
   */
  public WalletInfoCallback walletsView;
  /**
   * Holds the last successful parse and is read by start and findWallet.
   */
  public WalletsInfo walletsInfo;

  public WalletsInfoProvider() {
  }

  public WalletsInfoProvider(WalletInfoCallback walletsView) {
    this.walletsView = walletsView;
  }

  @Override
  public void start() {
    // With no view set, nothing is replayed and no request is made.
    if (walletsView == null) {
      return;
    }

    if (walletsInfo != null) {
      walletsView.onWalletsInfoLoaded(walletsInfo);
    }

    fetchWallets();
  }

  public ResponseListener<String> walletsResponseListener = new ResponseListener<String>() {
    @Override
    public void onResponse(String response) {
      parseWalletResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
      DebugLogger2.ignoreInfo(TAG, "Wallet Response Error");
      if (walletsResponseListener != null) {
        notifyFailure();
      }
    }
  };

  /**
   * A linear scan that returns the first wallet whose type equals walletType exactly; it returns
   * null for an empty type, when nothing is cached, or when the list is empty.
   */
  @Nullable
  public IWallet findWallet(String walletType) {
    if (!AppUtils2.isStringEmpty(walletType) && walletsInfo != null
        && !AppUtils2.isNullOrEmptyCollection(walletsInfo.getWalletList())) {
      for (IWallet wallet : walletsInfo.getWalletList()) {
        if (walletType.equals(wallet.getWalletType())) {
          return wallet;
        }
      }
    }
    return null;
  }

  public final void parseWalletResponse(String response) {

    // A null body is treated like a parse error.
    if (response == null) {
      notifyFailure();
      return;
    }

    JSONObject data = null;
    // A JSONException is only logged; data stays null and the check below reports the failure.
    try {
      data = new JSONObject(response);
    } catch (JSONException e) {
      DebugLogger2.debugWithTag(TAG, "Error while parsing json");
    }

    if (data == null) {
      notifyFailure();
      return;
    }

    // optJSONArray returns null when the key is missing or is not an array, and either case fails.
    JSONArray walletJsonArray = data.optJSONArray("wallet_responses");
    if (walletJsonArray == null) {
      notifyFailure();
      return;
    }

    DebugLogger2.ignoreInfo(TAG, "Wallet Response: " + response);

    ArrayList<IWallet> walletList = new ArrayList<>();
    for (int i = 0, walletJsonArrayLength = walletJsonArray.length();
        i < walletJsonArrayLength; i++) {
      // Entries that are not objects, or that have an empty wallet_type, are skipped rather than
      // failing the whole response.
      JSONObject jsonObject = walletJsonArray.optJSONObject(i);
      if (jsonObject == null) {
        continue;
      }
      String walletType = jsonObject.optString("wallet_type");
      if (AppUtils2.isStringEmpty(walletType)) {
        continue;
      }
      IWallet wallet = null;
      // Only two wallet_type values map to classes; any other type leaves wallet null and is
      // dropped.
      switch (walletType) {
        case "oyo_cash":
          wallet = ConfigCopier.fromJson(jsonObject, OyoCashWalletInfo.class);
          break;
        case "oyo_money":
          wallet = ConfigCopier.fromJson(jsonObject, WalletInfo.class);
          break;
      }

      if (wallet != null) {
        walletList.add(wallet);
      }
    }

    WalletsInfo walletsInfo = new WalletsInfo(walletList);
    // If the view was cleared during the request, the parsed result is neither cached nor saved.
    if (walletsView != null) {
      this.walletsInfo = walletsInfo;
      walletsView.onWalletsInfoLoaded(walletsInfo);
      DeviceInfo.getSavedFileData().setWalletsInfo(walletsInfo);
    }
  }

  public final void notifyFailure() {
    if (walletsView != null) {
      walletsView.onWalletsError();
    }
  }

  public void fetchWallets() {

    // The response class is String, so the listener receives the raw text; the request tag is the
    // same TAG used for logging.
    RequestInfo request =
        new RequestBuilder2()
            .setResponseClass(String.class)
            .setUrl(ApiQueryBuilder.defaultWalletsInfoQuery())
            .setListener(walletsResponseListener)
            .setTag(TAG)
            .build();

    Interactor.startApiRequest(request);
  }

  public void setWalletsView(WalletInfoCallback walletsView) {
    this.walletsView = walletsView;
  }
}
