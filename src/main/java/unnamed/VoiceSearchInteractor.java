package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.SentencePredictionIntent;
import com.lormevan.consumer.api.model.SpeechTextResolvedIntentData;
import com.lormevan.consumer.api.model.VoiceSearchViewSuggestions;
import com.lormevan.consumer.base.Interactor;

/**
 * Sends voice search requests; both requests use the same tag so they can be found or cancelled
 * together.
 */
public final class VoiceSearchInteractor extends Interactor {

    /**
     * Fetches the view suggestions for voice search.
     *
     * @param requestListener the listener for the fetched suggestions
     * @param refresh         passed back to the listener with the suggestions
     */
    public final void fetchVoiceSuggestions(VoiceRequestListener requestListener,
        boolean refresh) {
        // Throws at once on a null listener, before any request is built.
        Intrinsics.checkNotNullParameter(requestListener, "requestListener");
        // The suggestions URL comes from the query builder alone and takes no input from the
        // caller.
        String autocompleteUrl = ApiQueryBuilder.voiceSearchQuery();
        RequestBuilder2 requestBuilder2 = new RequestBuilder2();
        Class<VoiceSearchViewSuggestions> cls = VoiceSearchViewSuggestions.class;
        startRequest(requestBuilder2.setResponseClass(cls)
          .setUrl(autocompleteUrl)
          .setListener(new SuggestionsResponseListener(requestListener, refresh))
          .setTag("AUTOCOMPLETE_REQUEST_TAG")
          .build());
    }

    /**
     * Resolves the spoken text to entity data
     *
     * @param spokenText      the spoken text
     * @param requestListener the listener for the resolved intent data
     */
    public final void resolveSpokenText(String spokenText,
        VoiceRequestListener requestListener) {
        Intrinsics.checkNotNullParameter(spokenText, "spokenText");
        Intrinsics.checkNotNullParameter(requestListener, "requestListener");
        // The query holds the device country code and the spoken text.
        String spokentTextIntentResolverQuery = ApiQueryBuilder.sentenceIntentResolverQuery(
          AppUtils2.getCountryCode(
            AppController.getInstance().getBaseContext()), spokenText);
        // Only this request sends these headers.
        androidx.collection.ArrayMap<String, String> headers = ApiHeaders.getPaymentHeaders();
        RequestBuilder2 requestBuilder2 = new RequestBuilder2();
        Class<SpeechTextResolvedIntentData> cls = SpeechTextResolvedIntentData.class;
        startRequest(requestBuilder2.setResponseClass(cls)
          .setUrl(spokentTextIntentResolverQuery)
          .setListener(new SpeechIntentResponseListener(requestListener, spokenText))
          .setHeaders(headers)
          .setTag("AUTOCOMPLETE_REQUEST_TAG")
          .build());
    }

    /**
     * The interface for listening to the fetched suggestions and resolved intents
     */
    public interface VoiceRequestListener {

        /**
         * Called when the suggestions are loaded
         *
         * @param voiceSearchViewSuggestions the fetched suggestions
         * @param refresh                    the flag given with the request
         */
        void onSuggestionsLoaded(VoiceSearchViewSuggestions voiceSearchViewSuggestions,
            boolean refresh);

        /**
         * Called when the intent is resolved
         *
         * @param entityData the resolved entity data
         * @param spokenText the spoken text
         */
        void onIntentResolved(SentencePredictionIntent entityData, String spokenText);

        /**
         * Called when an error occurs while fetching the suggestions or resolving the intent
         *
         * @param errorCode the error code
         */
        void onError(int errorCode);
    }
}
