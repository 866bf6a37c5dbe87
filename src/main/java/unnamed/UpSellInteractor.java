/*
 * Fetches up-sell data over the network and reports the outcome to a listener. It also decides
 * from a config's state, data source and data whether the config counts as active or needs a
 * fetch.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.home.v2.model.configs.UpSellConfig;
import com.lormevan.consumer.home.v2.model.configs.UpSellData;

public class UpSellInteractor extends Interactor {
    public void fetchUpSell(String upsellId, UpSellListener listener) {
        // The request URL is built from the up-sell id by ClosestBookingRequest; the request is
        // tagged "UpSellInteractor".
        String url = new ClosestBookingRequest(upsellId).build();
        startRequest(new RequestBuilder2<>().setResponseClass(UpSellData.class).setUrl(url).setListener(new ResponseListener<UpSellData>() {
                    @Override
                    public void onResponse(UpSellData upSellData) {
                        // A null body counts as failure, so each response and each error ends in
                        // exactly one listener call.
                        if (upSellData != null) {
                            listener.onSuccess(upSellData);
                        } else {
                            listener.onFailure();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        listener.onFailure();
                    }

                    @Override
                    public void onDataParsed(RequestInfo request, String rawResponse, Object data) {
                        // The remaining request callbacks are passed to ResponseDispatcher along
                        // with this listener, without touching the up-sell listener.
                        ResponseDispatcher.onDataParsed(this, request, rawResponse, data);
                    }

                    @Override
                    public void onRequestStarted(RequestInfo request) {
                        ResponseDispatcher.onRequestStarted(this, request);
                    }

                    @Override
                    public void onResponse(RequestInfo request, Object response) {
                        ResponseDispatcher.onResponse(this, request, response);
                    }
                }
        )
        .setTag("UpSellInteractor")
        .build());
    }

    public boolean isActive(UpSellConfig upSellConfig){
        // True only for state 1 or 2.
        return upSellConfig.getState()==1||upSellConfig.getState()==2 ;
    }


    public boolean needsFetch(UpSellConfig config) {
        // State 1 always needs a fetch. Otherwise a fetch is needed only when the data source is
        // "api" (any case) and data is null. Example: state 0, source "API" and null data gives
        // true; a null data source gives false, because equalsIgnoreCase is called on the literal.
        boolean isFailed = config.getState()==1;
        boolean isApiDataSource = "api".equalsIgnoreCase(config.getDataSource());
        boolean isNullInput = config.getData() == null;
        return (isNullInput && isApiDataSource)||isFailed;
    }

    /**
     * Callback pair for fetchUpSell: onSuccess carries non-null data, and onFailure covers both a
     * null body and a network error.
     */
    public interface UpSellListener{
        void onSuccess(UpSellData data);
        void onFailure();
    }
}
