/*
 * Fetches referral milestone data through Volley and reports the outcome to the listener given at
 * construction. fetchReferralMilestone builds a request for the milestone query URL, typed to
 * ReferralMilestoneResponse and tagged with the interactor's request tag. Its response listener
 * sends a parsed response to onMilestoneResponse and sends an empty response or a network error to
 * onError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.referral.milestone.model.ReferralMilestoneResponse;

public class ReferralMilestoneInteractor extends Interactor {
    public final ReferralMilestoneListener presenter;

    public ReferralMilestoneInteractor(ReferralMilestoneListener presenter) {
        this.presenter = presenter;
    }

    public void fetchReferralMilestone(String refString, String source) {
        RequestBuilder2 builder = new RequestBuilder().setResponseClass(ReferralMilestoneResponse.class)
                .setUrl(ApiQueryBuilder.referralMilestoneQuery(refString, source)).setTag(getRequestTag());
        startRequest(builder.setListener(new ResponseListener<ReferralMilestoneResponse>() {
            @Override
            public void onResponse(ReferralMilestoneResponse response) {
                // A null body is treated as a failure: a ServerErrorModel with the generic server
                // error message is built, so the presenter handles it like any other error.
                if (response != null) {
                    ReferralMilestoneInteractor.this.presenter.onMilestoneResponse(response);
                } else {
                    ServerErrorModel serverErrorModel = new ServerErrorModel();
                    serverErrorModel.message = ResourceUtils.getString(R.string.server_error_message);
                    ReferralMilestoneInteractor.this.presenter.onError(serverErrorModel);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors are turned into the same error model by
                // ErrorLogger.parseVolleyError.
                ReferralMilestoneInteractor.this.presenter.onError(ErrorLogger.parseVolleyError(error));
            }
        }).build());
    }
}
