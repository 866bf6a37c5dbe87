/*
 * Fetches rewards from the rewards platform URL built from the given config. The request is tagged
 * with this interactor's tag, and the callback receives either the parsed RewardsResponse or a
 * parsed error.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.referral.milestone.model.RewardsApiConfig;
import com.lormevan.consumer.referral.milestone.model.RewardsResponse;

public class RewardsInteractor extends Interactor {
    public void fetchRewards(RewardsApiConfig rewardsApiConfig, RewardsCallback milestoneReward) {
        // responseClass makes the response arrive as a RewardsResponse, which the untyped
        // onResponse below then casts.
        RequestBuilder2 builder = new RequestBuilder2<>().responseClass(RewardsResponse.class).tag(getRequestTag()).url(ApiQueryBuilder.rewardsPlatformQuery(rewardsApiConfig)).listener(new ResponseListener() {
            public void onResponse(RewardsResponse rewardsResponse) {
                milestoneReward.onSuccess(rewardsResponse);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The Volley error is converted by ErrorLogger before it reaches the callback.
                milestoneReward.onError(ErrorLogger.parseError(error));
            }

            @Override
            public void onResponse(Object response) {
                // Casts and delegates to the typed overload; a response of any other class would
                // throw ClassCastException.
                onResponse((RewardsResponse) response);
            }

            @Override
            public void onDataParsed(RequestInfo request, String data, Object response) {
                // These hooks hand the request and data on to ResponseDispatcher together with
                // this listener.
                ResponseDispatcher.onDataParsed(this, request, data, response);
            }

            @Override
            public void onRequestStarted(RequestInfo request) {
                ResponseDispatcher.onRequestStarted(this, request);
            }

            @Override
            public void onResponse(RequestInfo request, Object response) {
                ResponseDispatcher.onResponse(this, request, response);
            }
        });
        // The request starts at once, and results arrive through the listener above.
        startRequest(builder.build());
    }
}
