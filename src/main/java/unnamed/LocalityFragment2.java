/*
 * Fragment that lists the localities of a city for a search flow, driven by a LocalityPresenter.
 * onViewCreated first reads the arguments (city, calendar data, deal id), requires a
 * DealsSearchView parent and builds the presenter. It then sets up the RecyclerView and adapter,
 * and starts the presenter last. The presenter pushes raw items to showSearchItems, which filters
 * them on a disk-IO background thread and then hands them to the adapter, while scroll events
 * report the visible range back to the presenter. Calendar selection and dismissal trigger
 * presenter refreshes, and onDestroyView stops the presenter and drops it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search.landing.fragment.locality.presenter.LandingLocalityPresenterV2;
import com.lormevan.consumer.search.landing.models.SearchListItem;

import java.util.List;

public final class LocalityFragment2 extends CalendarFragmentBase implements LocalityView {
    public static final Companion Companion = new Companion(null);
    public static final String SCREEN_NAME = "locality_fragment_v2";

    public City city;
    public SearchListAdapter adapter;
    public String dealId;
    public LocalityListener parentCallback;
    public LocalityPresenter presenter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * On every scroll this reports the first and last visible adapter positions to the presenter.
     * It does nothing before setupRecyclerView has created the layout manager, or after
     * onDestroyView has cleared the presenter.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            if (LocalityFragment2.this.layoutManager == null || LocalityFragment2.this.presenter == null) {
                return;
            }
            LinearLayoutManager linearLayoutManager = LocalityFragment2.this.layoutManager;
            Intrinsics.checkNotNull(linearLayoutManager);
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            LinearLayoutManager linearLayoutManager2 = LocalityFragment2.this.layoutManager;
            Intrinsics.checkNotNull(linearLayoutManager2);
            int lastPosition = linearLayoutManager2.findLastVisibleItemPosition();
            LocalityPresenter localityPresenter = LocalityFragment2.this.presenter;
            if (localityPresenter == null) {
                return;
            }
            localityPresenter.onVisibleRangeChanged(firstPosition, lastPosition);
        }
    };

    @Override
    public City getCity() {
        return this.city;
    }

    public LocalityFragment2() {
    }

    @Override
    public void onCalendarSelected(CalendarData calendarData) {
        Intrinsics.checkNotNullParameter(calendarData, "calendarData");
        // Without a presenter, either before readArguments or after onDestroyView, a calendar
        // selection is ignored.
        if (this.presenter == null) {
            return;
        }
        boolean shouldUpdate = false;
        LocalityPresenter localityPresenter = this.presenter;
        if (localityPresenter != null) {
            Intrinsics.checkNotNull(localityPresenter);
            // Only when hasCalendarChanged returns true is the new data stored. It is stored
            // before onRefresh so that the refresh sees it.
            if (localityPresenter.hasCalendarChanged(calendarData)) {
                shouldUpdate = true;
            }
        }
        if (shouldUpdate) {
            LocalityPresenter localityPresenter2 = this.presenter;
            if (localityPresenter2 != null) {
                localityPresenter2.setCalendarData(calendarData);
            }
            LocalityPresenter localityPresenter3 = this.presenter;
            if (localityPresenter3 == null) {
                return;
            }
            localityPresenter3.onRefresh();
        }
    }

    @Override
    public void onCalendarDismissed() {
        // Dismissing the calendar refreshes whether or not anything changed, unlike
        // onCalendarSelected.
        LocalityPresenter localityPresenter = this.presenter;
        if (localityPresenter != null) {
            localityPresenter.onRefresh();
        }
    }

    public final void navigateBack() {
        baseActivity.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupRecyclerView() {
        this.recyclerView = (RecyclerView) findViewSafe(R.id.rv_search_localitylanding);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        this.layoutManager = new LinearLayoutManager(this.context, 1, false);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(this.layoutManager);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // Any touch on the list hides the soft keyboard. Returning false leaves the event to
            // normal scrolling and item clicks.
            recyclerView2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    AppUtils2.hideSoftKeyboard(LocalityFragment2.this.getActivity());
                    return false;
                }
            });
        }
        // The adapter's listener comes from the presenter, so readArguments must have created the
        // presenter first; onViewCreated keeps that order.
        SearchListAdapter searchListAdapter = new SearchListAdapter(this.context);
        this.adapter = searchListAdapter;
        LocalityPresenter localityPresenter = this.presenter;
        if (localityPresenter != null) {
            searchListAdapter.setListener(localityPresenter.getLocalityListener());
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(this.adapter);
        }
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 != null) {
            // Paired with removeOnScrollListener in onDestroyView.
            recyclerView4.addOnScrollListener(this.scrollListener);
        }
        SearchUtils searchUtils = new SearchUtils();
        RecyclerView recyclerView5 = this.recyclerView;
        // Unlike the guarded calls above, this line requires that the RecyclerView was found in
        // the layout, otherwise checkNotNull throws.
        Intrinsics.checkNotNull(recyclerView5);
        searchUtils.applyTitleSizing(recyclerView5);
    }

    public final void readArguments(Context context) {
        // Default calendar data is used when the fragment has no arguments.
        CalendarData calendarData = CalendarData.createDefault();
        Intrinsics.checkNotNullExpressionValue(calendarData, "createDefault()");
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            Intrinsics.checkNotNull(arguments);
            this.city = (City) arguments.getParcelable("city");
            Bundle arguments2 = getArguments();
            Intrinsics.checkNotNull(arguments2);
            // When arguments are present, calendar_data is required and checkNotNull throws if it
            // is absent, while city is read without a check here.
            Parcelable parcelable = arguments2.getParcelable("calendar_data");
            Intrinsics.checkNotNull(parcelable);
            Intrinsics.checkNotNullExpressionValue(parcelable, "arguments!!.getParcelable(Keys.CALENDAR_DATA)!!");
            calendarData = (CalendarData) parcelable;
        }
        Bundle arguments3 = getArguments();
        if (arguments3 == null) {
            this.dealId = null;
        } else {
            this.dealId = arguments3.getString("deal_id");
        }
        // The parent fragment must be a DealsSearchView; its getRoomsFilter result becomes the
        // callback passed to the presenter.
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof DealsSearchView)) {
            throw new RuntimeException("parent should be instance of Landing Fragment");
        }
        this.parentCallback = ((DealsSearchView) parentFragment).getRoomsFilter();
        City city = this.city;
        // The presenter needs a non-null city; a missing city argument throws at this point.
        Intrinsics.checkNotNull(city);
        TaskExecutor2 taskExecutor = BackgroundExecutor.getInstance();
        LocalityTracker interactor = new LocalityTracker();
        LocalityPresenter localityPresenter = new LandingLocalityPresenterV2(this, city, interactor);
        this.presenter = localityPresenter;
        Intrinsics.checkNotNull(localityPresenter);
        localityPresenter.setCallback(this.parentCallback);
        LocalityPresenter localityPresenter2 = this.presenter;
        if (localityPresenter2 != null) {
            // The deal id, which may be null, is handed to the presenter as its query.
            localityPresenter2.setQuery(this.dealId);
        }
        LocalityPresenter localityPresenter3 = this.presenter;
        // The presenter was created just above, so calendar data is stored only when
        // hasCalendarChanged reports a difference from the presenter's own data.
        if (BooleanUtils.isTrue(localityPresenter3 != null ? Boolean.valueOf(localityPresenter3.hasCalendarChanged(calendarData)) : null)) {
            LocalityPresenter localityPresenter4 = this.presenter;
            if (localityPresenter4 != null) {
                localityPresenter4.setCalendarData(calendarData);
            }
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onConfigLoaded(OyoWidgetConfig oyoWidgetConfig) {
        // The adapter must already exist, i.e. setupRecyclerView must have run, or checkNotNull
        // throws.
        Intrinsics.checkNotNullParameter(oyoWidgetConfig, "widgetConfig");
        SearchListAdapter searchListAdapter = this.adapter;
        Intrinsics.checkNotNull(searchListAdapter);
        searchListAdapter.updateWidget(oyoWidgetConfig);
    }

    @Override
    public void onConfigUpdated(OyoWidgetConfig oyoWidgetConfig) {
        Intrinsics.checkNotNullParameter(oyoWidgetConfig, "widgetConfig");
        SearchListAdapter searchListAdapter = this.adapter;
        Intrinsics.checkNotNull(searchListAdapter);
        // A config update removes the widget from the adapter rather than replacing it.
        searchListAdapter.removeWidget(oyoWidgetConfig);
    }

    @Override
    public void showSearchItems(final List<SearchListItem> rawSearchListItems) {
        Intrinsics.checkNotNullParameter(rawSearchListItems, "rawSearchListItems");
        // Holds the view items built off the main thread until they are handed to the adapter
        final List[] searchListViewItems = new List[1];
        // Filtering runs on the disk-IO executor and reads the presenter there, so a presenter
        // cleared by onDestroyView leaves the result null.
        BackgroundExecutor.getInstance().getDiskIoExecutor().doInBackground(new Runnable() {
            @Override
            public final void run() {
                LocalityPresenter localityPresenter = LocalityFragment2.this.presenter;
                searchListViewItems[0] = localityPresenter == null ? null : localityPresenter.filterItems(rawSearchListItems);
            }
        }).onPostExecute(new Runnable() {
            @Override
            public final void run() {
                // The adapter is not updated when the presenter was gone during filtering or the
                // adapter was never created.
                if (searchListViewItems[0] == null || LocalityFragment2.this.adapter == null) {
                    return;
                }
                SearchListAdapter searchListAdapter = LocalityFragment2.this.adapter;
                searchListAdapter.updateItems(searchListViewItems[0]);
            }
        }).execute();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's context rather than the supplied inflater. attachToRoot is
        // false because the fragment manager attaches the returned view itself.
        return LayoutInflater.from(this.context).inflate(R.layout.fragment_search_localitylanding, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // Removing the listener and nulling the presenter turn later scroll, calendar and filter
        // callbacks into no-ops.
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this.scrollListener);
        }
        LocalityPresenter localityPresenter = this.presenter;
        if (localityPresenter != null) {
            localityPresenter.stop();
        }
        this.presenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalityPresenter localityPresenter = this.presenter;
        if (localityPresenter != null) {
            // Runs on every resume, including the first one after onViewCreated has built the
            // presenter.
            localityPresenter.onItemSelected(2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Order matters: readArguments builds the presenter that setupRecyclerView reads for the
        // adapter listener, and start comes last so items delivered to showSearchItems find an
        // adapter.
        readArguments(this.context);
        setupRecyclerView();
        if (this.city == null) {
            navigateBack();
            return;
        }
        LocalityPresenter localityPresenter = this.presenter;
        if (localityPresenter == null) {
            return;
        }
        localityPresenter.start();
    }

    @Override
    public boolean shouldShowVoiceHeader() {
        // Decides from the cached search-widget list response, loaded with an update callback
        // bound to this context.
        return new SearchUtils().shouldShowVoiceHeader(SearchWidgetListResponseCache.get(new BundleUpdateCallback(this.context)));
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fragment with no arguments. Before its view is created, the caller must attach
         * a Bundle with city and calendar_data, because readArguments requires a city.
         */
        public final LocalityFragment2 newInstance() {
            return new LocalityFragment2();
        }
    }
}
