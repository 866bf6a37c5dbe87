/*
 * Fetches FAQ or terms-and-conditions content from a URL and hands the result to a listener.
 * fetchFaqTnc builds a request typed to FaqTncResponse and starts it. Both callbacks do nothing
 * once isDead reports true. A null response or an unrecognised type is reported as the generic
 * error that createServerError builds.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.ui.dialog.faq.model.FaqTncResponse;

public class FaqTncInteractor extends Interactor {

   /**
    * Static route the anonymous listener uses to call createServerError on the enclosing instance.
    */
   public static ServerErrorModel getServerErrorModel(FaqTncInteractor interactor) {
        return interactor.createServerError();
    }

   public void fetchFaqTnc(final int type, String url, final FaqTncListener listener) {
        startRequest(new RequestBuilder2<FaqTncResponse>().setResponseClass(FaqTncResponse.class).setUrl(url).setListener(new ResponseListener<FaqTncResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDead()) { return; }
                // Volley errors go through ErrorMapper.parseError rather than the generic server
                // error.
                listener.onError(ErrorMapper.parseError(error));
            }

            @Override
            public void onResponse(FaqTncResponse response) {
                if (isDead()) { return; }

                if (response != null) {
                    // 21 requests the FAQs, 11 the terms and conditions
                    if (type == 21) {
                        listener.showFaqs(response.getFaqs());
                    } else if (type == 11) {
                        listener.showNotes(response.getTermAndConditions());
                    } else {
                        listener.onError(getServerErrorModel(FaqTncInteractor.this));
                    }
                } else {
                    listener.onError(getServerErrorModel(FaqTncInteractor.this));
                }
            }
        }).build());
    }

    public final ServerErrorModel createServerError() {
        ServerErrorModel serverErrorModel = new ServerErrorModel();
        // The message comes from the server_error_message string resource, and no other field of
        // the model is set here.
        serverErrorModel.message = ResourceUtils.getString(R.string.server_error_message);
        return serverErrorModel;
    }
}
