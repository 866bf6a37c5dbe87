/*
 * Shows one recorded HTTP call from developer options as tabbed pages and lets the user search
 * inside the visible tab. init reads the DevOptionsCurlsConfig from the launching intent, titles
 * the toolbar with its method and path, and builds a pager whose tab fragments come from
 * CurlTabsPagerAdapter. The toolbar SearchView, wired in onPrepareOptionsMenu, sends each text
 * change to applyQuery for highlighting and each submit to findNextOccurrence to step through
 * matches. The stored query and the two match indexes are shared state that a page change resets
 * and re-applies, so highlighting moves to the newly selected tab.
 */
package com.lormevan.consumer.developer_options.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.developer_options.model.ExtraResponseInfo;
import com.lormevan.consumer.ui.view.OyoViewPager;

import unnamed.AppUtils2;
import unnamed.CurlDetailsFragment;
import unnamed.CurlTabsPagerAdapter;
import unnamed.IconFont;

public final class CurlDetailsActivity extends BaseActivity
        implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    public DevOptionsCurlsConfig curlConfig;
    public OyoViewPager viewPager;
    public CurlTabsPagerAdapter pagerAdapter;

    public SearchView searchView;
    /**
     * Last text passed to applyQuery; it starts empty, so a page change before any search
     * re-applies an empty highlight.
     */
    public String query = "";

    /**
     * Both indexes use -1 for no match yet: lastMatchIndex is the start point passed to
     * findNextOccurrence, and currentMatchIndex is what it returned on the latest submit.
     */
    public int lastMatchIndex = -1;
    public int currentMatchIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithToolbar(R.layout.activity_developer_options_curl_details, true);
        init();
    }

    public final void init() {
        // The config arrives as a Parcelable extra under key_curl_config; when the extra is absent
        // this is null.
        curlConfig = getIntent().getParcelableExtra("key_curl_config");
        boolean done = curlConfig != null;
        if (done) {
            setToolbarTitleText(
                    curlConfig.getMethod() + " " + curlConfig.getUrlPath()
            );
            setToolbarTitleColor(R.color.white);

            pagerAdapter = new CurlTabsPagerAdapter(getSupportFragmentManager(), curlConfig);
            viewPager = findViewById(R.id.curl_details_tab_fragment);
            viewPager.setAdapter(pagerAdapter);

            // Only page selection matters here, so the two scroll callbacks are left empty.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each tab has its own text, so match positions from the previous tab are
                    // dropped before the stored query is re-applied to the newly visible fragment.
                    lastMatchIndex = -1;
                    currentMatchIndex = -1;
                    refreshQuery(
                            CurlDetailsActivity.this,
                            getQuery2(CurlDetailsActivity.this)
                    );
                }
            });

            TabLayout tabLayout = findViewById(R.id.curl_details_tab_layout);
            tabLayout.setupWithViewPager(viewPager);
        }

        // Without a config the activity closes, and pagerAdapter and viewPager are never set.
        if (!done) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the log-selection menu; onPrepareOptionsMenu then adjusts its items for this
        // screen.
        getMenuInflater().inflate(R.menu.menu_dev_options_log_selected, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // no option to select logs
        MenuItem itemSelect = menu == null ? null :
                menu.findItem(R.id.dev_options_logs_select_unselect_icon);
        if (itemSelect != null) {
            itemSelect.setVisible(false);
        }


        // The share and search icons are drawn from the icon font, using glyphs looked up from
        // string resources.
        MenuItem itemShare = menu == null ? null :
                menu.findItem(R.id.dev_options_logs_share_curl);
        if (itemShare != null) {
            itemShare.setIcon(IconFont.INSTANCE.getIcon(getString(R.string.icon_refer_earn)));
        }

        MenuItem itemSearch = menu == null ? null :
                menu.findItem(R.id.dev_options_logs_search_view);
        if (itemSearch != null) {
            itemSearch.setIcon(IconFont.INSTANCE.getIcon(getString(R.string.icon_search)));
            View actionView = itemSearch.getActionView();
            // The action view is used only if it is a SearchView; the field keeps it so
            // onQueryTextSubmit can hide the keyboard from it.
            SearchView searchView = actionView instanceof SearchView ? ((SearchView) actionView) : null;
            if (searchView != null) {
                this.searchView = searchView;
                searchView.setSubmitButtonEnabled(true);
                searchView.setOnQueryTextListener(this);
                searchView.setOnCloseListener(this);
            }
        }
        // Returning true lets the prepared menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the share item is handled here; every other id goes to the base activity.
        if (id == R.id.dev_options_logs_share_curl) {
            shareCurl();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void shareCurl() {
        if (curlConfig != null) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            ExtraResponseInfo extraResponseInfo = curlConfig.getExtraResponseInfo();
            // The shared text puts the trace id from the extra response info on the first line,
            // then the share text from the config's view model.
            String data = "traceId: " +
                    (extraResponseInfo == null ? null : extraResponseInfo.getTraceId()) +
                    '\n' + curlConfig.getVM().getShareText();
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.putExtra(Intent.EXTRA_TEXT, data);
            // The chooser, titled Copy or Share, lists the apps that accept plain text.
            startActivity(Intent.createChooser(sendIntent, "Copy or Share"));
        }
    }

    @Override
    public String getSource() {
        return "Developer Options Curl Details";
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Editing the text starts a new search, so match positions are reset before highlighting;
        // a null query is treated as empty.
        lastMatchIndex = -1;
        currentMatchIndex = -1;
        applyQuery(query == null ? "" : query);
        // Returning false leaves the SearchView's default handling of text changes in place.
        return false;
    }

    public final void applyQuery(String query) {
        // Stores the query for later page changes, then highlights it only in the current tab's
        // fragment; other tabs get it when selected. This needs pagerAdapter and viewPager from a
        // successful init, and the fragment slot may be null.
        this.query = query;
        CurlTabsPagerAdapter adapter = pagerAdapter;
        CurlDetailsFragment[] allFragments = adapter.getTabFragments();
        CurlDetailsFragment fragment = allFragments[viewPager.getCurrentItem()];
        if (fragment != null) {
            fragment.setHighlightedText(query);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        applyQuery(query);
        // Each submit continues from the previous match. Example: the first submit passes -1 and
        // gets back, say, 5; the next submit passes 5 to find the match after it.
        lastMatchIndex = currentMatchIndex;

        CurlTabsPagerAdapter adapter = pagerAdapter;
        CurlDetailsFragment[] allFragments = adapter.getTabFragments();
        CurlDetailsFragment fragment = allFragments[viewPager.getCurrentItem()];
        // If the current tab has no fragment, the position goes back to -1.
        currentMatchIndex = fragment == null ? -1 : fragment.findNextOccurrence(lastMatchIndex, query);
        AppUtils2.hideKeyboard(searchView);
        // Returning true marks the submit as handled by this listener.
        return true;
    }

    @Override
    public boolean onClose() {
        // Closing the search view clears the stored query and the current tab's highlight;
        // returning true replaces the SearchView's default close handling.
        applyQuery("");
        return true;
    }

    /**
     * Static accessors that the page-change listener uses to read the stored query and re-apply
     * it.
     */
    public static final String getQuery2(CurlDetailsActivity activity) {
        return activity.query;
    }

    public static final void refreshQuery(CurlDetailsActivity activity, String query) {
        activity.applyQuery(query);
    }
}
