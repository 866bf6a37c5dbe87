/*
 * ViewModel for the first search page that hands all work to a SearchPage1UseCase built with the
 * base class's default and IO scopes. The constructor reads the use case's LiveData streams once
 * into final fields, so the screen observes those same objects for the ViewModel's whole life.
 * Most wrappers forward to a use-case method with a different name, so trace each call instead of
 * relying on the wrapper's name. Calls that take a provider, screen name, file manager or router
 * first check it with Kotlin Intrinsics and throw on null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search_v2.sp1.data.model.ModifiedWidget;
import com.lormevan.consumer.search_v2.sp1.data.model.ScreenConfigs;

import java.util.List;

public final class SearchPage1ViewModel extends BaseViewModel {
   /**
    * Holds the SearchPage1UseCase that every method below forwards to.
    */
   public final SearchPageContract viewModel;
   /**
    * Each stream is fetched from the use case only once, here. If the use case later returned a
    * different LiveData, these fields would still point at the first one.
    */
   public final LiveData<ScreenConfigs> screenConfigs;
   public final LiveData<String> title;
   public final LiveData<String> subtitle;
   /**
    * A pair of a flag and a message, taken from the use case's loader data.
    */
   public final LiveData<Pair3<Boolean, String>> validationResult;
   public final LiveData<ModifiedWidget> modifiedWidget;
   /**
    * A pair of a widget config and an integer, taken from the use case's widget position data.
    */
   public final LiveData<Pair3<OyoWidgetConfig, Integer>> widgetResult;
   public final LiveData<List<OyoWidgetConfig>> widgetConfigs;

   public SearchPage1ViewModel() {
      this.viewModel = new SearchPage1UseCase(this.getDefaultScope(), this.getIoScope());
      this.screenConfigs = this.viewModel.getScreenConfigsData();
      this.title = this.viewModel.getScreenTitleData();
      this.subtitle = this.viewModel.getSearchTextData();
      this.validationResult = this.viewModel.getLoaderData();
      this.modifiedWidget = this.viewModel.getModifiedWidgetData();
      this.widgetResult = this.viewModel.getWidgetPositionData();
      this.widgetConfigs = this.viewModel.getWidgetsData();
   }

   public final void setProvider(WidgetProvider provider) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      this.viewModel.setProvider(provider);
   }

   /**
    * Calls onDestroy on the use case; this class keeps the same use case afterwards and never
    * builds a new one.
    */
   public final void reset() {
      this.viewModel.onDestroy();
   }

   /**
    * The position is passed to onResultCode.
    */
   public final void selectPosition(int position) {
      this.viewModel.onResultCode(position);
   }

   /**
    * Starts a fetch through onFetchStarted.
    */
   public final void refresh() {
      this.viewModel.onFetchStarted();
   }

   public final SearchPage1Callback getFilterState() {
      return this.viewModel.getApiListener();
   }

   public final LiveData<List<OyoWidgetConfig>> getWidgetConfigs() {
      return this.widgetConfigs;
   }

   public final SearchPage1Logger getLoadState() {
      return this.viewModel.getWidgetHelper();
   }

   public final LiveData<ModifiedWidget> getModifiedWidget() {
      return this.modifiedWidget;
   }

   public final LiveData<String> getSubtitle() {
      return this.subtitle;
   }

   public final SearchPage1Tracking getRouter() {
      return this.viewModel.getRouterInstance();
   }

   public final LiveData<ScreenConfigs> getScreenConfigs() {
      return this.screenConfigs;
   }

   public final LiveData<String> getTitle() {
      return this.title;
   }

   public final LiveData<Pair3<Boolean, String>> getValidationResult() {
      return this.validationResult;
   }

   public final LiveData<Pair3<OyoWidgetConfig, Integer>> getWidgetResult() {
      return this.widgetResult;
   }

   public final WidgetConfigHelper getEventChannel() {
      return this.viewModel.getDealHelperInstance();
   }

   public final void setScreenName(String screenName) {
      Intrinsics.checkNotNullParameter(screenName, "screenName");
      this.viewModel.setScreenName(screenName);
   }

   /**
    * screenName must be non-null, while sessionId is passed on unchecked and may be null.
    */
   public final void trackScreen(String screenName, String sessionId) {
      Intrinsics.checkNotNullParameter(screenName, "screenName");
      this.viewModel.setPageName(screenName, sessionId);
   }

   public final void setLoading(boolean showAutocomplete) {
      // The flag goes to setCalendarListenerEnabled.
      this.viewModel.setCalendarListenerEnabled(showAutocomplete);
   }

   public final void moveWidget(int from, int to) {
      // from and to are passed to onScrollRangeChanged in that order.
      this.viewModel.onScrollRangeChanged(from, to);
   }

   public final void dismissCalendar() {
      // Calls resolvePageType on the use case.
      this.viewModel.resolvePageType();
   }

   public final void setCityName(String name) {
      // The name goes to setBookingSource.
      this.viewModel.setBookingSource(name);
   }

   public final void setCalendarData(CalendarData data) {
      this.viewModel.setCalendar(data);
   }

   public final void setTabName(String name) {
      // The name goes to setApiQuery.
      this.viewModel.setApiQuery(name);
   }

   public final void setupDeals(SP1DealsSetupModel model) {
      this.viewModel.setDealsModel(model);
   }

   public final void attachFileManager(BundleUpdateCallback internalFileManager) {
      Intrinsics.checkNotNullParameter(internalFileManager, "internalFileManager");
      this.viewModel.setInternalFileManager(internalFileManager);
   }

   public final void setWidgetIndex(Integer index) {
      // The Integer, which may be null, goes to setSpVersion.
      this.viewModel.setSpVersion(index);
   }

   public final void attachRouter(SearchPage1Tracking router) {
      Intrinsics.checkNotNullParameter(router, "router");
      this.viewModel.attachRouter(router);
   }
}
