/*
 * Shows a deal search screen: a header card and a pinned search bar above a list that switches
 * between deal rows and place predictions as the user types. A presenter does the search work and
 * calls back through the view interface with items, predictions and the header item. Setup runs in
 * a fixed order: onAttach builds the presenter, onActivityCreated takes the listeners from the
 * host activity and subscribes the calendar observer, then initViews initializes and starts the
 * presenter. A layout offset listener moves the header and the search bar as the list scrolls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.view.SearchProgressView;
import com.lormevan.consumer.search.deal.presenter.DealSearchPresenter;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.ui.custom.HomePageItemHeader;
import com.lormevan.consumer.ui.custom.OffsetLayoutManager;
import com.lormevan.consumer.ui.view.OyoAutoCompleteTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import google.place.model.PredictionInterface;

import java.util.List;

public class DealSearchFragment extends BaseFragment implements SearchLandingView, View.OnClickListener {
    public ViewGroup headerDeal;
    public HomePageItemHeader dealHeader;
    public OyoAutoCompleteTextView searchInput;
    public RecyclerView resultsList;
    public LinearLayout openSearchLayout;
    public SimpleIconView backButton;
    public View clearButton;
    public BackPressListener listener;
    public SearchPredictionAdapter recentAdapter;
    public DealSearchListAdapter dealsAdapter;
    public DatesGuestsView presenter;
    public AutocompleteClickListener searchRouter;
    public LiveEvent<CalendarData> calendarLiveData;
    /**
     * Static, so every instance shares it, and onAttach passes the value from the latest
     * newInstance call to the presenter.
     */
    public static boolean openedFromDeeplink = false;
    public boolean isSearchActive = false;

    public static DealSearchFragment newInstance(Intent intent, String sourceOfOpeningSearch, boolean hasSearched) {
        DealSearchFragment dealSearchFragment = new DealSearchFragment();
        DealSearchArgs searchArgs = new DealSearchArgs();
        openedFromDeeplink = hasSearched;
        Bundle bundle = searchArgs.createBundle(intent, sourceOfOpeningSearch);
        dealSearchFragment.setArguments(bundle);
        return dealSearchFragment;
    }

    @Override
    public void showSearchItems(List<SearchListItem> searchItems) {
        dealsAdapter.setItems(searchItems);
    }

    /**
     * Trims and lowercases the text before passing it on, so "  Goa " is handled as "goa" and
     * whitespace-only input counts as empty.
     */
    public final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString().trim();
            onSearchTextChanged(DealSearchFragment.this, text.toLowerCase());
        }
    };

    public static void onSearchTextChanged(DealSearchFragment fragment, final String text) {
        fragment.applySearchQuery(text);
    }

    /**
     * Non-empty text sends the query to the presenter and shows the prediction adapter and the
     * clear button. Empty text hides the clear button and restores the deals adapter, so clearing
     * the field returns to the deal list without a new query.
     */
    public final void applySearchQuery(String text) {
        if (!TextUtils.isEmpty(text)) {
            clearButton.setVisibility(View.VISIBLE);
            if (!isSearchActive) {
                isSearchActive = true;
            }
            presenter.onSearchQueryChanged(text);
            resultsList.setAdapter(recentAdapter);
        } else {
            clearButton.setVisibility(View.GONE);
            isSearchActive = false;
            resultsList.setAdapter(dealsAdapter);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        headerDeal = (ViewGroup) findViewSafe(R.id.header_deal);
        SearchProgressView searchProgressView = (SearchProgressView) findViewSafe(R.id.search_progress_view);
        dealHeader = (HomePageItemHeader) findViewSafe(R.id.homepage_headeritem_deal);
        // The header stays hidden until showHomePageItem binds an item to it.
        headerDeal.setVisibility(View.GONE);
        searchInput = (OyoAutoCompleteTextView) findViewSafe(R.id.auto_complete_text_view);
        openSearchLayout = (LinearLayout) findViewSafe(R.id.open_search_layout);
        resultsList = (RecyclerView) findViewSafe(R.id.deals_recycler_view);
        backButton = (SimpleIconView) findViewSafe(R.id.back);
        clearButton = findViewSafe(R.id.clear);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        final OffsetLayoutManager layoutManager = new OffsetLayoutManager(context);
        layoutManager.setResetOnEmpty(false);
        //attach header to layout manager
        layoutManager.setAnchorView(headerDeal);
        //attach search bar to layout manager
        layoutManager.setPinnedView(openSearchLayout);

        resultsList.setLayoutManager(layoutManager);
        //hide keyboard when the list is touched
        resultsList.setOnTouchListener((v, event) -> onTouchHeader(v, event));
        //track the offset
        layoutManager.setOffsetListener(offset -> onListScrolled(layoutManager, offset));

        //Handle touch events in the search bar
        View.OnTouchListener onSearchTouch = (v, event) -> onSearchTouch(layoutManager, v, event);
        searchInput.setOnTouchListener(onSearchTouch);

        //handle text change in search view
        searchInput.addTextChangedListener(textWatcher);

        // The deal list is the starting adapter; the prediction adapter is swapped in only once
        // the query is non-empty.
        dealsAdapter = new DealSearchListAdapter(getContext());
        resultsList.setAdapter(dealsAdapter);
        // Needs the presenter built in onAttach, which runs before onActivityCreated calls
        // initViews.
        dealsAdapter.setSearchConfig(presenter.getSearchConfig());

        recentAdapter = new SearchPredictionAdapter(getContext());
        recentAdapter.setOnItemClickListener(position -> onRecentSelected(position));

        Bundle args = getArguments();
        // Without arguments the fragment closes and returns before the presenter is initialized or
        // started.
        if (args == null) {
            close();
            return;
        }
        // The listener and router were read from the host activity just before initViews ran, and
        // the search data is the "search_data" parcelable from the same arguments bundle.
        presenter.initialize(new DealSearchArgs(args),
                listener,
                searchRouter,
                searchProgressView,
                args.getParcelable("search_data"));
        presenter.start();
    }

    @Override
    public void showPredictions(List<PredictionInterface> items) {
        recentAdapter.setPredictions(items);
    }

    private void onRecentSelected(int position) {
        PredictionInterface prediction = recentAdapter.getPrediction(position);
        presenter.onPredictionClicked(prediction, position);
    }

    /**
     * Picks one of two icons by whether the header has scrolled away. Returns early if the button
     * already shows that icon's left-to-right or right-to-left text, so repeated scroll callbacks
     * don't reset the icon and its color.
     */
    public final void updateBackIcon(boolean atTop) {
        OyoIcon icon;
        if (atTop) {
            icon = IconUtils.getIcon(1099);
        } else {
            icon = IconUtils.getIcon(1092);
        }
        String ltrIcon = ResourceUtils.getString(icon.iconId);
        // When rtlIconId is zero the icon has no right-to-left resource, so an empty text is used
        // for it.
        String rtlIcon = icon.rtlIconId != 0 ? ResourceUtils.getString(icon.rtlIconId) : "";

        if (ltrIcon.equals(backButton.getIcon()) || rtlIcon.equals(backButton.getIcon()))
            return;

        backButton.setIconTexts(ltrIcon, rtlIcon, true);
        backButton.setIconColor(atTop
                ? ResourceUtils.getColor(context, R.color.black_with_opacity_70)
                : ResourceUtils.getColor(context,R.color.black_trans));
    }

    /**
     * Clamps the layout offset to the range 0 to limit and negates it. With limit 200 and offset
     * 50, headerDeal moves up 50 px and dealHeader is shifted by 37.5 px, for a slower parallax; a
     * limit below zero skips the update.
     */
    private void onListScrolled(OffsetLayoutManager layoutManager, int tempOffset) {
        int limit = layoutManager.computeOffsetLimit();
        if (limit < 0) {
            return;
        }

        int offset = Math.min(layoutManager.getOffset(), limit);
        offset = -Math.max(0, offset);

        float alpha = 0;
        // A limit of zero leaves alpha at 0 instead of dividing by zero.
        if (limit != 0) {
            alpha = 1f - Math.abs(offset * 1.0F / limit);
        }
        openSearchLayout.setTranslationY(alpha);
        dealHeader.setTranslationY(-0.75F * offset);

        // Waits until the header has been measured. The icon switches once the visible header
        // height, offset plus limit, drops below the search bar height: with offset -150 and limit
        // 200 that is 50 px, against a 56 px bar.
        if (headerDeal.getHeight() != 0) {
            updateBackIcon(offset + limit < openSearchLayout.getHeight());
        }

        headerDeal.setTranslationY(offset);
    }

    /**
     * Hides the keyboard on any list touch but returns false, so the list still handles the
     * gesture and scrolls.
     */
    private boolean onTouchHeader(View v, MotionEvent e) {
        AppUtils2.hideSoftKeyboard(getActivity());
        return false;
    }

    /**
     * When the finger lifts, scrolls the list so the search bar reaches the top: with the bar's
     * top at 300 and the header translated by -100, the list scrolls by 200. Nothing happens when
     * the offset limit is zero or the bar is already at or above the top. False is returned so the
     * text field still takes the touch.
     */
    private boolean onSearchTouch(OffsetLayoutManager lm, View v, MotionEvent e) {
        boolean consume = false;
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                int limit = lm.computeOffsetLimit();
                if (limit == 0) {
                    return consume;
                }
                int y = (int) (openSearchLayout.getTop() + headerDeal.getTranslationY());
                if (y > 0) {
                    resultsList.smoothScrollBy(0, y);
                }
                break;
        }
        return consume;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal_search, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            close();
        }
    }

    /**
     * Asks the back press listener for its primary action, and does nothing while no listener is
     * set.
     */
    public void close() {
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }

    @Override
    public void showHomePageItem(HomePageItem item, HomePageItemHeader.OnActionSelectedListener listener) {
        dealHeader.bind(item, listener);
        headerDeal.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must implement SearchListenerProvider; any other host fails with a
        // RuntimeException before any view is set up.
        if (!(baseActivity instanceof SearchListenerProvider)) {
            throw new RuntimeException("Parent must be of type SearchRequestListenerProvider");
        }
        calendarLiveData = ((SearchListenerProvider) baseActivity).getCalendarDataStream();
        // onDestroyView removes this same observer, so the presenter must still exist at that
        // point.
        calendarLiveData.observe(presenter.getCalendarData(), false);
        SearchListenerProvider provider = (SearchListenerProvider) baseActivity;
        listener = provider.getBackPressListener();
        searchRouter = provider.getAutocompleteClickListener();
        // Called last because it needs the listener, the router and the presenter to be ready.
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built before any view setup, reading the static deeplink flag set by newInstance. The
        // context is cast to BaseActivity, so the host must be one.
        presenter = new DealSearchPresenter(new BundleUpdateChecker(context),
                this,
                new AutocompleteTracker((BaseActivity) context),
                openedFromDeeplink);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.back:
                listener.onBackPressed();
                break;
            case R.id.clear:
                // Setting empty text fires the text watcher with an empty string, which hides the
                // clear button and restores the deal list.
                searchInput.setText("");
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onDestroyView runs before onDetach, so the calendar observer is already removed when the
        // presenter is stopped and dropped here.
        presenter.stop();
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        calendarLiveData.removeObserver(presenter.getCalendarData());
    }

    @Override
    public void hideSearchResults() {
        AppUtils2.hideSoftKeyboard(baseActivity);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Deal Fragment";
    }
}
