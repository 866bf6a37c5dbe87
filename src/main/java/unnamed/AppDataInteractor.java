/*
 * Issues the home page, route resolution, wizard subscription, feedback, search widget and search
 * page requests through the Interactor base's request builder, and hands parsed results to the
 * listener interfaces declared here. Queries come from ApiQueryBuilder. The home page and search
 * widget queries add recent searches from LocationUtils, and the home page query also adds flags
 * read from the UserSession singleton. Requests use the base request tag, except home page
 * requests, which carry their own tag so a new one cancels the last. Some callbacks check isDead()
 * before delivering, and the wizard response also writes subscription details into UserSession.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.PendingFeedback;
import com.lormevan.consumer.api.model.RouteResolverV2;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.WizardSubscriptionResponse;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionData;
import com.lormevan.consumer.core.api.model.GdprQuestion;
import com.lormevan.consumer.home.v2.model.configs.HomePageResponseV2;
import com.lormevan.consumer.instayfeedback.model.InStayFeedback;
import com.lormevan.consumer.react.worker.BundleUpdateWorker;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponse;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1Response;

import google.place.details.model.SearchLocation;

import java.util.ArrayList;
import java.util.List;

public class AppDataInteractor extends Interactor {
    /**
     * Held only so updateBundle can hand it to the BundleUpdateCallback it builds.
     */
    public final Context context;

    /**
     * Failure may carry a null model, because fetchHomePage passes null when the response body is
     * null.
     */
    public interface HomePageListener {
        public void onHomePageLoaded(HomePageResponseV2 response);

        public void onHomePageFailed(ServerErrorModel error);
    }

    /**
     * Extends ErrorListener, so a failed route lookup reaches the same listener as the raw
     * VolleyError, with no conversion to ServerErrorModel.
     */
    public interface RouteListener extends ErrorListener {
        public void onRouteResolved(RouteResolverV2 response, Uri uri);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public interface InStayFeedbackListener {
        void onInStayFeedback(InStayFeedback response);
    }

    public interface WizardSubscriptionListener {
        void onWizardSubscription(WizardSubscriptionResponse response);
    }

    public interface PendingFeedbackListener {
        void onPendingFeedback(PendingFeedback response);
    }

    public interface FeedbackCollectionListener {
        void onFeedbackCollection(FeedbackCollectionData response);
    }

    public interface SearchWidgetListListener {
        void onSearchWidgets(SearchWidgetListResponse response);
    }

    public interface SearchPageListener {
        void onSearchPage(SearchPage1Response response);
    }

    public AppDataInteractor(Context context) {
        this.context = context;
    }

    /**
     * The three booleans only shape the query string; the result arrives on listener, which is
     * skipped entirely once the interactor is dead.
     */
    public void fetchHomePage(final HomePageListener listener,
                              final boolean forceRefresh,
                              final boolean homePageInitiatedByDeeplink,
                              boolean sticky) {

        // The third argument is true only for a logged-in user whose session reports
        // isRegistered() false; for example, a logged-in, registered user gives false.
        String query = ApiQueryBuilder.homepageQuery(
                LocationUtils.getRecentSearches(),
                forceRefresh,
                UserSession.isLoggedIn() && !UserSession.getInstance().isRegistered(),
                UserSession.getInstance().getCountryIsoCode(),
                homePageInitiatedByDeeplink,
                sticky,
                UserSession.getInstance().isPersonalizeRecommendationOn()
        );

        // Only one home page request stays in flight, since home page requests share their own tag
        // and older ones are cancelled first.
        cancelRequestWithTag(getHomePageRequestTag()); // cancel any unwanted homepage req

        startRequest(new RequestBuilder2<>()
                .setResponseClass(HomePageResponseV2.class)
                .setUrl(query)
                .setResponseListener(new ResponseListener<HomePageResponseV2>() {
                    @Override
                    public void onResponse(HomePageResponseV2 homePageResponse) {
                        //If interactor is not dead, deliver the response
                        if (!isDead()) {
                            // A null parsed body is treated as a failure with no error model, so
                            // callers must accept onHomePageFailed(null).
                            if (homePageResponse != null)
                                listener.onHomePageLoaded(homePageResponse);
                            else {
                                listener.onHomePageFailed(null);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Once the interactor is dead, the error is dropped without conversion or
                        // callback.
                        if (isDead()) {
                            return;
                        }
                        // Turns the Volley failure into the server's error model before handing it
                        // on.
                        ServerErrorModel serverError = ErrorLogger.getServerError(error);
                        listener.onHomePageFailed(serverError);
                    }
                }).setRequestTag(getHomePageRequestTag())
                .build());
    }

    /**
     * Suffixes the shared tag, so a base tag "T" becomes "T_home_page", a tag that none of the
     * other fetches here use.
     */
    private String getHomePageRequestTag() {
        return getRequestTag() + "_home_page";
    }

    public void fetchInStayFeedback(int feedbackId, final InStayFeedbackListener listener) {
        // Unlike the other fetches, this one goes through startApiRequest. The listener gets
        // whatever was parsed, null included, without an isDead() check, and a failure produces no
        // callback.
        startApiRequest(new RequestBuilder2<>()
                .setResponseClass(InStayFeedback.class)
                .setUrl(ApiQueryBuilder.inStayFeedbackQuery(feedbackId, true))
                .setResponseListener(new ResponseListener<InStayFeedback>() {
                    @Override
                    public void onResponse(InStayFeedback inStayFeedback) {
                        listener.onInStayFeedback(inStayFeedback);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
                .setRequestTag(getRequestTag())
                .build());
    }

    public void fetchWizardSubscription(final WizardSubscriptionListener listener) {
        startRequest(new RequestBuilder2<>()
                .setResponseClass(WizardSubscriptionResponse.class)
                .setUrl(ApiQueryBuilder.wizardMembershipDetailQuery())
                .setResponseListener(new ResponseListener<WizardSubscriptionResponse>() {
                    @Override
                    public void onResponse(WizardSubscriptionResponse response) {
                        //If interactor is not dead, deliver the response
                        if (!isDead()) {
                            // A null body clears the cached session data and returns, so the
                            // listener hears nothing in that case.
                            if (response == null) {
                                UserSession.getInstance().clearSessionCache();
                                return;
                            }
                            // The listener is told before UserSession is updated, so code it runs
                            // synchronously still sees the previous subscription state.
                            listener.onWizardSubscription(response);
                            // A non-null response without details also clears the session cache,
                            // so no earlier subscription data is kept.
                            if (response.wizardSubscriptionDetails != null) {
                                UserSession.getInstance().saveSubscriptionDetails(
                                        response.wizardSubscriptionDetails);
                            } else {
                                UserSession.getInstance().clearSessionCache();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }).setRequestTag(getRequestTag())
                .build());
    }

    public void updateBundle() {
        // Nothing runs unless BundleUpdateChecker reports updates enabled; the worker gets a null
        // first argument and a callback built from the held context.
        if (new BundleUpdateChecker().isUpdateEnabled()) {
            BundleUpdateWorker bundleWorker = new BundleUpdateWorker(null, new BundleUpdateCallback(context));
            bundleWorker.checkForUpdates();
        }
    }

    public void resolveRoute(final Uri routeUri, final RouteListener listener) {
        startRequest(new RequestBuilder2<>()
                .setResponseClass(RouteResolverV2.class)
                .setUrl(ApiQueryBuilder.routeResolverQuery(routeUri))
                .setResponseListener(new ResponseListener<RouteResolverV2>() {
                    @Override
                    public void onResponse(RouteResolverV2 response) {
                        // Hands back the requested URI with the result so the caller can tie the
                        // answer to the link it asked about; this path and the error path both
                        // skip any isDead() check.
                        listener.onRouteResolved(response, routeUri);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }

                })
                .setRequestTag(getRequestTag())
                .build());
    }

    /**
     * Both feedback fetches pass the parsed body on as is, null included, and a failed request
     * triggers no callback.
     */
    public void fetchPendingFeedback(final PendingFeedbackListener listener) {
        String query = ApiQueryBuilder.lastCheckoutFeedbackQuery();

        startRequest(new RequestBuilder2<>()
                .setResponseClass(PendingFeedback.class)
                .setUrl(query)
                .setRequestTag(getRequestTag())
                .setResponseListener(new ResponseListener<PendingFeedback>() {
                    @Override
                    public void onResponse(PendingFeedback response) {
                        listener.onPendingFeedback(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }).build());
    }

    public void fetchFeedbackCollection(final FeedbackCollectionListener listener) {
        // Same shape as fetchPendingFeedback, but it uses the V2 checkout feedback query and
        // parses into FeedbackCollectionData.
        String query = ApiQueryBuilder.lastCheckoutFeedbackV2Query();

        startRequest(new RequestBuilder2<>()
                .setResponseClass(FeedbackCollectionData.class)
                .setUrl(query)
                .setRequestTag(getRequestTag())
                .setResponseListener(new ResponseListener<FeedbackCollectionData>() {
                    @Override
                    public void onResponse(FeedbackCollectionData response) {
                        listener.onFeedbackCollection(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }).build());
    }

    public void fetchSearchWidgets(final SearchWidgetListListener listener) {
        // Recent searches are read once here, when the request is built, not when the response
        // arrives.
        List<SearchLocation> locations = LocationUtils.getRecentSearches();
        startRequest(new RequestBuilder2<>()
                .setResponseClass(SearchWidgetListResponse.class)
                .setUrl(ApiQueryBuilder.searchCityQuery(locations))
                .setResponseListener(new ResponseListener<SearchWidgetListResponse>() {
                    @Override
                    public void onResponse(SearchWidgetListResponse response) {
                        // Drops the result when the interactor is dead, the body is null or no
                        // listener was given, so a null listener is allowed here.
                        if (isDead() || response == null || listener == null) return;
                        listener.onSearchWidgets(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
                .setRequestTag(getRequestTag())
                .build()
        );
    }

    public void fetchSearchPage(final SearchPageListener listener, CalendarData calendarData) {
        startRequest(new RequestBuilder2<>()
                .setResponseClass(SearchPage1Response.class)
                .setUrl(ApiQueryBuilder.searchPage1Query(null, calendarData, null))
                .setResponseListener(new ResponseListener<SearchPage1Response>() {
                    @Override
                    public void onResponse(SearchPage1Response response) {
                        if (isDead() || response == null || listener == null) return;
                        listener.onSearchPage(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
                .setRequestTag(getRequestTag())
                .build()
        );
    }

    public ArrayList<GdprQuestion> getGdprQuestions() {
        // Answers synchronously from the AbConfigManager singleton without starting any request.
        return AbConfigManager.getInstance().getGdprQuestions();
    }
}
