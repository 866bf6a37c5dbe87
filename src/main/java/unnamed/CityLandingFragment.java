/*
 * Shows a vertical list of city search items inside a parent landing fragment and relays list
 * events to a LandingCityPresenter. When the view is created it reads the fragment arguments,
 * builds the presenter against the parent's locality listener, builds the adapter around the
 * presenter's event listener, then starts the presenter. Each resume asks the presenter to refresh
 * recent searches. The presenter sends items back through showSearchResults and showSuggestions,
 * which write into the adapter, and view teardown stops the presenter and drops it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.landing.fragment.city.presenter.LandingCityPresenter;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.view.LandingFragmentV2;

import java.util.List;

public class CityLandingFragment extends BaseFragment implements SearchListView {

    /**
     * Created in initPresenter and set to null in onDestroyView, so it can only be used between
     * view creation and view destruction.
     */
    public LandingCityPresenter presenter;
    public LocalityListener parentCallback;
    public SearchListAdapter2 adapter;
    /**
     * Read from the "is_v2_landing" argument in initPresenter; it must be set before
     * setupRecyclerView runs because the adapter is built with it.
     */
    public boolean isV2Landing;

    public static CityLandingFragment newInstance() {
        return new CityLandingFragment();
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "city_fragment";
    }

    private boolean handleTouch(View v, MotionEvent event) {
        AppUtils2.hideSoftKeyboard(getActivity());
        // Returning false leaves the touch unconsumed, so the list still scrolls while the
        // keyboard is hidden.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewSafe(R.id.rv_search_citylanding);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnTouchListener((v, event) -> handleTouch(v, event));

        adapter = new SearchListAdapter2(context, isV2Landing);
        // Needs presenter to be non-null, which is why onViewCreated calls initPresenter first.
        adapter.setListener(presenter.getSearchEventListener());
        recyclerView.setAdapter(adapter);

        SearchUtils searchUtils = new SearchUtils();
        searchUtils.applyTitleSizing(recyclerView);

    }

    public final void initPresenter(Context context) {
        boolean isNearbyClicked = false;
        Bundle args = getArguments();
        if (args != null) {
            isNearbyClicked = args.getBoolean("automate_nearby_click", false);
            isV2Landing = args.getBoolean("is_v2_landing", false);
        }
        Fragment parentFragment = getParentFragment();

        // Both accepted parent types build the presenter the same way; they differ only in where
        // the rooms filter comes from.
        if (parentFragment instanceof SearchLandingFragment) {
            parentCallback = ((SearchLandingFragment) parentFragment).getRoomsFilter();
            presenter = new LandingCityPresenter(this, new BundleUpdateCallback(context),
                    new CitySearchTracker(), new GeocodeTask(context), isNearbyClicked, isV2Landing);
            presenter.setLocalityListener(parentCallback);

        } else if (parentFragment instanceof LandingFragmentV2) {
            parentCallback = ((LandingFragmentV2) parentFragment).getRoomsFilter();
            presenter = new LandingCityPresenter(this, new BundleUpdateCallback(context),
                    new CitySearchTracker(), new GeocodeTask(context), isNearbyClicked, isV2Landing);
            presenter.setLocalityListener(parentCallback);
        } else {
            // Any other parent, including none at all, makes view creation fail here.
            throw new RuntimeException("parent should be instance of Landing Fragment");
        }
    }

    public void fetchCities() {
        presenter.refreshRecentSearches();
    }

    @Override
    public void showSearchResults(List<SearchListItem> resultList) {
        adapter.updateItems(resultList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_search_citylanding, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before its reference is cleared, since stop cannot be called on
        // it afterwards.
        presenter.stop();
        presenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recent searches are refreshed on every resume, not only on the first one.
        fetchCities();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupRecyclerView needs the presenter and isV2Landing, and the adapter
        // must exist before any results reach showSearchResults or showSuggestions.
        initPresenter(context);
        setupRecyclerView();
        presenter.start();
    }

    @Override
    public void showSuggestions(SparseArray<String> places) {
        adapter.setHeaderTitles(places);
    }
}
