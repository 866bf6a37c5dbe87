/*
 * Routes user actions from the first search page to the views and listeners that handle them. Two
 * collaborators are set after construction: the landing DealsSearchView, which holds the date
 * filter and rooms filter, and the SearchListenerProvider, which supplies the back-press listener,
 * the calendar stream and the search data provider. Each callback checks for a missing
 * collaborator and then does nothing or returns null, so events arriving before setLandingFragment
 * or setSearchActivity are dropped. Deal and hop selections become search requests or result-init
 * data depending on which listener interface the back-press listener implements, while clipboard,
 * sharing and web view actions use the stored context.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.results.request.DealCitySearchRequest;
import com.lormevan.consumer.search.results.request.DealLocalitySearchRequest;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.sp1.data.model.CtaInfo;
import com.lormevan.consumer.search_v2.sp1.data.model.DealSearch;
import com.lormevan.consumer.search_v2.sp1.data.model.Hop;
import com.lormevan.consumer.search_v2.sp1.data.model.IntentModel;
import com.lormevan.consumer.search_v2.sp1.data.model.SP1CommonSetupModel;

public final class SearchPage1Launcher implements SearchPage1Tracking {

    /**
     * Context used to start the web view activity, copy to the clipboard and share text; it is
     * required to be non-null at construction.
     */
    public final Context context;
    /**
     * This field and landingFragment start null and are only set through their setters; every
     * handler tolerates either one being null.
     */
    public SearchListenerProvider searchActivity;
    public DealsSearchView landingFragment;
    public SearchPage1Launcher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onCtaSelected(String key, CtaInfo ctaInfo) {
        Intrinsics.checkNotNullParameter(key, "action");
        // Each case label is the String hash of the action name it then compares with equals, so
        // an unknown key, or a different string with the same hash, falls through without effect.
        switch (key.hashCode()) {
            case 3015911:
                // "back" closes the date filter and "mic" opens it with the "Search Page 1" label;
                // both do nothing when the landing view or its date filter is missing.
                if (key.equals("back")) {
                    DealsSearchView dealsSearchView = this.landingFragment;
                    if (dealsSearchView != null) {
                        DateFilter dateFilter = dealsSearchView.getDateFilter();
                        if (dateFilter != null) {
                            dateFilter.closeFilter();
                            break;
                        }
                    }
                }
                break;
            case 108103:
                if (key.equals("mic")) {
                    DealsSearchView dealsSearchView2 = this.landingFragment;
                    if (dealsSearchView2 != null) {
                        DateFilter dateFilter2 = dealsSearchView2.getDateFilter();
                        if (dateFilter2 != null) {
                            dateFilter2.openFilter("Search Page 1");
                            break;
                        }
                    }
                }
                break;
            case 105650780:
                // The remaining actions need ctaInfo and the field they use from it; if either is
                // null the action is ignored.
                if (key.equals("offer") && ctaInfo != null) {
                    String promoText = ctaInfo.getCopyText();
                    if (promoText != null) {
                        copyToClipboard(promoText);
                        // The toast text comes from the coupon_code_copied string resource and is
                        // shown only after the copy has been made.
                        String offerAppliedMessage = ResourceUtils.getString(R.string.coupon_code_copied);
                        AppUtils2.showToastWithGravity(offerAppliedMessage, true);
                        break;
                    }
                }
                break;
            case 109400031:
                if (key.equals("share") && ctaInfo != null) {
                    String shareMessage = ctaInfo.getShareMessage();
                    if (shareMessage != null) {
                        // Passing mask 1 forces the subject to null, and the same share message is
                        // used as both the text and the title.
                        shareTextDefault(this, null, shareMessage, shareMessage, 1, null);
                        break;
                    }
                }
                break;
            case 110250375:
                if (key.equals("terms") && ctaInfo != null) {
                    String webUrl = ctaInfo.getWebUrl();
                    if (webUrl != null) {
                        openWebview(webUrl);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onDealSelected(DealSearch dealSearch) {
        Intrinsics.checkNotNullParameter(dealSearch, "dealSearch");
        // Deals that should not show a listing are ignored; type 1 dispatches a locality search,
        // type 0 a city search, and any other or null type does nothing.
        if (dealSearch.shouldShowListing()) {
            Integer dealType = dealSearch.getType();
            if (dealType != null && dealType.intValue() == 1) {
                dispatchDealLocalitySearch(dealSearch);
            } else {
                if (dealType != null && dealType.intValue() == 0) {
                    dispatchDealCitySearch(dealSearch);
                }
            }
        }
    }

    @Override
    public void onDatesChanged(boolean showDoneButton, Boolean manualSelection) {
        DealsSearchView dealsSearchView = this.landingFragment;
        if (dealsSearchView == null) {
            return;
        }
        dealsSearchView.setButtonState(showDoneButton, manualSelection);
    }

    @Override
    public void onHopSelected(Hop hop) {
        BackPressListener backPressListener;
        Intrinsics.checkNotNullParameter(hop, "hop");
        SearchListenerProvider searchListenerProvider = this.searchActivity;
        if (searchListenerProvider == null || (backPressListener = searchListenerProvider.getBackPressListener()) == null) {
            return;
        }
        // onSecondaryAction runs as soon as a listener exists, before it is known whether the hop
        // carries usable data; onPrimaryAction follows only when a request or init data was
        // actually delivered.
        backPressListener.onSecondaryAction();
        boolean isAvailted = false;
        // SearchRequestListener is tested first, so a listener implementing both interfaces only
        // receives the city search request.
        if (backPressListener instanceof SearchRequestListener) {
            DealCitySearchRequest searchRequest = hop.getDealCitySearchRequest();
            if (searchRequest != null) {
                ((SearchRequestListener) backPressListener).onSearchRequest(searchRequest, hop.getLogParamsForSearchRequest());
                isAvailted = true;
            }
        } else if (backPressListener instanceof SearchResultInitListener) {
            SearchResultInitData searchRequest2 = hop.getSearchResultInitData();
            if (searchRequest2 != null) {
                ((SearchResultInitListener) backPressListener).initSearchResults(searchRequest2, hop.getLogParamsForSearchRequest());
                isAvailted = true;
            }
        }
        if (isAvailted) {
            backPressListener.onPrimaryAction();
        }
    }

    @Override
    public void onIntentSelected(IntentModel intentModel) {
        LocalityListener localityListener;
        LocalityListener localityListener2;
        LocalityListener localityListener3;
        Intrinsics.checkNotNullParameter(intentModel, "intentModel");
        // Type 0 picks a city, types 1, 2 and 3 pick a Google location, and other types are
        // ignored; every branch needs the landing view's rooms filter and returns quietly without
        // it.
        switch (intentModel.getIntentType()) {
            case 0:
                // When popular locations are skipped or either new search widget experiment is on,
                // the city goes to the rooms filter as a plain suggestion by name and id;
                // otherwise the full City is looked up by id and chosen.
                if (intentModel.shouldSkipPopularLocations() || AbConfigManager.getInstance().isNewSearchWidgetTypeOne() || AbConfigManager.getInstance().isNewSearchWidgetTypeThree()) {
                    DealsSearchView dealsSearchView = this.landingFragment;
                    if (dealsSearchView == null || (localityListener = dealsSearchView.getRoomsFilter()) == null) {
                        return;
                    }
                    localityListener.onSuggestionSelected(intentModel.getCityName(), intentModel.getCityId(), null);
                    return;
                }
                City city = CitiesManager.get().getCityById(intentModel.getCityId());
                DealsSearchView dealsSearchView2 = this.landingFragment;
                if (dealsSearchView2 == null || (localityListener2 = dealsSearchView2.getRoomsFilter()) == null) {
                    return;
                }
                localityListener2.onCityChosen(city, null);
                return;
            case 1:
            case 2:
                DealsSearchView dealsSearchView3 = this.landingFragment;
                if (dealsSearchView3 == null || (localityListener3 = dealsSearchView3.getRoomsFilter()) == null) {
                    return;
                }
                // Types 1 and 2 pass true as the second argument and type 3 passes false; the city
                // id falls back to 0 through intOrDefault.
                localityListener3.onGoogleLocationSelected(intentModel.getGoogleLocation(), true, intentModel.getCityName(), BooleanUtils.intOrDefault(intentModel.getCityId(), 0), null);
                return;
            case 3:
                DealsSearchView dealsSearchView4 = this.landingFragment;
                if (dealsSearchView4 == null || (localityListener3 = dealsSearchView4.getRoomsFilter()) == null) {
                    return;
                }
                localityListener3.onGoogleLocationSelected(intentModel.getGoogleLocation(), false, intentModel.getCityName(), BooleanUtils.intOrDefault(intentModel.getCityId(), 0), null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onRoomCountChanged(int roomCount) {
        LocalityListener localityListener;
        DealsSearchView dealsSearchView = this.landingFragment;
        if (dealsSearchView == null || (localityListener = dealsSearchView.getRoomsFilter()) == null) {
            return;
        }
        localityListener.onRoomCountChanged(roomCount);
    }

    @Override
    public LiveEvent<CalendarData> getCalendarData() {
        // Returns null when no search activity is attached, so observers of the stream must handle
        // its absence.
        SearchListenerProvider searchListenerProvider = this.searchActivity;
        if (searchListenerProvider == null) {
            return null;
        }
        return searchListenerProvider.getCalendarDataStream();
    }

    @Override
    public void onLocationSelected(String searchText, String locId) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        DealsSearchView dealsSearchView = this.landingFragment;
        if (dealsSearchView == null) {
            return;
        }
        // The entered text and location id are forwarded unchanged to the landing view's
        // showError.
        dealsSearchView.showError(searchText, locId);
    }

    @Override
    public void onSetupChanged(int roomCount, SP1CommonSetupModel sP1CommonSetupModel) {
        CalendarCallback searchEventTracker;
        Intrinsics.checkNotNullParameter(sP1CommonSetupModel, "sP1CommonSetupModel");
        // Calendar data is read before the provider check; its check-in date, check-out date and
        // rooms config go to onCalendarPageRequested with the room count, a ViewModeEvent built
        // from the model's screen, category and booking source, and the fixed arguments 3 and 104.
        CalendarData calendarData = sP1CommonSetupModel.getCalendarData();
        SearchListenerProvider searchListenerProvider = this.searchActivity;
        if (searchListenerProvider == null || (searchEventTracker = searchListenerProvider.getSearchDataProvider()) == null) {
            return;
        }
        searchEventTracker.onCalendarPageRequested(3, roomCount, calendarData.getCheckInDate(), calendarData.getCheckOutDate(), calendarData.getRoomsConfig(), null, false, new ViewModeEvent(sP1CommonSetupModel.getGaScreen(), sP1CommonSetupModel.getGaCategory(), sP1CommonSetupModel.getBookingSource()), null, 104);
    }

    public void setLandingFragment(DealsSearchView landingFragment) {
        Intrinsics.checkNotNullParameter(landingFragment, "landingFragment");
        this.landingFragment = landingFragment;
    }

    public void setSearchActivity(SearchListenerProvider searchActivity) {
        Intrinsics.checkNotNullParameter(searchActivity, "searchActivity");
        this.searchActivity = searchActivity;
    }

    public final void openWebview(String url) {
        Intent intent = new Intent(this.context, WebviewActivity.class);
        // The URL reaches WebviewActivity as the "url" extra of the intent.
        intent.putExtra("url", url);
        this.context.startActivity(intent);
    }

    public final void dispatchDealLocalitySearch(DealSearch dealSearch) {
        BackPressListener backPressListener;
        // Nothing is dispatched unless both a search activity and its back-press listener are
        // present.
        SearchListenerProvider searchListenerProvider = this.searchActivity;
        if (searchListenerProvider == null || (backPressListener = searchListenerProvider.getBackPressListener()) == null) {
            return;
        }
        // A SearchRequestListener gets the locality request and a SearchResultInitListener gets the
        // init data; a null request sends nothing.
        if (backPressListener instanceof SearchRequestListener) {
            DealLocalitySearchRequest searchRequest = dealSearch.getDealLocalitySearchRequest();
            if (searchRequest != null) {
                ((SearchRequestListener) backPressListener).onSearchRequest(searchRequest, dealSearch.getLogParamsForSearchRequest());
                return;
            }
            return;
        }
        if (backPressListener instanceof SearchResultInitListener) {
            SearchResultInitData searchRequest2 = dealSearch.getSearchResultInitData();
            if (searchRequest2 != null) {
                ((SearchResultInitListener) backPressListener).initSearchResults(searchRequest2, dealSearch.getLogParamsForSearchRequest());
            }
        }
    }

    public final void dispatchDealCitySearch(DealSearch dealSearch) {
        BackPressListener backPressListener;
        SearchListenerProvider searchListenerProvider = this.searchActivity;
        if (searchListenerProvider == null || (backPressListener = searchListenerProvider.getBackPressListener()) == null) {
            return;
        }
        // Same rules as the locality dispatch, except that a SearchRequestListener gets the city
        // request.
        if (backPressListener instanceof SearchRequestListener) {
            DealCitySearchRequest searchRequest = dealSearch.getDealCitySearchRequest();
            if (searchRequest != null) {
                ((SearchRequestListener) backPressListener).onSearchRequest(searchRequest, dealSearch.getLogParamsForSearchRequest());
                return;
            }
            return;
        }
        if (backPressListener instanceof SearchResultInitListener) {
            SearchResultInitData searchRequest2 = dealSearch.getSearchResultInitData();
            if (searchRequest2 != null) {
                ((SearchResultInitListener) backPressListener).initSearchResults(searchRequest2, dealSearch.getLogParamsForSearchRequest());
            }
        }
    }

    public final void copyToClipboard(String promo) {
        AppUtils2.copyToClipboard(this.context, promo);
    }

    public static void shareTextDefault(SearchPage1Launcher searchPage1Launcher, String subject, String messageToShare, String title, int mask, Object marker) {
        // Bit 0 of mask replaces the subject with null; no other bit and not the marker is read,
        // and sharing itself is left to shareText.
        if ((mask & 1) != 0) {
            subject = null;
        }
        searchPage1Launcher.shareText(subject, messageToShare, title);
    }

    public final void shareText(String subject, String messageToShare, String title) {
        // ShareHelper receives the stored context together with the subject, message and title as
        // given.
        ShareHelper.shareText(this.context, subject, messageToShare, title);
    }
}
