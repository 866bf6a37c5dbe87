/*
 * Fetches a wizard detail page for a page id through Interactor.startRequest. It reports the
 * parsed response or an error to a listener passed with each call. Requests are tagged with
 * getRequestTag, and isFeatureEnabled only reflects whether the user session is registered.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.oyowizard.model.WizardDetailPageResponse;

public class WizardDetailInteractor extends Interactor {

    @Override
    public String getRequestTag() {
        // Includes this instance's hashCode, so different instances normally get different tags.
        // Each call builds a new string with the same content.
        return "WizardDetailPresenter" + this.hashCode();
    }

    public boolean isFeatureEnabled() {
        return UserSession.getInstance().isRegistered();
    }

    public void fetchWizardDetail(boolean forceRefresh, String pageId,
            final WizardDetailListener listener) {

        startRequest(new RequestBuilder2<WizardDetailPageResponse>()
                .responseClass(WizardDetailPageResponse.class)
                .query(ApiQueryBuilder.wizardLandingQuery(forceRefresh, pageId))
                .listener(new ResponseListener<WizardDetailPageResponse>() {
                    @Override
                    public void onResponse(WizardDetailPageResponse response) {
                        listener.onDetailLoaded(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 1000 is passed as the error type for every failure.
                        listener.onError(1000
                                , ErrorLogger.toServerError(error));
                    }

                    // The three RequestInfo callbacks pass this listener on to ResponseDispatcher.
                    @Override
                    public void onDataParsed(RequestInfo requestInfo, String s, Object response) {
                        ResponseDispatcher.onDataParsed(this, requestInfo, s, response);
                    }

                    @Override
                    public void onRequestStarted(RequestInfo requestInfo) {
                        ResponseDispatcher.onRequestStarted(this, requestInfo);
                    }

                    @Override
                    public void onResponse(RequestInfo requestInfo, Object response) {
                        ResponseDispatcher.onResponse(this, requestInfo, response);
                    }
                })
                .tag(getRequestTag()).build());
    }

    public interface WizardDetailListener {
        void onDetailLoaded(WizardDetailPageResponse response);

        void onError(int errorType, ServerErrorModel error);
    }
}
