/*
 * Hosts the brand landing screen. It reads a title and brand category id from the launching
 * intent, creates and starts the container presenter, and stops it in onDestroy. The presenter
 * calls back into showLoading, showError, showCategories and close. These switch between a status
 * area (spinner or message) and a details area holding the tabs and pager. After categories
 * arrive, each tab selection moves the pager and tells the presenter the new position.
 */
package com.lormevan.consumer.brandlanding.view;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.brandlanding.model.BrandCategory;
import com.lormevan.consumer.brandlanding.model.BrandCategoryData;
import com.lormevan.consumer.brandlanding.presenter.BrandLandingContainerPresenter;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BrandCategoryPagerAdapter;
import unnamed.BrandLandingContainerContract;
import unnamed.BrandLandingView;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.StringUtils4;

public class BrandLandingActivity extends BaseActivity implements BrandLandingView, View.OnClickListener {

    public static final String TAG = BrandLandingActivity.class.getSimpleName();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Only one of these two containers is visible at a time: the status one while loading or after
     * an error, the details one once categories are shown.
     */
    private View statusContainer, detailsContainer;
    private ProgressBar progressBar;
    private OyoTextView statusText;
    private SimpleIconView backButton;
    private OyoTextView titleText;
    private BrandLandingContainerContract presenter;
    private String title;
    /**
     * Registered in showCategories, so tab changes reach the presenter only after the pager has an
     * adapter.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            viewPager.setCurrentItem(position);
            presenter.onTabSelected(position);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public String getSource() {
        return TAG;
    }

    @Override
    public void showLoading() {
        detailsContainer.setVisibility(View.GONE);
        statusContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.GONE);
    }

    @Override
    public void showError(int messageId) {
        detailsContainer.setVisibility(View.GONE);
        statusContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        // messageId is a string resource id, as passed by the presenter's error path.
        statusText.setText(messageId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The back icon is the only view given this listener, so only its id is handled.
        switch (view.getId()) {
            case R.id.iv_brandlanding_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_landing);
        // Either extra may be absent. An empty title leaves the layout's title text unchanged, and
        // the category id is passed to the presenter as is.
        title = getIntent().getStringExtra("title");

        String brandCategoryId = getIntent().getStringExtra("brand_category_id");

        // Views are bound before the presenter is created because its start calls showLoading on
        // them right away.
        initViews();
        presenter = new BrandLandingContainerPresenter(this, brandCategoryId);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the presenter keeps its success callback from updating this activity after it
        // is destroyed.
        presenter.stop();
    }

    private void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout_brandlanding);
        viewPager = (ViewPager) findViewById(R.id.viewpager_brandlanding);
        statusContainer = findViewById(R.id.container_brandlanding_status);
        detailsContainer = findViewById(R.id.container_brandlanding_details);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_brandlanding);
        statusText = (OyoTextView) findViewById(R.id.tv_brandlanding_status);
        titleText = (OyoTextView) findViewById(R.id.activity_title);
        backButton = (SimpleIconView) findViewById(R.id.iv_brandlanding_back);
        backButton.setOnClickListener(this);
    }

    @Override
    public void showCategories(List<BrandCategory> categories, BrandCategoryData data) {
        statusContainer.setVisibility(View.GONE);
        detailsContainer.setVisibility(View.VISIBLE);
        if (!StringUtils4.isEmpty(title)) {
            titleText.setText(title);
        }
        FragmentManager fm = getSupportFragmentManager();
        BrandCategoryPagerAdapter adapter = new BrandCategoryPagerAdapter(fm, categories, data);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, which the loop below then restyles.
        tabLayout.setupWithViewPager(viewPager);
        // The listener is added before the pager moves to the selected category, so that move can
        // also reach the presenter through the tab listener.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Finds the category whose id matches the selected data's id. For ids A, B, C and data id
        // B, the pager opens on index 1; with no match the current item is left as it is.
        int selectedPosition = -1;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(data.getId())) {
                selectedPosition = i;
                break;
            }
        }
        if (selectedPosition > -1) {
            viewPager.setCurrentItem(selectedPosition);
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        int screenWidth = AppUtils2.getScreenWidth(this);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_tablayout, tabLayout, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tabView.setLayoutParams(lp);
            // Each tab is at least a quarter of the screen wide. On a 1080 px screen that is 270
            // px per tab, so four tabs fill the width and more tabs scroll.
            tabView.setMinimumWidth(screenWidth / 4);
            tab.setCustomView(tabView);
            // 10 dp of padding on every side, converted to pixels.
            final int tabMargin = AppUtils2.dpToPx(10f);
            tabView.setPadding(tabMargin, tabMargin, tabMargin, tabMargin);
            // The custom tab layout must contain a text view with id android.R.id.text1, which
            // TabLayout fills with the page title.
            OyoTextView tabText = (OyoTextView) tab.getCustomView().findViewById(android.R.id.text1);
            tabText.setTypeface(FontManager.boldTypeface);
            tabText.setTextColor(ContextCompat.getColorStateList(this, R.color.bg_selector_white_with_gray));
        }
    }

    @Override
    public void close() {
        // Called by the presenter on a server error, ending the screen.
        finish();
    }
}
