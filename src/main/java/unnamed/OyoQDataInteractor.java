/*
 * Fetches OyoQData from a URL the caller supplies and reports either the parsed model or a
 * ServerErrorModel to one listener.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.OyoQData;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;

public class OyoQDataInteractor extends Interactor {
    public interface OyoQDataListener {
        void onOyoQData(OyoQData data);

        void onOyoQDataFailed(ServerErrorModel error);
    }

    public void fetchOyoQData(String query, final OyoQDataListener listener) {
        startRequest(new RequestBuilder2<>()
                .setResponseClass(OyoQData.class)
                .setUrl(query)
                .setResponseListener(new ResponseListener<OyoQData>() {
                    @Override
                    public void onResponse(OyoQData oyoQData) {
                        // Delivered without any isDead() check and without a null test on the
                        // parsed body.
                        listener.onOyoQData(oyoQData);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures reach the listener already converted by ErrorLogger, so it
                        // never sees the raw VolleyError.
                        ServerErrorModel serverError = ErrorLogger.getServerError(error);
                        listener.onOyoQDataFailed(serverError);
                    }
                }).setRequestTag(getRequestTag())
                .build()
        );
    }
}
