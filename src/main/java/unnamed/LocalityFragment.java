/*
 * Shows a vertical list of locality search items for one city inside a landing parent fragment,
 * with a LandingLocalityPresenter driving the list. onViewCreated first builds the presenter from
 * the "city" and "deal_id" arguments and the parent's rooms filter, then sets up the RecyclerView
 * whose adapter listener comes from that presenter, and finally starts the presenter. If there is
 * no city, it navigates back instead. The presenter pushes items back through showSearchItems. On
 * resume, and when the calendar closes, the fragment calls back into the presenter, and
 * onDestroyView stops it and drops it. The presenter therefore exists only between onViewCreated
 * and onDestroyView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search.landing.fragment.locality.presenter.LandingLocalityPresenter;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.view.LandingFragmentV2;

import java.util.List;

public class LocalityFragment extends CalendarFragmentBase implements LocalityView {

    /**
     * Read from the "city" argument; when it is null, onViewCreated navigates back and never
     * starts the presenter.
     */
    public City city;

    /**
     * Passed to the presenter as its query.
     */
    public String dealId;

    /**
     * Taken from the parent fragment's rooms filter and set as the presenter's callback.
     */
    public LocalityListener parentListener;

    public LocalityPresenter presenter;

    public SearchListAdapter adapter;

    @Override
    public City getCity() {
        return city;
    }

    @Override
    public void onCalendarSelected(CalendarData data) {
    }

    @Override
    public void onCalendarDismissed() {
        // Choosing a calendar date does nothing here; only closing the calendar triggers a
        // refresh.
        presenter.onRefresh();
    }

    /**
     * Any touch on the list hides the soft keyboard; returning false leaves the event unconsumed,
     * so scrolling and item clicks still work.
     */
    private boolean onLocalityTouch(View v, MotionEvent event) {
        AppUtils2.hideSoftKeyboard(getActivity());
        return false;
    }

    public static LocalityFragment newInstance() {
        return new LocalityFragment();
    }

    public final void navigateBack() {
        baseActivity.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewSafe(R.id.rv_search_localitylanding);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnTouchListener(this::onLocalityTouch);
        adapter = new SearchListAdapter(context);
        // The presenter must already exist, which is why onViewCreated calls initPresenter before
        // this method.
        adapter.setListener(presenter.getLocalityListener());
        recyclerView.setAdapter(adapter);

        SearchUtils su = new SearchUtils();
        su.applyTitleSizing(recyclerView);
    }

    public final void initPresenter(Context context) {
        // Without arguments, city and dealId stay null, and onViewCreated then navigates back.
        if (getArguments() != null) {
            city = getArguments().getParcelable("city");
            dealId = getArguments().getString("deal_id");
        }
        // Both accepted parents are wired the same way. Any other parent, or no parent (instanceof
        // is false for null), throws.
        Fragment parent = getParentFragment();
        if (parent instanceof SearchLandingFragment) {
            SearchLandingFragment searchParent = (SearchLandingFragment) parent;
            parentListener = searchParent.getRoomsFilter();
            presenter = new LandingLocalityPresenter(this, city, new LocalityTracker());
            presenter.setCallback(parentListener);
            presenter.setQuery(dealId);
        } else if (parent instanceof LandingFragmentV2) {
            LandingFragmentV2 searchParent = (LandingFragmentV2) parent;
            parentListener = searchParent.getRoomsFilter();
            presenter = new LandingLocalityPresenter(this, city, new LocalityTracker());
            presenter.setCallback(parentListener);
            presenter.setQuery(dealId);
        } else {
            throw new RuntimeException("parent should be instance of Landing Fragment");
        }
    }

    @Override
    public boolean shouldShowVoiceHeader() {
        SearchUtils searchUtils = new SearchUtils();
        SearchWidgetListResponseCache searchWidgetListResponseCache = SearchWidgetListResponseCache.get(new BundleUpdateCallback(context));
        return searchUtils.shouldShowVoiceHeader(searchWidgetListResponseCache);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own context rather than the inflater passed in;
        // attachToRoot is false because the fragment manager adds the view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return layoutInflater.inflate(R.layout.fragment_search_localitylanding, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter(context);
        setupRecyclerView();
        // The presenter and list are built even when city is null, but the presenter is started
        // only when a city exists.
        if (city == null) {
            navigateBack();
            return;
        }
        presenter.start();
    }

    @Override
    public void showSearchItems(List<SearchListItem> items) {
        adapter.updateItems(items);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onViewCreated.
        presenter.onItemSelected(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter before dropping the reference, so it releases its work while still
        // reachable; any later presenter call before the next onViewCreated finds null.
        presenter.stop();
        presenter = null;
    }

    @Override
    public String getScreenName() {
        return "locality_fragment";
    }
}
