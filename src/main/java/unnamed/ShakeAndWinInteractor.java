/*
 * Fetches shake-and-win data through the base Interactor and reports to a single
 * ShakeAndWinCallback. Each method builds a request with RequestBuilder2, a query from
 * ApiQueryBuilder and the interactor's request tag, then starts it. Network failures are converted
 * by ErrorLogger into a ServerErrorModel. An unusable result, meaning a null reward, a null
 * widgets response or no widgets, becomes a ServerErrorModel with the generic server error string,
 * so callers handle both cases through onError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.shakeandwin.model.ShakeAndWinWidgetsResponse;
import com.lormevan.consumer.shakeandwin.model.ShakeWinRewardModel;

public class ShakeAndWinInteractor extends Interactor {

    public void requestShakeAndWinReward(String orderId, String checkShakeUrl, final ShakeAndWinCallback callback) {
        startRequest(new RequestBuilder2<>()
                .type(ShakeWinRewardModel.class)
                .query(ApiQueryBuilder.<ShakeWinRewardModel>shakeDetectionQuery(orderId, checkShakeUrl))
                .tag(getRequestTag())
                .listener(new ResponseListener<ShakeWinRewardModel>() {
                    @Override
                    public void onResponse(ShakeWinRewardModel response) {
                        // A null parsed reward is reported as an error, so onRewardReceived always
                        // receives a non-null model.
                        if (response != null) {
                            callback.onRewardReceived(response);
                        } else {
                            ServerErrorModel errorModel = new ServerErrorModel();
                            errorModel.message = ResourceUtils.getString(R.string.server_error_message);
                            callback.onError(errorModel);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(ErrorLogger.toServerError(error));
                    }
                })
                .build());

    }

    public void requestShakeAndWinWidgets(String widgetUrl,
                                          final ShakeAndWinCallback callback) {
        startRequest(new RequestBuilder2<>()
                .responseClass(ShakeAndWinWidgetsResponse.class)
                .query(ApiQueryBuilder.<ShakeAndWinWidgetsResponse>contestWidgetsQuery(widgetUrl))
                .tag(getRequestTag())
                .listener(new ResponseListener<ShakeAndWinWidgetsResponse>() {
                    @Override
                    public void onResponse(ShakeAndWinWidgetsResponse response) {
                        // Success needs a non-null response with a non-empty widget list; an empty
                        // list is reported as a server error rather than an empty result.
                        if (response == null
                                || AppUtils2.isNullOrEmptyCollection(response.getWidgets())) {
                            ServerErrorModel errorModel = new ServerErrorModel();
                            errorModel.message = ResourceUtils.getString(R.string.server_error_message);
                            callback.onError(errorModel);
                        } else {
                            callback.onWidgetsReceived(response);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(ErrorLogger.toServerError(error));
                    }
                })
                .build());
    }

    /**
     * Both requests share this callback type, so an implementer must supply all three methods;
     * each request calls only onError and its own success method.
     */
    public interface ShakeAndWinCallback {

        void onRewardReceived(ShakeWinRewardModel rewardModel);

        void onError(ServerErrorModel errorModel);

        void onWidgetsReceived(ShakeAndWinWidgetsResponse widgetsResponse);
    }
}
