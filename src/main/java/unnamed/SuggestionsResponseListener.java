/*
 * Passes loaded voice search suggestions to the request listener along with the refresh flag given
 * at construction. It reports 1002 both for a network error and for a null response, so the
 * listener cannot tell the two apart.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.VoiceSearchViewSuggestions;

public final class SuggestionsResponseListener implements ResponseListener<VoiceSearchViewSuggestions> {
    public final VoiceSearchInteractor.VoiceRequestListener requestListener;
    public final boolean refresh;

    public SuggestionsResponseListener(VoiceSearchInteractor.VoiceRequestListener requestListener, boolean refresh) {
        this.requestListener = requestListener;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(VoiceSearchViewSuggestions response) {
        if (response == null) {
            requestListener.onError(1002);
            return;
        }
        requestListener.onSuggestionsLoaded(response, refresh);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Reached only after the null check on error passes.
        requestListener.onError(1002);
    }
}
