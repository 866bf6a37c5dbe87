/*
 * Hosts the rewards screen: a toolbar, a status area for loading and errors, and a ViewPager of
 * category pages with matching tabs. On creation it binds the views, then builds a
 * RewardsContainerPresenter from the intent's "data" extra and starts it. The presenter then
 * drives the screen through showLoading, showError, showRewards and setupToolbar. Tab selection,
 * retry, title and toolbar-icon clicks are forwarded to the presenter, and onDestroy stops it.
 */
package com.lormevan.consumer.referral.milestone.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.referral.milestone.model.RewardsCategory;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.presenter.RewardsContainerPresenter;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;
import com.lormevan.consumer.shakeandwin.model.IconLabelCta;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.RewardDialogController;
import unnamed.ResourceUtils;
import unnamed.RewardsPageHost;
import unnamed.RewardsPagerAdapter;
import unnamed.RewardsView;
import unnamed.StringUtils4;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;

/**
 * Activity showing the rewards grouped by category
 */
public class RewardsActivity extends BaseActivity implements RewardsView, RewardsPageHost {

    /**
     * Computed once when the class loads; used as the top and bottom margin of every tab view.
     */
    public static final int tabMarginPx = AppUtils2.dpToPx(8f);

    // main views
    public OyoTextView toolbarTitle;
    public UrlImageView toolbarRightIcon;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    // status views
    public View statusContainer;
    public View detailsContainer;
    public ProgressBar progressBar;
    public OyoTextView statusText;
    public LinearLayout statusMessageContainer;
    public OyoTextView retryText;
    public SimpleIconView downArrow;
    public LinearLayout titleLayout;

    public RewardsPagerAdapter pagerAdapter;
    public RewardsContainerPresenter presenter;

    /**
     * Moves the pager to the tapped tab and tells the presenter which category is now active.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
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
        return "Referral Rewards";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithToolbar(R.layout.activity_referral_rewards, false);
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), false);
        // Views are bound first because presenter.start may call view methods that use these
        // fields straight away.
        initViews();
        initPresenter();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    // presenter is a rewards container presenter
    public final void initPresenter() {
        // pageVM is null when the extra is absent; the presenter receives it as is.
        RewardsPageVM pageVM = getIntent().getParcelableExtra("data");
        this.presenter = new RewardsContainerPresenter(this,pageVM, new RewardDialogController(this));
        presenter.start();
    }

    /**
     * Inits all Activity Views
     */
    public final void initViews() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarRightIcon = findViewById(R.id.url_toolbar_right_icon);
        SimpleIconView toolbarBackBtn = findViewById(R.id.toolbar_back_button);
        toolbarBackBtn.setOnClickListener(view -> onBackPressed());

        tabLayout = findViewById(R.id.tablayout_rewards);
        viewPager = findViewById(R.id.viewpager_rewards);

        statusContainer = findViewById(R.id.container_rewards_status);
        detailsContainer = findViewById(R.id.container_rewards_details);
        progressBar = findViewById(R.id.progressbar_rewards);
        statusText = findViewById(R.id.tv_rewards_status);
        statusMessageContainer = findViewById(R.id.ll_status_message_container);
        retryText = findViewById(R.id.tv_retry);
        downArrow = findViewById(R.id.down_arrow);
        titleLayout = findViewById(R.id.title_layout);

