/*
 * Drives the search landing header: a city description bar that swaps with a toolbar holding the
 * search field, voice icon and date and room selector. Text edits pass through
 * DebounceQuerySearchListener and are then scheduled with a 100 ms delay into applyQuery. A
 * non-empty query hides the selector and goes, with the locality filter, to the
 * LandingHeaderListener; an empty one restores the idle state. screenState, 1 or 2, picks the
 * visible bar and, with searchActive, defines search mode, which changes what clear, back and
 * empty queries do. setLandingHeaderListener must come before any text change.
 */
package com.lormevan.consumer.search.landing.header.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.search.city.model.SearchContainerRightCta;
import com.lormevan.consumer.search.city.model.SearchHeaderData;
import com.lormevan.consumer.search.v1.DateRoomSelectionViewV1;
import com.lormevan.consumer.ui.view.DebounceQuerySearchListener;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AbConfigManager;
import unnamed.ActivityNavigator;
import unnamed.AnimationHelper;
import unnamed.AppUtils2;
import unnamed.StringUtils4;
import unnamed.BackgroundExecutor;
import unnamed.DateRoomSelectionData;
import unnamed.IconUtils;
import unnamed.LandingHeaderContract;
import unnamed.LandingHeaderListener;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher;
import kotlin.Unit;

public class LandingHeaderView extends LinearLayout implements LandingHeaderContract, View.OnClickListener {

    public View clearButton;

    public OyoTextView cityText;
    public View mainToolBar, cityDescLayout, searchBarLayout;
    public OyoEditText searchEditText;
    public SimpleIconView backIcon;

