package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.oyowizard.model.WizardReferralResponse;

/**
 * Loads the referral offer of the wizard membership; the inherited stop cancels a load still
 * running.
 */
public class ReferralManager extends Interactor {

    public interface Listener {
        void onReferralLoaded(WizardReferralResponse response);

        void onError(int errorType, ServerErrorModel error);
    }

    public ReferralManager() {
    }

    /** The activity is not needed for the load; the form is kept for the screens that pass it. */
    public ReferralManager(BaseActivity activity) {
        this();
    }

    public void loadReferral(final Listener listener) {
        RequestBuilder<WizardReferralResponse> builder = new RequestBuilder<>();
        builder.get(WizardReferralResponse.class).url(ApiQueryBuilder.wizardReferralQuery()).tag(getRequestTag())
                .listener(new ResponseListener<WizardReferralResponse>() {
                    @Override
                    public void onResponse(WizardReferralResponse response) {
                        listener.onReferralLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(0, ErrorLogger.getErrorModel(error));
                    }
                });
        startRequest(builder.build());
    }
}
