/*
 * Adapts request callbacks to RewardsOffersListener: errors become a ServerErrorModel, typed
 * responses go to onSuccess, and the three generic request callbacks are handed to
 * ResponseDispatcher together with this listener.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.rewards.offers.model.RewardsOffersResponse;

public final class RewardsOffersRequestListener implements ResponseListener<RewardsOffersResponse> {
    public final RewardsOffersInteractor.RewardsOffersListener listener;

    public RewardsOffersRequestListener(RewardsOffersInteractor.RewardsOffersListener rewardsOffersListener) {
        this.listener = rewardsOffersListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        RewardsOffersInteractor.RewardsOffersListener rewardsOffersListener = this.listener;
        // ErrorMapper turns the raw Volley error into the model the listener expects, so callers
        // never handle VolleyError themselves.
        ServerErrorModel serverErrorModel = ErrorMapper.getErrorModel(volleyError);
        rewardsOffersListener.onError(serverErrorModel);
    }

    public void onResponse(RewardsOffersResponse rewardsOffersResponse) {
        this.listener.onSuccess(rewardsOffersResponse);
    }

    @Override
    public void onDataParsed(RequestInfo request, String s, Object data) {
        ResponseDispatcher.onDataParsed(this, request, s, data);
    }

    @Override
    public void onRequestStarted(RequestInfo request) {
        ResponseDispatcher.onRequestStarted(this, request);
    }

    @Override
    public void onResponse(RequestInfo request, Object data) {
        ResponseDispatcher.onResponse(this, request, data);
    }
}
