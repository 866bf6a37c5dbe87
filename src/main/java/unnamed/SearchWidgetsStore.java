package unnamed;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import com.lormevan.consumer.api.model.RoomCategoryInfo;
import com.lormevan.consumer.api.model.ServiceRatingDetails;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.domain.models.FilterStore;
import com.lormevan.consumer.search_v2.network.model.BatchInfo;
import com.lormevan.consumer.search_v2.network.model.SearchResultResponse;
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig;

import java.util.ArrayList;

/**
 * Holds search results and widget lists. Methods taking a Continuation are Kotlin suspend
 * functions seen from Java. Their Object return is either the result or the coroutine suspension
 * marker.
 */
public interface SearchWidgetsStore {
   Object addWidget(OyoWidgetConfig oyoWidgetConfig, Continuation<? super WidgetUpdate> continuation);

   void clearWidgets();

   Object fetchNextPage(Continuation<? super Resource<SearchResultResponse>> continuation);

   Object fetchOfferDetails(String hotelId, String offerId, Continuation<? super Resource<JsonObject>> continuation);

   Object fetchRelationshipDialogConfig(Continuation<? super SearchResultsRelationshipDialogConfig> continuation);

   Object fetchRoomCategoryInfo(String hotelId, Continuation<? super Resource<? extends RoomCategoryInfo>> continuation);

   /**
    * clearExisting is chosen by the caller, while refreshSearchResults takes forceRefresh and the
    * same request and filters.
    */
   Object fetchSearchResults(RequestUrlPair requestUrlPair, FilterStore filterStore, boolean clearExisting, Continuation<? super Resource<SearchResultResponse>> continuation);

   Object fetchServiceRatingDetails(String hotelId, Continuation<? super Resource<? extends ServiceRatingDetails>> continuation);

   Object fetchShortlist(String hotelId, String action, Continuation<? super Resource<? extends Shortlist>> continuation);

   OyoWidgetConfig findWidget(OyoWidgetConfig oyoWidgetConfig);

   BatchInfo getBatchInfo();

   ArrayList<OyoWidgetConfig> getFilteredWidgets();

   ArrayList<OyoWidgetConfig> getHotelWidgets();

   ArrayList<OyoWidgetConfig> getPinnedWidgets();

   ArrayList<OyoWidgetConfig> getWidgets();

   boolean isLoading();

   Object refreshSearchResults(boolean forceRefresh, RequestUrlPair requestUrlPair, FilterStore filterStore, Continuation<? super Resource<SearchResultResponse>> continuation);

   Object removeWidget(OyoWidgetConfig oyoWidgetConfig, Continuation<? super WidgetUpdate> continuation);

   void setFilteredWidgets(ArrayList<OyoWidgetConfig> widgets);

   void setHotelWidgets(ArrayList<OyoWidgetConfig> widgets);

   void setOriginalWidgets(ArrayList<OyoWidgetConfig> widgets);

   void setPinnedWidgets(ArrayList<OyoWidgetConfig> widgets);

   /**
    * Both setters take the same resource type, so callers must pick the one their flow expects.
    */
   void setSearchResponse(Resource<SearchResultResponse> resource);

   void setSearchResultResponse(Resource<SearchResultResponse> resource);

   void setWidgetList(ArrayList<OyoWidgetConfig> widgets);
}
