package unnamed;

import google.place.model.PredictionInterface;

/**
 * Sends the search screens' prediction events: which suggestion was tapped, at what position, for
 * which typed text.
 */
public class SearchEventLogger {
    public void logPredictionClick(String pageName, PredictionInterface prediction, int position, String source,
                                   String searchText) {
        GaEventTracker.sendEventWithLabel(pageName, "Prediction Clicked",
                prediction.getDescription() + "|" + position + "|" + source + "|" + searchText);
    }
}
