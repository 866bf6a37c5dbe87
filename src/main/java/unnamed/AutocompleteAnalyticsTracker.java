/*
 * Sends analytics events for an autocomplete search screen through the inherited sendEvent,
 * putting custom values into a GaDimensionMap under integer slots. A query event turns the
 * suggestion list into a count key with buildSuggestionTypeKey. Selection events record the
 * clicked position and use the length of the typed text as the event value. A hotel click also
 * sends an ecommerce product click through GaEventHelper. The methods keep no state between calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.AutocompleteSuggestionType;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;

import java.util.Arrays;
import java.util.List;

public final class AutocompleteAnalyticsTracker extends AnalyticsTracker {
    // Builds "location_hotel_sentence_total" from the counts of each suggestion type.
    public final String buildSuggestionTypeKey(List<? extends AutocompleteSuggestionVm> list) {
        int locationCount = 0;
        int hotelCount = 0;
        int sentenceCount = 0;
        int totalCount = 0;
        for (AutocompleteSuggestionVm autocompleteSuggestionVm : list) {
            int count = autocompleteSuggestionVm.getItemCount();
            // A typed count is assigned, not added, so when two items of the same type appear the
            // later one's count is used. totalCount adds every item, including items that match no
            // branch. For example, a location item with 3, a hotel section with 5 and an item of
            // another type with 2 give "3_5_0_10".
            if (autocompleteSuggestionVm instanceof SentenceSuggestionItem) {
                sentenceCount = count;
            } else if (autocompleteSuggestionVm instanceof LocationSuggestionItem) {
                locationCount = count;
            } else if (autocompleteSuggestionVm instanceof HotelSuggestionSection) {
                hotelCount = count;
            }
            totalCount += autocompleteSuggestionVm.getItemCount();
        }
        // An empty list leaves every counter at zero and yields "0_0_0_0".
        String format = String.format("%s_%s_%s_%s", Arrays.copyOf(new Object[]{Integer.valueOf(locationCount), Integer.valueOf(hotelCount), Integer.valueOf(sentenceCount), Integer.valueOf(totalCount)}, 4));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return format;
    }

    public final void trackAutocompleteQuery(String screenName, String searchText, List<? extends AutocompleteSuggestionVm> filteredSuggestionsVmList) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        Intrinsics.checkNotNullParameter(filteredSuggestionsVmList, "filteredSuggestionsVmList");
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // Slot 200 carries the count key, so each query event reports how many suggestions of each
        // kind were shown for that text.
        gaDimensionMap.putString(200, buildSuggestionTypeKey(filteredSuggestionsVmList));
        sendEvent(screenName, "Autocomplete Query", searchText, gaDimensionMap);
    }

    public final void trackHitEntered(String screenName, String enteredText) {
        Intrinsics.checkNotNullParameter(enteredText, "enteredText");
        // No dimension map is attached here, and the event value is the length of the entered
        // text, so "goa" sends 3.
        sendEvent(screenName, "Hit Entered", enteredText, null, Long.valueOf(enteredText.length()));
    }

    public final void trackResultClicked(String screenName, int position, String searchText, String prefix) {
        // A null prefix becomes empty, so the label then starts with an underscore: prefix null,
        // position 2 and text "goa" give "_2_goa".
        String prefixText = "";
        if (prefix != null) {
            prefixText = prefix;
        }
        sendEvent(screenName, "Autocomplete Result Clicked", prefixText + "_" + position + "_" + searchText);
    }

    public final void trackSuggestionSelected(String screenName, @AutocompleteSuggestionType int suggestionType, int position, String searchText) {
        String typeLabel;
        Long length;
        // 1001 maps to Sentence, 1002 to Location and 1003 to Hotel. Any other value gives an
        // empty label, and the event is still sent.
        if (suggestionType == 1001) {
            typeLabel = "Sentence";
        } else if (suggestionType != 1002) {
            if (suggestionType != 1003) {
                typeLabel = "";
            } else {
                typeLabel = "Hotel";
            }
        } else {
            typeLabel = "Location";
        }
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // Slot 100 holds the clicked position in the list.
        gaDimensionMap.putInt(100, position);
        if (searchText == null) {
            length = null;
        } else {
            length = Long.valueOf(searchText.length());
        }
        sendEvent(screenName, "Suggestion selected", typeLabel, gaDimensionMap, Long.valueOf(BooleanUtils.orZero(length)));
    }

    /**
     * Sends the same event as trackSuggestionSelected, but the caller supplies the label text
     * directly instead of a type constant.
     */
    public final void trackSuggestionSelectedByLabel(String screenName, String label, int position, String searchText) {
        Intrinsics.checkNotNullParameter(label, "label");
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putInt(100, position);
        Long length = null;
        if (searchText != null) {
            length = Long.valueOf(searchText.length());
        }
        sendEvent(screenName, "Suggestion selected", label, gaDimensionMap, Long.valueOf(BooleanUtils.orZero(length)));
    }

    public final void trackHotelClick(HotelPageInitModel hotelPageInitModel) {
        Intrinsics.checkNotNullParameter(hotelPageInitModel, "hotelPageInitModel");
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // The same map is sent with the plain event and then reused for the ecommerce transaction
        // below, so both carry the screen name and the network type.
        gaDimensionMap.putString(130, hotelPageInitModel.screenName);
        gaDimensionMap.put(51, AppUtils2.getNetworkType());
        sendEvent(hotelPageInitModel.screenName, "Hotel Click", null, gaDimensionMap);
        ProductData productData = new ProductData();
        productData.id = String.valueOf(hotelPageInitModel.hotelId);
        String hotelName = hotelPageInitModel.hotelName;
        if (hotelName == null) {
            // A missing hotel name is reported as "N/A", the same placeholder used for brand.
            hotelName = "N/A";
        }
        productData.name = hotelName;
        productData.brand = "N/A";
        productData.category = StringUtils4.asString(gaDimensionMap.get(89));
        productData.variant = StringUtils4.asString(gaDimensionMap.get(108));
        TransactionBuilder transactionBuilder = new TransactionBuilder();
        transactionBuilder.action = "click";
        transactionBuilder.currency = hotelPageInitModel.currency;
        // Reports an ecommerce product click with action "click", the hotel's currency and the
        // product built above.
        GaEventHelper.buildMeasureTransactionParams(hotelPageInitModel.screenName, productData, transactionBuilder, gaDimensionMap, new EcommerceEvent("Ecommerce", "Product Click"));
    }
}
