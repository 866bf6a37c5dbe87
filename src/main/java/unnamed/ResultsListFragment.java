/*
 * Shows search results as a paged vertical list with a header widget row and a scroll-up button,
 * and passes presenter calls on to the list adapter. onAttach caches the host context and tracking
 * host. onViewCreated requires the parent fragment to supply the header-visibility and service
 * callbacks, then builds the session data and the presenter, sets up the list and starts the
 * presenter. onDestroyView stops the presenter. adapter, recyclerView and headerWidget stay null
 * until setupList runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.HotelListItem;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.search.results.listing.ResultsListAdapter;
import com.lormevan.consumer.search.results.listing.ResultsListInitConfig;
import com.lormevan.consumer.search.results.listing.ResultsListPresenter;
import com.lormevan.consumer.search.results.listing.SearchParamsInfo;
import com.lormevan.consumer.search.results.widgets.holder.InfoWidgetsHolderView;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

import java.util.List;

/**
 * A fragment, encapsulating a list of hotels.
 */

public class ResultsListFragment extends BaseFragment implements ResultsListScreen {

    public static final String TAG = ResultsListFragment.class.getSimpleName();
    public Context context;
    public HotelGaTrackingProvider activityListener;
    public SuperRecyclerView recyclerView;
    public View scrollUpView;
    public InfoWidgetsHolderView headerWidget;
    public int scrollState;
    public WidgetProvider storage;
    public ResultsListAdapter adapter;
    public ResultsListView presenter;
    public DependencyProvider2 searchServiceProvider;
    public SessionData sessionData;

    public PaymentOptionCallback headerVisibilityListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        // getSortLabel reads its labels from this object, which each attach rebuilds.
        storage = new SearchTracker(context);

