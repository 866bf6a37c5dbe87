/*
 * Menu screen with one pager page per food category. onCreate builds a FoodMenuPresenter with a
 * navigator and an interactor, hands it the intent data and starts it. The presenter then drives
 * the screen through the FoodMenuView setters. Clicks, item changes and the result of the launched
 * screen go back to it. setPagerData creates the pager adapter, so setCategories works only after
 * that call.
 */
package com.lormevan.consumer.foodMenu.view;

import unnamed.AppUtils2;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FoodCategory;
import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.foodMenu.model.FoodMenuIntentData;
import com.lormevan.consumer.foodMenu.presenter.FoodMenuPresenter;
import com.lormevan.consumer.ui.custom.CustomDesignTabLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FoodMenuListener;
import unnamed.FoodMenuFragment;
import unnamed.AppUtils;
import unnamed.FoodCategoryListData;
import unnamed.FoodMenuNavigator;
import unnamed.FoodMenuPresenterContract;
import unnamed.FoodInteractor;
import unnamed.FoodMenuView;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;

public class FoodMenuActivity extends BaseFoodMenuActivity implements FoodMenuView, View.OnClickListener, FoodMenuListener {

    public View progressBar;
    public View actionContainer;
    public CustomDesignTabLayout tabLayout;
    public OyoTextView timeRangeText;
    public ViewPager viewPager;
    public OyoTextView notPossibleText;
    public FoodMenuPresenterContract presenter;
    public CategoryPagerAdapter pagerAdapter;
    public View timeRangeContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithToolbar(R.layout.activity_food_menu, true);
        // initViews runs before the presenter is created and started, so every view field is set
        // before any FoodMenuView call arrives.
        initViews();

        final FoodMenuNavigator navigator = new FoodMenuNavigator(this);
        final FoodInteractor menuLoader = new FoodInteractor();
        presenter = new FoodMenuPresenter(this, navigator, menuLoader);
        presenter.onIntentData(new FoodMenuIntentData(getIntent()));

        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the activity is destroyed.
        presenter.stop();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The action button and the time range container share onClick, which tells them apart by
        // id.
        actionTextView.setOnClickListener(this);
        progressBar = findViewById(R.id.progress_bar_container);
        actionContainer = findViewById(R.id.order_action_container);
        viewPager = findViewById(R.id.container);
        tabLayout = findViewById(R.id.tabs);
        timeRangeText = findViewById(R.id.time_range_tv);
        timeRangeContainer = findViewById(R.id.selected_time_range_container);
        timeRangeContainer.setOnClickListener(this);
        notPossibleText = findViewById(R.id.order_not_possible_now);
        // Tabs follow the pager, with one tab per page title from CategoryPagerAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.initTabIndicators();
    }

    @Override
    public void setCategories(List<FoodCategory> categories) {
        // Needs the adapter created by setPagerData.
        pagerAdapter.setCategories(categories);
    }

    @Override
    public void setTimeRangeText(String timeText) {
        timeRangeText.setText(timeText);
    }

    @Override
    public void setTimeRangeVisibility(int visibility) {
        timeRangeContainer.setVisibility(visibility);
    }

    @Override
    public void setActionButton(OyoIcon oyoIcon, int stringRes) {
        actionTextView.setIcons(null, null, oyoIcon, null);
        actionTextView.setText(stringRes);
    }

    @Override
    public void setActionItemsVisibility(int visibility) {
        actionItemsContainer.setVisibility(visibility);
    }

    @Override
    public void addPageChangeListener(ViewPager.OnPageChangeListener callback) {
        viewPager.addOnPageChangeListener(callback);
    }

    @Override
    public void removePageChangeListener(ViewPager.OnPageChangeListener callback) {
        viewPager.removeOnPageChangeListener(callback);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void setPagerData(FoodCategoryListData data) {
        // Each call builds a new adapter from the categories and flags in the given data.
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), data);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void setCurrentPage(int pageNumber) {
        viewPager.setCurrentItem(pageNumber);
    }

    @Override
    public void selectTab(int pageNumber, boolean animate) {
        // The page index serves as the tab index because the tabs are set up from the pager.
        tabLayout.selectTab(tabLayout.getTabAt(pageNumber), animate);
    }

    @Override
    public void setCategoryAvailable(int position, boolean hasItems) {
        // Marks whether the category at position has items on its tab.
        tabLayout.setTabIndicatorVisible(position, hasItems);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 1015 is handled. OK closes the menu through the
        // presenter, and cancelled passes the cart list from the "selected_food_items_list" extra
        // to the presenter to restore.
        if (requestCode != 1015) {
            return;
        }
        if (resultCode == RESULT_OK) {
            presenter.onCloseClicked();
        } else if (resultCode == RESULT_CANCELED) {
            final ArrayList<MenuItem> updatedItems = data.getParcelableArrayListExtra("selected_food_items_list");
            presenter.onCartRestored(updatedItems);
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.order_action_tv:
                // The presenter receives the current page index with the click.
                presenter.onNextClicked(viewPager.getCurrentItem());
                break;

            case R.id.selected_time_range_container:
                presenter.showTimeSlotDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void applyBottomPadding(boolean skipPadding) {
        if (skipPadding) {
            return;
        }
        // The footer height is known only after layout, so the padding waits for the next global
        // layout. The listener removes itself so it runs once, and the bottom padding keeps pager
        // content clear of the action items container.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppUtils2.removeLayoutListener(viewPager, this);
                viewPager.setPadding(0, 0, 0, actionItemsContainer.getHeight());
            }
        });
    }

    @Override
    public String getSource() {
        // Fixed source label for this screen.
        return "Food Menu";
    }

    @Override
    public void showOrderNotPossible(boolean breakfast) {
        // Shows the closed message in place of the action container and the discount action. The
        // breakfast message is formatted with AppUtils.getDefaultTime.
        notPossibleText.setVisibility(View.VISIBLE);
        actionContainer.setVisibility(View.GONE);
        discountActionView.setVisibility(View.GONE);
        if (breakfast) {
            notPossibleText.setText(ResourceUtils.getFormattedString(R.string.breakfast_closed_for_day, AppUtils.getDefaultTime()));
        } else {
            notPossibleText.setText(R.string.kitchen_closed_for_day);
        }
    }

    @Override
    public void onMenuItemChanged(final MenuItem item) {
        presenter.onItemChanged(item);
    }

    /**
     * Creates a FoodMenuFragment for each page on demand from the current category list.
     */
    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        public final boolean isBreakfastMenu;
        public final String dateText;
        public final boolean isPreview;
        public List<FoodCategory> categories;

        /**
         * The flags and the currency symbol are fixed for the adapter's life, and only the
         * category list can change, through setCategories.
         */
        public CategoryPagerAdapter(FragmentManager fm, FoodCategoryListData data) {
            super(fm);
            this.categories = data.getCategories();
            this.isBreakfastMenu = data.isBreakfast();
            this.dateText = data.getCurrencySymbol();
            this.isPreview = data.isPreview();
        }

        @Override
        public Fragment getItem(int position) {
            return FoodMenuFragment.newInstance(position, isPreview, categories.get(position),
                    dateText, isBreakfastMenu);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        // Pages are always rebuilt when the data set changes.
        @Override
        public int getItemPosition(final Object object) {
            // -2 is PagerAdapter.POSITION_NONE.
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).name;
        }

        /**
         * Swaps in the new list and notifies the pager, which together with getItemPosition
         * recreates every page.
         */
        public void setCategories(List<FoodCategory> categories) {
            this.categories = categories;
            notifyDataSetChanged();
        }
    }
}
