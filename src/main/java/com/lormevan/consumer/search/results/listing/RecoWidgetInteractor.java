/*
 * Fetches the recommendation widget's hotel list from a caller-supplied URL and hands the parsed
 * response to a callback. Every request carries one shared tag, so cancelRecoWidgetRequest drops
 * whatever fetch is still in flight. A response that arrives once the interactor reports isDead is
 * ignored, and errors end silently with no callback.
 */
package com.lormevan.consumer.search.results.listing;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.search.model.RecoWidgetHotelListResponse;

import unnamed.ResponseListener;
import unnamed.RequestInfo;
import unnamed.RequestBuilder2;

public class RecoWidgetInteractor extends Interactor {

    public interface RecoWidgetCallback {
        void onRecoWidgetLoaded(RecoWidgetHotelListResponse response);
    }

    public void cancelRecoWidgetRequest() {
        cancelRequestWithTag("RESULT_LIST_RECO_WIDGET_TAG");
    }

    public void fetchRecoWidget(String source, final RecoWidgetCallback callback) {
        RequestBuilder2 requestBuilder = new RequestBuilder2()
                .responseClass(RecoWidgetHotelListResponse.class)
                .listener(new ResponseListener<RecoWidgetHotelListResponse>() {
                    @Override
                    public void onResponse(RecoWidgetHotelListResponse response) {
                        // Drops a late response after this interactor is dead, so the callback
                        // cannot touch a presenter that has already stopped.
                        if (RecoWidgetInteractor.this.isDead()) {
                            return;
                        }

                        callback.onRecoWidgetLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
                .url(source);
        RequestInfo request = requestBuilder.build();
        // The tag has to match the one cancelRecoWidgetRequest cancels, or that call would leave
        // this request running.
        request.setTag("RESULT_LIST_RECO_WIDGET_TAG");
        startRequest(request);
    }
}