        // Tabs are linked before any adapter exists. showRewards links them again after setting
        // the adapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        retryText.setOnClickListener((view) -> presenter.onRetryClick());
    }

    /**
     * Show rewards in ui
     */
    @Override
    public void showRewards(RewardsPageVM pageVM, List<RewardsCategory> categories, RewardsCategoryData defaultCategoryData) {
        statusContainer.setVisibility(View.GONE);
        detailsContainer.setVisibility(View.VISIBLE);

        //create the view pager adapter
        FragmentManager fm = getSupportFragmentManager();
        // One page per category; defaultCategoryData is handed over so its page can show data that
        // is already loaded.
        pagerAdapter = new RewardsPagerAdapter(
                fm, pageVM, categories, defaultCategoryData);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Holds the index of the category whose id matches defaultCategoryData. It stays -1 when
        // none matches, and the pager then keeps its current item.
        int selectedTabPosition = -1;
        for (int i = 0; i < categories.size(); i++) {
            RewardsCategory category = categories.get(i);
            if (category.getId().equals(defaultCategoryData.getId())) {
                selectedTabPosition = i;
                break;
            }
        }

        if (selectedTabPosition > -1) {
            viewPager.setCurrentItem(selectedTabPosition);
        }

        // Scrollable mode lets many categories overflow the screen width instead of being
        // squeezed.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        int screenWidth = AppUtils2.getScreenWidth(this);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View customView = LayoutInflater.from(this)
                    .inflate(R.layout.item_tablayout_rewards, tabLayout, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            params.setMargins(0, tabMarginPx, 0, tabMarginPx);
            customView.setLayoutParams(params);
            // Exactly two tabs share 85% of the screen. For a 1080 px screen, 85 * 1080 / 100 =
            // 918, so each tab is at least 459 px. Multiplying before dividing avoids 85 / 100
            // truncating to 0 in integer math. Any other count gets a quarter of the screen, 270
            // px here.
            if (tabLayout.getTabCount() == 2) {
                int width = 85 * screenWidth / 100;
                customView.setMinimumWidth(width / 2);
            } else {
                customView.setMinimumWidth(screenWidth / 4);
            }
            tab.setCustomView(customView);

            // Tabs whose custom view did not attach are left with their default styling.
            if (tab.getCustomView() == null) {
                continue;
            }
            // TabLayout writes the tab title into the custom view's android.R.id.text1, so this is
            // the title text being styled.
            OyoTextView text = tab.getCustomView().findViewById(android.R.id.text1);
            text.setTypeface(FontManager.regularTypeface);
            text.setTextColor(ContextCompat.getColorStateList(this, R.color.bg_selector_white_with_black54));
        }
    }

    /**
     * To show and hide icons in the toolbar
     */
    @Override
    public void setupToolbar(IconLabelCta rightIcon, String title) {
        // An empty title falls back to the default rewards string.
        if (StringUtils4.isNullOrEmpty(title)) {
            title = ResourceUtils.getNonEmptyString(R.string.rewards);
        }
        toolbarTitle.setText(title);
        // Three cases: with no icon, both the icon and the arrow are hidden. With CTA options, the
        // arrow shows and the title row opens them. Otherwise the icon image is loaded and made
        // clickable.
        if (rightIcon == null) {
            toolbarRightIcon.setVisibility(View.INVISIBLE);
            downArrow.setVisibility(View.GONE);
        } else if (!AppUtils2.isEmptyCollection(rightIcon.getCtaOptions())) {
            downArrow.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not
            // shift.
            toolbarRightIcon.setVisibility(View.INVISIBLE);
            titleLayout.setOnClickListener(view -> presenter.onTitleClick());
        } else {
            downArrow.setVisibility(View.GONE);
            toolbarRightIcon.setVisibility(View.VISIBLE);
            ImageRequestBuilder imageRequest = ImageRequestBuilder.create(this);
            imageRequest.setUrl(rightIcon.getIcLink());
            imageRequest.setTarget(toolbarRightIcon);
            imageRequest.load();
            toolbarRightIcon.setOnClickListener(v -> presenter.onToolbarIconClick());
        }
    }

    @Override
    public void showLoading() {
        // Loading and error states both replace the pager area with the status container; they
        // differ only in spinner versus message.
        detailsContainer.setVisibility(View.GONE);
        statusContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        statusMessageContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        detailsContainer.setVisibility(View.GONE);
        statusContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        statusMessageContainer.setVisibility(View.VISIBLE);
        statusText.setText(errorMessage);
    }

    @Override
    public void refreshPage(int position) {
        // Refresh requests that arrive before showRewards has created the adapter are ignored.
        if (null == pagerAdapter) {
            return;
        }
        pagerAdapter.refreshFragment(position);
    }

    @Override
    public String getRequestSource() {
        // The request source is owned by the presenter, and the pages read it through this host.
        return presenter.getRequestSource();
    }
}
