/*
 * Sends user feedback to the server as one JSON request and reports the outcome through
 * FeedbackCallback. The response body is ignored: any parsed response counts as success. A Volley
 * error is passed on with request id 100, which FeedbackPresenter.onError matches to decide
 * whether to report it.
 */
package com.lormevan.consumer.feedback;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.FeedbackModel;
import com.lormevan.consumer.base.Interactor;

import unnamed.ApiQueryBuilder;
import com.google.gson.JsonObject;
import unnamed.RequestBuilder2;
import unnamed.ResponseListener;

public class FeedbackInteractor extends Interactor {

    public interface FeedbackCallback {
        void onSuccess();

        /**
         * requestId tells which request failed; sendFeedback always passes 100.
         */
        void onError(int requestId, VolleyError error);
    }

    public void sendFeedback(final FeedbackInteractor.FeedbackCallback callback, FeedbackModel feedbackModel) {
        startRequest(new RequestBuilder2<JsonObject>()
                .responseClass(JsonObject.class)
                .url(ApiQueryBuilder.feedbackQuery())
                .body(feedbackModel.toJson())
                .requestTag(getRequestTag())
                .listener(new ResponseListener<JsonObject>() {

                    @Override
                    public void onResponse(JsonObject model) {

                        callback.onSuccess();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(100, error);
                    }
                })
                .build());
    }

    @Override
    public String getRequestTag() {
        // Joins the class name and this instance's hash code, so each interactor tags the requests
        // it starts with its own tag.
        return FeedbackInteractor.class.getSimpleName() + hashCode();
    }
}
