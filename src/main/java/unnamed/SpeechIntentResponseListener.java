/*
 * Forwards a resolved speech intent to the voice request listener together with the spoken text
 * captured at construction. A null response, entity info or entity data ends the call with no
 * callback at all, while a transport error always reports code 1001.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.SentencePredictionIntent;
import com.lormevan.consumer.api.model.SpeechTextResolvedIntentData;
import com.lormevan.consumer.api.model.SpokenTextIntentInfo;

public final class SpeechIntentResponseListener implements ResponseListener<SpeechTextResolvedIntentData> {
    public final VoiceSearchInteractor.VoiceRequestListener requestListener;
    public final String spokenText;

    public SpeechIntentResponseListener(VoiceSearchInteractor.VoiceRequestListener requestListener, String spokenText) {
        this.requestListener = requestListener;
        this.spokenText = spokenText;
    }

    @Override
    public void onResponse(SpeechTextResolvedIntentData response) {
        // An empty response is dropped silently here, unlike the suggestions listener, which
        // reports it as an error.
        if (response == null) {
            return;
        }
        SpokenTextIntentInfo entityInfo = response.getSpokenTextEntityInfo();
        if (entityInfo == null) {
            return;
        }

        SentencePredictionIntent sentencePredictionIntent = entityInfo.getEntityData();
        if (sentencePredictionIntent == null) {
            return;
        }

        requestListener.onIntentResolved(sentencePredictionIntent, spokenText);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Throws on a null error before the listener hears anything.
        Intrinsics.checkNotNullParameter(error, "error");
        requestListener.onError(1001);
    }
}
