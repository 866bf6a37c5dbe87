/*
 * Turns user actions on a hotel search results screen into navigation and side effects: hotel
 * details, maps, web views, multimedia, links, a rating dialog, a home refresh broadcast and a
 * login prompt. openHotelDetails is the main path. It builds a HotelDetailsIntentBuilder from the
 * clicked hotel, the search request, the list analytics context and the list response. It folds in
 * deal and tag data through applyDealFilter and getCouplePickTags, attaches analytics dimensions,
 * and starts the details screen for a result. The activity given at construction is also handed to
 * BaseNavigator.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListMessageCTA;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.ServiceRatingDetails;
import com.lormevan.consumer.api.model.UrgencyInfo;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.core.ga.models.GaDimensionParcel;
import com.lormevan.consumer.hotel_v2.view.multimediascreens.HotelMultimediaActivity;
import com.lormevan.consumer.search.model.SearchMultimediaModel;
import com.lormevan.consumer.search.results.request.SearchRequest;

import java.util.ArrayList;

public class HotelListPresenter extends BaseNavigator {
    /**
     * Held directly for startActivityForResult, local broadcasts and building the details and list
     * intents.
     */
    public final BaseActivity activity;
    /**
     * Classifies search requests; applyDealFilter uses it to choose where the deal comes from.
     */
    public SearchRequestTypes helper;

    public HotelListPresenter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        this.helper = new SearchRequestTypes();
    }

    /**
     * A message equal to the server error string, ignoring case, is replaced by the generic error
     * text. Any other message, including null, is returned unchanged.
     */
    public String localizeError(String message) {
        if (this.context.getString(R.string.server_error_message).equalsIgnoreCase(message)) {
            return this.context.getString(R.string.message_error_occurred);
        }
        return message;
    }

    /**
     * Keeps, in response order, the ids of "tags" items that match one of three fixed collection
     * ids; others are dropped and duplicates kept. For example, ids [x,
     * android-app-couple-collection] give [android-app-couple-collection].
     */
    public final ArrayList<String> getCouplePickTags(HotelListResponse hotelListResponse) {
        ArrayList<String> tagIds = new ArrayList<>();
        for (ApiDataInfo apiDataInfo : hotelListResponse.getItemsForKey("tags")) {
            String tagId = apiDataInfo.id;
            if ("android-app-couple-collection".equals(tagId) || "android-app-localite-collection".equals(tagId) || "android-app-international-collection".equals(tagId)) {
                tagIds.add(tagId);
            }
        }
        return tagIds;
    }

    public void openMap(double latitude, double longitude, String label) {
        MapAppLauncher.INSTANCE.openMapApp(this.context, latitude, longitude, label);
    }

    public void openWebview(HotelListMessageCTA hotelListMessageCTA) {
        Intent intent = new Intent(this.context, WebviewActivity.class);
        // The CTA's ctaInfo is passed as the "url" extra of the WebviewActivity intent.
        intent.putExtra("url", hotelListMessageCTA.ctaInfo);
        this.context.startActivity(intent);
    }

    public void openMultimedia(SearchMultimediaModel searchMultimediaModel) {
        start(HotelMultimediaActivity.Companion.createIntent(this.context, searchMultimediaModel.getType(), searchMultimediaModel.getUrl(), searchMultimediaModel.getThumbnailUrl(), null, null, searchMultimediaModel.getSeekTime(), searchMultimediaModel.getHotelId()));
    }

    public boolean openLink(String url) {
        return AppUtils2.openUrlOrBrowser(this.context, url);
    }

    public void sendHomeRefresh() {
        // Sent through LocalBroadcastManager, so only receivers registered with it for
        // "refresh_home_page" in this app process get it.
        Intent intent = new Intent("refresh_home_page");
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
    }

    /**
     * Sets at most one deal on the builder, by priority. A couple-type request gives its deal
     * info's home page item; otherwise an explicit deal id is used; otherwise the first id of
     * selectedDeal. With none of these, the builder is left unchanged.
     */
    public final void applyDealFilter(HotelDetailsIntentBuilder hotelDetailsIntentBuilder, SearchRequest searchRequestV1) {
        if (this.helper.isCoupleType(searchRequestV1)) {
            // The cast requires any request accepted by isCoupleType to be a SearchRequestWrapper,
            // or it throws ClassCastException.
            hotelDetailsIntentBuilder.setDeal(((SearchRequestWrapper) searchRequestV1).getDealInfo().getHomePageItem());
        } else if (searchRequestV1.getFilters().getDealId() != null) {
            hotelDetailsIntentBuilder.setDealId(searchRequestV1.getFilters().getDealId());
        } else if (!AppUtils2.isNullOrEmptyCollection(searchRequestV1.getFilters().selectedDeal)) {
            // Only the first element, in selectedDeal's iteration order, is used.
            hotelDetailsIntentBuilder.setDealId(searchRequestV1.getFilters().selectedDeal.iterator().next());
        }
    }

    public void showRatingDialog(Hotel hotel, ServiceRatingDetails serviceRatingDetails) {
        RatingDetailDialog dialog = new RatingDetailDialog(this.context);
        dialog.bindRating(HotelShortlistManager.getHotelName(hotel), hotel.bestImage, serviceRatingDetails, hotel.cachedThumbImage);
        dialog.show();
    }

    public void handleCouponState() {
        // Login is requested only for a registered session, and only when the hosting activity
        // implements LoginHost; otherwise nothing happens.
        if (UserSession.getInstance().isRegistered()) {
            BaseActivity baseActivity = this.context;
            if (baseActivity instanceof LoginHost) {
                ((LoginHost) baseActivity).requestLogin(null);
            }
        }
    }

    /**
     * Position and categoryId use -1 to mean not given.
     */
    public void openHotelDetails(Hotel hotel, int position, int categoryId, SearchRequest searchRequestV1, HotelListAnalytics hotelListAnalytics, HotelListResponse hotelListResponse) {
        // Without the list response no intent is built; the problem is reported as a throwable and
        // the click is ignored.
        if (hotelListResponse == null) {
            DebugLogger2.reportThrowable(new RuntimeException("mFirstHotelListResponse null on Hotel click."));
            return;
        }
        // Started here, before the intent is built and the screen launched.
        PageLoadTracker.getInstance().startTrace("hotel_page_load");
        ListViewState searchContext = hotelListAnalytics.getSearchContext();
        HotelDetailsIntentBuilder searchImpression = new HotelDetailsIntentBuilder(this.activity).setScreenName(searchContext.getToggleLabel()).setSearchImpression(searchContext.searchText);
        searchImpression.setSearchTagList(getCouplePickTags(hotelListResponse)).setCouponCode(hotelListResponse.getAppliedCouponCode()).setMaxAllowedRooms(CacheManager.getInstance().getMaxAllowedRooms());
        // Joined with a dash: title "Goa" and subtitle "Beach" give "Goa-Beach", and a null part
        // becomes the text "null".
        searchImpression.setBookingSource(searchContext.title + "-" + searchContext.subtitle);
        // -1 leaves the builder's position unset.
        if (position != -1) {
            searchImpression.setPosition(position);
        }
        searchImpression.setHotel(hotel);
        Boolean earlyCheckInVisible = hotel.earlyCheckInVisible;
        // Only a known value is passed on; null leaves the builder untouched.
        if (earlyCheckInVisible != null) {
            searchImpression.setEarlyCheckInVisible(earlyCheckInVisible);
        }
        applyDealFilter(searchImpression, searchRequestV1);
        searchImpression.setCorporateViewSelected(UserSession.getInstance().isCorporateMode());
        Filters filters = searchRequestV1.getFilters();
        // The builder receives cloneObject() of the request filters, while the filters object
        // itself is read again below for placeId.
        searchImpression.setFilters(filters.cloneObject());
        // An explicit category wins; -1 falls back to the hotel's own selected category.
        if (categoryId != -1) {
            searchImpression.setSelectedCategoryId(categoryId);
        } else {
            searchImpression.setSelectedCategoryId(hotel.selectedCategoryId);
        }
        searchImpression.setCameFromSearchCriteria(Boolean.TRUE);
        searchImpression.setSearchParams(searchRequestV1.buildSearchObject().searchParams);
        String requestId = hotelListResponse.requestId;
        // An empty request id or source tag is skipped, leaving that value unset on the builder.
        if (!StringUtils2.isEmpty(requestId)) {
            searchImpression.setSearchRequestId(requestId);
        }
        if (!StringUtils2.isEmpty(searchContext.sourceTag)) {
            searchImpression.setSearchType(searchContext.sourceTag);
        }
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        UrgencyInfo urgencyInfo = hotel.urgencyInfo;
        // Dimension 144 carries the hotel's urgency text and 134 the response's, each "NA" when
        // that urgency info is missing.
        gaDimensionMap.putNonNullValue(144, urgencyInfo != null ? urgencyInfo.text : "NA");
        UrgencyInfo responseUrgencyInfo = hotelListResponse.urgencyInfo;
        gaDimensionMap.putNonNullValue(134, responseUrgencyInfo != null ? responseUrgencyInfo.text : "NA");
        AppUtils.trackHotelRating(gaDimensionMap, hotel);
        hotelListAnalytics.addSelectionAttrs(gaDimensionMap);
        // placeId falls back to "N/A", spelled differently from the "NA" used above, before going
        // into dimension 160.
        String placeId = filters.placeId;
        if (placeId == null) {
            placeId = "N/A";
        }
        gaDimensionMap.putNonNullValue(160, placeId);
        searchImpression.setAnalytDimen(GaDimensionParcel.fromMap(gaDimensionMap));
        Intent intent = searchImpression.getIntent();
        // setFlags replaces any flags already on the intent with this single one, which keeps the
        // details screen out of the recent tasks list.
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Request code 1002 lets the activity recognise this screen's result in onActivityResult.
        this.activity.startActivityForResult(intent, 1002);
    }

    public void openListView() {
        this.activity.startActivity(new SearchIntentFactory().createBookingSourceIntent(this.activity, "List View"));
    }
}