    public DateRoomSelectionViewV1 dateRoomSelection;
    public View speechIcon;
    /**
     * Mirrors the view's own visibility so setHeaderVisible only calls setVisibility when the
     * state actually changes.
     */
    public boolean visible = true;
    public View speechSeparator;
    /**
     * Set by setSearchQuery and never cleared here; together with screenState 1 it makes
     * isSearchMode true.
     */
    public boolean searchActive = false;
    /**
     * Filter id forwarded with every query; cleared when the query becomes empty while in search
     * mode.
     */
    public String localityFilter;
    public final SimpleTextWatcher debounceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String searchQuery = s.toString().trim();
            BackgroundExecutor.getInstance().executeDelayed(() -> applyDebouncedQuery(searchQuery), 100L);
        }

        private void applyDebouncedQuery(String searchQuery) {
            updateQuery(LandingHeaderView.this, searchQuery, false);
        }
    };
    /**
     * Last value passed to updateScreenState; it stays 0 until then, which getActiveScreenName
     * maps to an empty name.
     */
    public int screenState;

    public LandingHeaderListener listener;

    public static void updateQuery(LandingHeaderView headerView, String query, boolean submitted) {
        headerView.applyQuery(query, submitted);
    }

    public LandingHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setHeaderVisible(boolean show, Boolean keyboard) {
        if (show) {
            if (!visible) {
                setVisibility(VISIBLE);
                visible = true;
            }
        } else {
            if (visible) {
                setVisibility(GONE);
                visible = false;
            }
        }
        // A null keyboard argument leaves the keyboard as it is; true shows it for the search
        // field and false hides it.
        if (keyboard != null) {
            if (keyboard) {
                AppUtils2.showKeyboardForView(searchEditText);
            } else {
                AppUtils2.hideKeyboard(searchEditText);
            }
        }
    }

    @Override
    public void setSearchContainer(SearchHeaderData.SearchContainer searchContainer, boolean isVoiceFlagOn) {
        searchEditText.setHint(searchContainer.getText());
        SimpleIconView speechIconView = ((SimpleIconView) speechIcon);
        SearchContainerRightCta speechCta = searchContainer.getRightIcon();
        // The voice icon and its separator appear only when the flag is on and the right icon
        // carries a nonzero icon code; otherwise both are hidden.
        if (isVoiceFlagOn && speechCta.getVoiceIconCode() != 0) {
            speechSeparator.setVisibility(VISIBLE);
            speechIconView.setVisibility(VISIBLE);
            speechIconView
                    .setIcon(ResourceUtils.getIconString(getContext(),
                            IconUtils.getIcon(speechCta.getVoiceIconCode()).iconId));
        } else {
            speechSeparator.setVisibility(GONE);
            speechIconView.setVisibility(GONE);
        }
    }

    @Override
    public void setCityName(String city) {
        cityText.setText(ResourceUtils.getString(R.string.where_in, city));
    }

    @Override
    public void setSearchQuery(String query, String filterId) {
        // searchActive is set before the check, so the query is applied only when the screen is
        // already in state 1; in state 2 it is not applied, but the flag stays set for later.
        searchActive = true;
        if (isSearchMode()) {
            localityFilter = filterId;
            dateRoomSelection.setVisibility(GONE);
            setHeaderVisible(true, null);
            // Setting the text here fires the text listeners registered in setListener.
            scheduleTextApply(query);
        }
    }

    public final void scheduleTextApply(String query) {
        runOnRoot(() -> setQueryText(query));
    }

    @Override
    public void setDateRoomData(DateRoomSelectionData dateRoomPairModel) {
        dateRoomSelection.bind(dateRoomPairModel);
    }

    @Override
    public void animateEntry() {
        int duration = ResourceUtils.getInteger(R.integer.anim_duration_long);
        // Both views slide up into place, from 48 dp and 64 dp below, over the same long duration.
        AnimationHelper.animateProperty(searchBarLayout, View.TRANSLATION_Y, duration, AppUtils2.dpToPx(48.0F), 0.0F);
        AnimationHelper.animateProperty(dateRoomSelection, View.TRANSLATION_Y, duration, AppUtils2.dpToPx(64.0F), 0.0F);
    }

    @Override
    public void updateScreenState(int screenType) {
        // Values other than 1 and 2 change no visibility but are still stored below.
        switch (screenType) {
            case 1:
                mainToolBar.setVisibility(View.VISIBLE);
                cityDescLayout.setVisibility(View.GONE);
                break;
            case 2:
                mainToolBar.setVisibility(View.GONE);
                cityDescLayout.setVisibility(View.VISIBLE);
                // Returning to state 2 after a search has started keeps the header shown.
                if (searchActive) {
                    setHeaderVisible(true, null);
                }
                AppUtils2.hideKeyboard(LandingHeaderView.this);
                break;
        }

        screenState = screenType;
    }

    /** Tells the user why the landing could not load: the title, and the caption below it when there is one. */
    public void showError(String title, String caption) {
        // With an empty caption the toast reads just the title; with title Oops and caption Retry
        // it reads Oops, a line break, then Retry.
        AppUtils2.showToast(StringUtils4.isEmpty(caption) ? title : title + "\n" + caption);
    }

    @Override
    public String getActiveScreenName() {
        switch (screenState) {
            case 1:
                return "Search Page 1";
            case 2:
                return "Search Page 2";
            default:
                return "";
        }
    }

    public void runOnRoot(Runnable runnable) {
        // Posting to the root view defers the work to a later pass of the message queue, after
        // pending layout. The field is then focused and the action runs; a null action only
        // focuses.
        getRootView().post(() -> focusSearchAndRun(runnable));
    }

    private void focusSearchAndRun(Runnable runnable) {
        searchEditText.requestFocus();
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Shows the keyboard, writes the query, then moves the cursor to the end, so for Goa the
     * selection lands at index 3.
     */
    private void setQueryText(String query) {
        AppUtils2.showKeyboardForView(searchEditText);
        searchEditText.setText(query);
        Editable editable = searchEditText.getText();
        if (editable != null) {
            searchEditText.setSelection(editable.toString().length());
        }
    }

    public String getSearchText() {
        return searchEditText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Clear always empties the field but hides the keyboard only in search mode; back empties
        // the field only in search mode and otherwise asks the listener to close.
        switch (v.getId()) {
            case R.id.clear:
                searchEditText.setText("");
                if (isSearchMode()) {
                    AppUtils2.hideKeyboard(LandingHeaderView.this);
                }
                break;
            case R.id.back:
                if (isSearchMode()) {
                    searchEditText.setText("");
                    AppUtils2.hideKeyboard(LandingHeaderView.this);
                } else if (listener != null) {
                    listener.onCloseClicked();
                }
                break;
            case R.id.speech_icon:
                // The listener hears the current screen state before voice search opens with that
                // screen's name; the context must be a BaseActivity for the cast to succeed.
                if (listener != null)
                    listener.onTabSelected(screenState);
                new ActivityNavigator((BaseActivity) getContext()).openVoiceSearch(getActiveScreenName());
                break;
            case R.id.search_bar_city_desc_layout:
                // Tapping the city bar swaps in the toolbar and, on the next root post, focuses
                // the field and opens the keyboard.
                mainToolBar.setVisibility(View.VISIBLE);
                cityDescLayout.setVisibility(View.GONE);
                runOnRoot(this::showSearchKeyboard);
                break;
        }
    }

    public final void applyQuery(String query, boolean submitted) {
        // TextUtils.isEmpty treats null and the empty string alike, while a query of only spaces
        // counts as non-empty and is forwarded.
        if (!TextUtils.isEmpty(query)) {
            dateRoomSelection.setVisibility(View.GONE);
            clearButton.setVisibility(View.VISIBLE);
            fetchResults(query, submitted);
        } else {
            clearButton.setVisibility(View.GONE);
            dateRoomSelection.setVisibility(View.VISIBLE);
            clearResults();
            // Outside search mode an empty query leaves the header, filter and keyboard as they
            // are.
            if (isSearchMode()) {
                localityFilter = null;
                setHeaderVisible(false, null);
                AppUtils2.hideKeyboard(LandingHeaderView.this);
            }
        }
    }

    public final void fetchResults(String query, boolean submitted) {
        // Dereferences the listener, so it must already be set; the filter from setSearchQuery
        // rides along with each query.
        listener.onSearchClicked(query, submitted, localityFilter);
    }

    public final void clearResults() {
        listener.showEmpty();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.header_landing, this, true);

        searchBarLayout = findViewById(R.id.searchbar_landing_layout);
        cityDescLayout = findViewById(R.id.search_bar_city_desc_layout);
        cityText = ((OyoTextView) findViewById(R.id.search_bar_city_tv));
        mainToolBar = findViewById(R.id.search_bar_main_tool_bar);
        searchEditText = ((OyoEditText) findViewById(R.id.auto_complete_text_view));
        clearButton = findViewById(R.id.clear);
        speechIcon = findViewById(R.id.speech_icon);
        backIcon = ((SimpleIconView) findViewById(R.id.back));
        dateRoomSelection = (DateRoomSelectionViewV1) findViewById(R.id.search_date_selection_widget);
        speechSeparator = findViewById(R.id.siv_speech_icon_seperataor);
        /* set search button for free search*/
        if(AbConfigManager.getInstance().isFreeSearchDisabled())
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);
        else
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    public final boolean isSearchMode() {
        // True only after setSearchQuery has run and while the screen is in state 1.
        return searchActive && screenState == 1;
    }

    @Override
    public void setListener(LifecycleOwner host) {
        cityDescLayout.setOnClickListener(this);
        mainToolBar.setOnClickListener(this);
        // The host's lifecycle is handed to the debounce listener, whose callback adds a further
        // 100 ms delay before applyQuery.
        searchEditText.addTextChangedListener(new DebounceQuerySearchListener(host.getLifecycle(), this::scheduleQuery));
        searchEditText.setOnEditorActionListener(this::onEditorAction);

        clearButton.setOnClickListener(this);
        speechIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    private Unit scheduleQuery(String value) {
        BackgroundExecutor.getInstance().executeDelayed(() -> submitQuery(value), 100L);
        return null;
    }

    private void submitQuery(String value) {
        applyQuery(value, false);
    }

    private void showSearchKeyboard() {
        AppUtils2.showKeyboardForView(searchEditText);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is offered only when free search is enabled in initViews; it submits
        // with submitted true. Returning false lets the field's default action handling still run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            applyQuery(searchEditText.getText().toString(), true);
        }
        return false;
    }

    @Override
    public void setLandingHeaderListener(LandingHeaderListener landingHeaderListener) {
        this.listener = landingHeaderListener;
        // The listener must be non-null, since its date and room listener is read at once; the
        // trailing runOnRoot(null) only focuses the search field.
        dateRoomSelection.setDateSelectionItemClickListener(listener.getDateRoomListener());
        runOnRoot(null);
    }

    public LandingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument constructor funnels here, so every child field is bound before any
        // setter runs.
        initViews();
    }
}