        // activityListener is left unchanged when the host does not implement
        // HotelGaTrackingProvider.
        if (context instanceof HotelGaTrackingProvider) {
            this.activityListener = ((HotelGaTrackingProvider) context);
        }
        Logger2.INSTANCE.log("onAttach " + TAG);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Only context is cleared here. activityListener and storage keep their references until
        // the next onAttach.
        context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_results_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both checks below throw a RuntimeException, so this fragment works only inside a parent
        // that implements both PaymentOptionCallback and DependencyProvider2.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PaymentOptionCallback) {
            headerVisibilityListener = (PaymentOptionCallback) parentFragment;
        } else {
            throw new RuntimeException("Parent must be of type HeaderVisibilityListener");
        }

        if (parentFragment instanceof DependencyProvider2) {
            searchServiceProvider = (DependencyProvider2) parentFragment;
        } else {
            throw new RuntimeException("Parent must be of type SearchServiceProvider");
        }

        // The init config arrives in the arguments bundle under this key and is handed to the
        // presenter at construction.
        ResultsListInitConfig config = getArguments().getParcelable("resultsListInitConfig");
        // The cast requires the attached context to be a BaseActivity.
        RelationshipNavigator navigator = new RelationshipNavigator((BaseActivity) context);
        // activityListener is set only when the host implements HotelGaTrackingProvider, so another host
        // fails here.
        sessionData = new SessionData(activityListener.getHotelGaTracking());
        // The presenter and the adapter built in setupList share this sessionData instance, and
        // the scroll-up button resets it.
        presenter = new ResultsListPresenter(this, config, navigator, sessionData);

        // setupList runs before start so that any callback from the presenter finds adapter,
        // recyclerView and headerWidget already set.
        setupList();
        presenter.start();
        Logger2.INSTANCE.log("onViewCreated " + TAG);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    public void clearResults(){
        // Pagination is reset before the adapter is emptied, and the notify then redraws the empty
        // list.
        recyclerView.resetPagination();
        adapter.clearItems();
        adapter.notifyDataChanged();
    }

    /**
     * On back press, lets the list adapter or the header widgets
     * handle it first.
     */
    @Override
    public boolean shouldHandleBack() {
        // Header widgets are checked only when the adapter does not consume the back press. The
        // null checks cover back presses that arrive before setupList.
        return (adapter != null && adapter.onBackPressed()) ||
                (headerWidget != null && headerWidget.hasActiveWidgets()) ;
    }

    @Override
    public LimitsListener getUpdateTs() {
        return searchServiceProvider.getConfigRepository();
    }

    @Override
    public void setInitConfig(ResultsListInitConfig input){
        presenter.showResultsList(input);
    }


    public String getSortLabel(int sortOption) {
        return storage.getSortLabel(sortOption);
    }

    public final InfoWidgetsHolderView createHeaderWidget() {
        // The header takes the full width of the list and its own content height. The widget is
        // also stored in headerWidget.
        RecyclerView.LayoutParams params =
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
        headerWidget = new InfoWidgetsHolderView(context);
        headerWidget.setLayoutParams(params);
        return headerWidget;
    }

    public final void setupList() {

        recyclerView = ((SuperRecyclerView) findViewSafe(R.id.rv_search_results_list));

        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        scrollUpView = findViewSafe(R.id.view_results_list_scrollup);
        scrollUpView.setOnClickListener(this::onScrollUpClicked);

        adapter = new ResultsListAdapter(context,
                shouldUseListMode(),
                searchServiceProvider.getUserRepository(),
                sessionData);
        adapter.setPaginationThreshold(200);
        adapter.setPriceVisible(false);
        recyclerView.setAdapter(adapter);
        headerWidget = createHeaderWidget();
        adapter.setHeaderWidget(headerWidget);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // onScrolled is not given the scroll state, so it reads the state stored here.
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //if first visible item
                if (layoutManager.findFirstVisibleItemPosition() <= 0) {
                    headerVisibilityListener.setInteractive(true);
                    scrollUpView.setVisibility(View.GONE);
                } else if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && Math.abs(dy) > 4
                        || scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                        && Math.abs(dy) > 10) {

                    headerVisibilityListener.setInteractive(false);
                    scrollUpView.setVisibility(View.VISIBLE);
                 }
            }
        });
    }

    /**
     * Returns true unless the user is corporate, has seen the corporate showcase and has not
     * viewed the learning screen. For example, a corporate user with the showcase seen and
     * learning unseen gets false. A non-corporate user always gets true.
     */
    public final boolean shouldUseListMode() {
        boolean isLearningViewed = UserPrefs.isLearningViewed();

        boolean isShowcaseViewed = UserSession.getInstance().isCorporateUser() &&
                UserPrefs.isCorporateShowcaseViewed();

        return isLearningViewed || !isShowcaseViewed;
    }

    private void onScrollUpClicked(View view) {
        // Reuses onListPopulated to jump to the top and hide the button, then starts a fresh
        // session.
        onListPopulated();
        sessionData.resetSession();
    }

    @Override
    public void onListPopulated() {
        recyclerView.scrollToPosition(0);
        scrollUpView.setVisibility(View.GONE);
    }

    @Override
    public void setWidgetConfig(RecoWidgetConfig config) {
        // The header widgets show the top item and the corporate session.
        InfoWidgetsConfig action = new InfoWidgetsConfig();
        // typedItem is always copied. The corporate config is created only when a session config
        // exists and is otherwise left unset.
        action.typedItem = config.typedItem;
        if (config.userSessionConfig != null) {
            action.corporateConfig = new InfoWidgetConfig();
            action.corporateConfig.configRepository = config.userSessionConfig.updateTs;
            action.corporateConfig.corporateMode = config.userSessionConfig.isCorporate;
        }
        headerWidget.dispatchAction(action);
        adapter.setHeaderWidget(headerWidget);
    }

    @Override
    public int getGuestType() {
        return headerVisibilityListener.getPosition();
    }

    @Override
    public void showListWithBanner(List<HotelListItem> hotels, int page, SearchParamsInfo searchParamsInfo) {
        // The page number becomes the adapter's list offset.
        adapter.setListOffset(page);
        adapter.setSearchParamsInfo(searchParamsInfo);
        adapter.notifyItemsLoaded();
        // The offset, search info and load notice are applied on the calling thread. The items
        // themselves are replaced later through BackgroundExecutor, which reads the captured
        // hotels list when it runs rather than at call time.
        BackgroundExecutor.getInstance().post(() -> updateList(hotels));
    }

    private void updateList(List<HotelListItem> hotels) {
        adapter.replaceItems(hotels);
    }

    @Override
    public void updateItems(List<HotelListItem> hotels) {
        adapter.setItems(hotels);
    }

    @Override
    public void appendItems(List<HotelListItem> hotels) {
        adapter.appendItems(hotels);
    }

    public void loadMore(int offset, RoomCallback callback, int page) {
        // Wraps the caller's callback so that page changes are forwarded as page requests. On load
        // completion the caller is told first, and the adapter is refreshed afterwards.
        recyclerView.enablePagination(offset, new RoomCallback() {
            @Override
            public void onPageChanged(int currentPage) {
                /* Pass the callback through to the outer one */
                callback.onPageRequested(currentPage);
            }

            @Override
            public void onLoadComplete() {
                callback.onLoadComplete();
                adapter.notifyDataChanged();
            }
        }, page);
    }

    @Override
    public String getScreenName() {
        return "List View";
    }

    public void onHotelListResponse(HotelListResponse response) {
        // The response goes to the presenter, which calls back into the show and update methods of
        // this screen.
        presenter.showHotelList(response);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.INSTANCE.log("onSaveInstanceState " + TAG);
    }

    public void notifyItemChanged(int adapterPosition, int hotelId) {
        // Passes both the position and the hotel id to the adapter.
        adapter.updateShortlistState(adapterPosition, hotelId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter that onViewCreated started.
        presenter.stop();
        Logger2.INSTANCE.log("onDestroyView " + TAG);
    }
}
