/*
 * An Android view that shows room configuration either as a single category panel or as tabs over
 * a ViewPager of categories. It also handles price loading, the empty state, a room-limit banner
 * and snackbar messages. setPresenter must be called before user input or page creation, because
 * the listeners and the pager adapter call the presenter directly. Room and guest edits flow from
 * each RoomCategoryConfigView through roomsListener to the presenter. Page swipes flow through the
 * page-change listener into the presenter's selection and pricing calls. Each tab carries its
 * category id as a tag, so later price updates are matched to tabs by id rather than by position.
 */
package com.lormevan.consumer.calendar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.GuestConfig;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.RoomCategoryConfigView;
import com.lormevan.consumer.ui.view.RoomCategoryView;
import com.lormevan.consumer.ui.view.RoomConfigCustomTab;
import com.lormevan.consumer.ui.view.RoomsLayout;
import com.lormevan.consumer.ui.view.SimpleMessageInfoView;

import java.util.List;
import java.util.Map;

import unnamed.AppBuildConfig;
import unnamed.AppUtils;
import unnamed.CustomSnackbar;
import unnamed.EventParams;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.ResourceUtils;
import unnamed.IRoomConfigPresenter;
import unnamed.RoomSelectionView;

public class RoomConfigView extends FrameLayout
        implements RoomSelectionView, View.OnClickListener {

    /**
     * Null until setPresenter is called, and used unchecked by the listeners and the adapter.
     */
    public IRoomConfigPresenter presenter;
    public TabLayout tabLayout;
    public OyoViewPager viewPager;
    public OyoLinearLayout roomTypeTitleLayout;
    public OyoTextView roomTypeText;
    public OyoTextView singleRoomPrice;
    public OyoProgressBar pricingProgress;
    public View emptyView;
    public OyoTextView emptyActionText;
    public RoomCategoryConfigView singleCategoryView;
    public SimpleMessageInfoView messageInfoView;
    public CustomSnackbar.Callback dialogListener;
    public RoomsLayout.DataChangeListener roomsListener;
    /**
     * Rebuilt on every showCategoryPickerScreen call, which drops the earlier adapter's cached page views.
     */
    public RoomCategoryPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Index of the currently highlighted tab. The page-change listener reads it to unhighlight the
     * old tab before overwriting it.
     */
    public int selectedTabIndex;
    /**
     * Turned off once the triple-occupancy snackbar is dismissed. Nothing in this class sets it
     * back to true, so later guest changes on this view no longer warn.
     */
    public boolean guestCheckEnabled = true;

    public RoomConfigView(final Context context) {
        this(context, null);
    }

    public RoomConfigView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomConfigView(final Context context, final AttributeSet attrs,
                          final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated in the constructor so every field is bound before any RoomSelectionView call
        // arrives.
        inflateLayout(context);
    }

    public final void inflateLayout(final Context context) {
        final LayoutInflater inflater =
                LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children sit directly under this FrameLayout and
        // the findViewById calls in bindViews can reach them.
        inflater.inflate(R.layout.rooms_config_layout, this, true);
        bindViews();
    }

    public final void bindViews() {
        tabLayout = findViewById(R.id.room_tabs);
        viewPager = findViewById(R.id.view_pager);
        emptyView = findViewById(R.id.rooms_empty_view);
        // Looked up inside emptyView rather than the whole layout.
        emptyActionText = emptyView.findViewById(R.id.empty_state_action_tv);
        roomTypeTitleLayout = findViewById(R.id.room_type_title);
        roomTypeText = findViewById(R.id.room_type);
        singleRoomPrice = findViewById(R.id.single_room_price);
        pricingProgress = findViewById(R.id.pricing_progress);
        singleCategoryView = findViewById(R.id.single_category_view);
        messageInfoView = findViewById(R.id.room_config_simple_message);
        messageInfoView.setIcon(getContext().getString(R.string.icon_cash));
        messageInfoView.setCloseButtonVisible(false);
        messageInfoView.setIconSize(22);
        emptyActionText.setOnClickListener(this);
        // Passed only to the triple-occupancy snackbar.
        dialogListener = new CustomSnackbar.Callback() {

            @Override
            public void onDismissed() {
                guestCheckEnabled = false;
            }
        };
        roomsListener = new RoomsLayout.DataChangeListener() {
            @Override
            public void onRoomsChanged(RoomsConfig roomConfig) {
                // Relays room config edits to the presenter, which stores them and re-evaluates
                // the room-limit banner.
                presenter.onRoomsConfigChanged(roomConfig);
            }

            @Override
            public void onGuestCountChanged(final int roomIndex, final int guestIndex,
                                            final RoomsConfig roomsConfig) {
                // Runs only while guestCheckEnabled is true, so the check stops after the
                // triple-occupancy snackbar has been dismissed.
                if (guestCheckEnabled) {
                    final GuestConfig guestConfig = roomsConfig.getGuestConfig(guestIndex);
                    // Warns at 3 or more adults, or 4 or more guests in total. Example: 2 adults
                    // and 2 children gives 4 and warns, while 2 adults and 1 child does not. Both
                    // the snackbar and the presenter are notified.
                    if (guestConfig.adults >= 3
                            || guestConfig.adults + guestConfig.children >= 4) {
                        showTripleOccupancyDialog();
                        presenter.onTripleOccupancy();
                    }
                }
            }
        };
    }

    public void setPresenter(final IRoomConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setRoomLimitViewVisibility(final boolean visible) {
        messageInfoView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setUpRoomLimitsView(final String message) {
        messageInfoView.setMessage(message);
        messageInfoView.setVisibility(VISIBLE);
    }

    /**
     * Hides the pager widgets for the single-category layout.
     */
    public final void hideViews() {
        tabLayout.setVisibility(GONE);
        viewPager.setVisibility(GONE);
    }

    public final void showSingleCategoryViews() {
        singleRoomPrice.setVisibility(VISIBLE);
        roomTypeTitleLayout.setVisibility(VISIBLE);
        singleCategoryView.setVisibility(VISIBLE);
    }

    @Override
    public void hidePriceSummary() {
        // INVISIBLE keeps the price's layout space while the progress bar runs, so surrounding
        // views do not shift.
        singleRoomPrice.setVisibility(INVISIBLE);
        pricingProgress.setVisibility(VISIBLE);
        pricingProgress.startLoading();
    }

    @Override
    public void showPrice(final boolean showPrice, String priceText) {
        // The text is set even when the price ends up hidden.
        singleRoomPrice.setText(priceText);
        singleRoomPrice.setVisibility(showPrice ? VISIBLE : INVISIBLE);
        pricingProgress.setVisibility(GONE);
        pricingProgress.stopLoading();
    }

    @Override
    public void setCategoryViews(final boolean showLoading,
                                  final Map<Integer, RoomCategoryVm> roomCategoryViewVmMap) {
        // No tabs means the pager layout has not been built, so there are no tab prices to update.
        if (tabLayout.getTabCount() == 0) {
            return;
        }
        for (int index = 0; index < tabLayout.getTabCount(); index++) {
            final TabLayout.Tab tab =
                    tabLayout.getTabAt(index);
            // A missing tab or custom view returns rather than continues, so tabs after it are
            // left unchanged.
            if (tab == null) {
                return;
            }

            final RoomConfigCustomTab customView = (RoomConfigCustomTab) tab.getCustomView();
            if (customView == null) {
                return;
            }
            if (showLoading) {
                customView.showLoading();
            } else {
                // The tag is the category id set in buildTabs. An unknown id shows an empty price.
                final RoomCategoryVm category = roomCategoryViewVmMap.get(tab.getTag());
                customView.setPrice(category != null ? category.priceText : "");
                customView.hideLoading();
            }
        }
    }

    @Override
    public void setCategoryViewPager(final int index) {
        // Same guard as setCategoryViews: the pager is moved only when tabs exist.
        if (tabLayout.getTabCount() == 0) {
            return;
        }
        viewPager.setCurrentItem(index);
    }

    @Override
    public boolean isPriceSummaryShown() {
        // True only after openRoomSelectionScreen with a non-null label, because showCategoryPickerScreen hides
        // this row. The presenter reads it as the single-category layout.
        return roomTypeTitleLayout.getVisibility() == VISIBLE;
    }

    @Override
    public void showMessage(final int message, final int count) {
        // Code 2 shows the category-not-available message and code 1 the category-removal message,
        // each with count formatted into the string. Other codes are ignored.
        switch (message) {
            case 2:
                showDialog(ResourceUtils.getNonEmptyString(R.string.icon_bed),
                        ResourceUtils.getString
                                (R.string.category_not_available_message, count),
                        null);
                break;
            case 1:
                showDialog(ResourceUtils.getNonEmptyString(R.string.icon_bed),
                        ResourceUtils.getString
                                (R.string.category_removal_message, count),
                        null);
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewState(final boolean show, final boolean showAction) {
        emptyView.setVisibility(show ? VISIBLE : GONE);
        // The action text is visible only when both show and showAction are true.
        emptyActionText.setVisibility(!show || !showAction ? GONE : VISIBLE);
    }

    @Override
    public void onClick(final View v) {
        // Only the empty-state action registers this view as its click listener.
        switch (v.getId()) {
            case R.id.empty_state_action_tv:
                onEmptyActionClick();
        }
    }

    public final void onEmptyActionClick() {
        presenter.onPrimaryAction();
    }

    @Override
    public void openRoomSelectionScreen(final RoomsConfig roomsConfig,
                                  final RoomDateVm roomDateVm,
                                  final RoomRestrictionVm roomRestrictionVm,
                                  final RoomCategoryVm category,
                                  final RoomCategoryView.OnImagesClickListener categoryListener,
                                  final boolean isVilla,
                                  final String selectedLabel,
                                  final String pricePerNight) {
        // The pager is hidden before the single-category views are shown, so the two layouts never
        // appear together.
        hideViews();
        showSingleCategoryViews();
        singleCategoryView.setDataChangeListener(roomsListener);
        singleCategoryView
                .bind(roomsConfig, roomDateVm, roomRestrictionVm, category, categoryListener,
                        presenter.getTracking(), isVilla, 0);
        if (selectedLabel == null) {
            roomTypeTitleLayout.setVisibility(GONE);
        } else {
            roomTypeTitleLayout.setVisibility(VISIBLE);
            roomTypeText.setText(selectedLabel);
        }

        // A non-null price is already visible because showSingleCategoryViews ran above, so only
        // its text is set.
        if (pricePerNight == null) {
            singleRoomPrice.setVisibility(GONE);
        } else {
            singleRoomPrice.setText(pricePerNight);
        }
    }

    @Override
    public void showCategoryPickerScreen(final List<RoomCategoryVm> categories,
                                 int selected,
                                 final RoomsConfig roomsConfig,
                                 final int selectedCategoryId,
                                 final RoomDateVm roomDateVm,
                                 final RoomRestrictionVm roomRestrictionVm,
                                 final RoomCategoryView.OnImagesClickListener categoryListener,
                                 final boolean isVilla) {
        // The presenter passes the list size when the selected id was not found, so the first tab
        // is used.
        if (selected == categories.size()) {
            selectedTabIndex = 0;
            selected = 0;
        }

        setViewState(false, false);
        tabLayout.setVisibility(View.VISIBLE);

        viewPager.setVisibility(View.VISIBLE);
        // Pages are separated by a 12 dp margin. The scroller is reset and the scroll speed is
        // stretched by a factor of 1.25.
        viewPager.setPageMargin(AppUtils.dpToPx(12.0f));
        viewPager.initScroller();
        viewPager.setScrollDurationFactor(1.25);

        pagerAdapter = new RoomCategoryPagerAdapter(categories);
        pagerAdapter.setData(roomsConfig,
                roomDateVm,
                roomRestrictionVm,
                categoryListener,
                isVilla);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, and buildTabs then attaches custom
        // views to those tabs.
        tabLayout.setupWithViewPager(viewPager);

        buildTabs(categories, selectedCategoryId);

        pagerAdapter.notifyDataSetChanged();
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position,
                                       final float positionOffset,
                                       final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                final RoomCategoryConfigView currentCategoryView =
                        pagerAdapter.getCategoryView(position);
                // If the page view has not been instantiated yet, only the current selection is
                // re-notified; selection and pricing are not changed.
                if (currentCategoryView == null) {
                    presenter.onSelectionConfirmed();
                    return;
                }
                currentCategoryView.setRoomConfig(roomsConfig);
                onCategorySelected(pagerAdapter.categories.get(position), position);
                presenter.selectCategory(pagerAdapter.categories.get(position).id, false, true);

                // The highlight moves only when the index changes. selectedTabIndex is updated
                // last so the old index can still be used to unhighlight the previous tab.
                if (selectedTabIndex != position) {
                    // Highlight the new selected tab
                    final TabLayout.Tab newSelectedTab =
                            tabLayout.getTabAt(position);
                    final RoomConfigCustomTab tabNew = (RoomConfigCustomTab) newSelectedTab.getCustomView();
                    tabNew.highlight();
                    newSelectedTab.setCustomView(tabNew);
                    newSelectedTab.select();

                    // Unhighlight the previous selected tab
                    final RoomConfigCustomTab tabOld = (RoomConfigCustomTab) tabLayout.getTabAt(
                            selectedTabIndex).getCustomView();
                    if (tabOld != null) {
                        tabOld.clearHighlight();
                    }
                    tabLayout.getTabAt(selectedTabIndex).setCustomView(tabOld);

                    selectedTabIndex = position;
                }

                presenter.onSelectionConfirmed();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The page listener is registered before this call, so moving to a different page goes
        // through onPageSelected.
        viewPager.setCurrentItem(selected);
        roomTypeTitleLayout.setVisibility(View.GONE);
        singleCategoryView.setVisibility(View.GONE);
    }

    public final void onCategorySelected(final RoomCategoryVm category, final int position) {
        presenter.setSelectedCategory(category, position);
        presenter.selectCategory(category.id, false, true);
    }

    public final void buildTabs(final List<RoomCategoryVm> categories, final int selectedCategoryId) {
        // Stops at the first tab that already has a custom view. It relies on tabs and categories
        // coming from the same list, so index i is valid in both.
        int tabsCount = tabLayout.getTabCount();
        for (int i = 0; i < tabsCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab.getCustomView() != null) {
                return;
            }
            RoomConfigCustomTab customView = new RoomConfigCustomTab(getContext());
            customView.setData(categories.get(i).name, categories.get(i).priceText);
            if (categories.get(i).id == selectedCategoryId) {
                selectedTabIndex = i;
                customView.highlight();
                tab.select();
            } else {
                customView.clearHighlight();
            }
            tab.setCustomView(customView);
            // The id tag is what setCategoryViews uses to find each tab's category price.
            tab.setTag(categories.get(i).id);
        }
    }

    public final void showDialog(final String icon, final String message,
                                 final CustomSnackbar.Callback listener) {
        // Anchored to this view, unlike the triple-occupancy snackbar, which uses the activity's
        // content root.
        final CustomSnackbar snackBar = new CustomSnackbar(this, 0);
        snackBar.setContent(icon, message, listener);
        snackBar.show();
    }

    public final void showTripleOccupancyDialog() {
        // Returns without showing anything when AppBuildConfig.isDisabled is set.
        if (AppBuildConfig.isDisabled) {
            return;
        }

		try {
			// The cast throws when the context is not an AppCompatActivity, and the catch below
			// absorbs that.
			final AppCompatActivity activity = (AppCompatActivity) getContext();
			final CustomSnackbar snackBar =
							new CustomSnackbar(activity.getWindow().getDecorView()
									.findViewById(android.R.id.content), 0);
			snackBar.setContent(ResourceUtils.getNonEmptyString(R.string.icon_bed),
					ResourceUtils.getNonEmptyString(R.string.msg_triple_occupancy), dialogListener);
			snackBar.show();
		} catch (Exception e) {
			// don't crash if the context is not an activity
		}
	}

    public class RoomCategoryPagerAdapter extends PagerAdapter {
        /**
         * Pages are created lazily and cached by position; they are removed again in destroyItem.
         * getCategoryView therefore returns null for pages the pager has not created yet or has
         * already destroyed.
         */
        public SparseArray<RoomCategoryConfigView> categoryViews;
        public List<RoomCategoryVm> categories;
        public RoomsConfig roomsConfig;
        public RoomDateVm roomDate;
        public RoomRestrictionVm roomRestriction;
        public RoomCategoryView.OnImagesClickListener categoryViewListener;
        public boolean villa;

        public RoomCategoryPagerAdapter(final List<RoomCategoryVm> categories) {
            categoryViews = new SparseArray<>();
            new EventParams();
            this.categories = categories;
        }

        public RoomCategoryConfigView getCategoryView(final int viewPosition) {
            return categoryViews.get(viewPosition);
        }

        /**
         * Must run before pages are instantiated, since instantiateItem binds each page from these
         * fields. showCategoryPickerScreen calls it before setAdapter.
         */
        public void setData(final RoomsConfig roomsConfig,
                            final RoomDateVm roomDate,
                            final RoomRestrictionVm roomRestriction,
                            final RoomCategoryView.OnImagesClickListener categoryViewListener,
                            final boolean isVilla) {
            this.roomsConfig = roomsConfig;
            this.roomDate = roomDate;
            this.roomRestriction = roomRestriction;
            this.categoryViewListener = categoryViewListener;
            this.villa = isVilla;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return categories != null ? categories.size() : 0;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // A cached view is returned as is, without being added to the container again. Only a
            // newly created view is bound, tagged, added and cached.
            RoomCategoryConfigView categoryView = getCategoryView(position);
            if (categoryView == null) {
                categoryView = new RoomCategoryConfigView(getContext());
                categoryView.setDataChangeListener(roomsListener);
                categoryView.bind(roomsConfig,
                        roomDate,
                        roomRestriction,
                        categories.get(position),
                        categoryViewListener,
                        presenter.getTracking(),
                        villa,
                        position);
                categoryView.setTag(position);
                container.addView(categoryView);
                categoryViews.put(position, categoryView);
            }

            return categoryView;
        }

        @Override
        public void destroyItem(final ViewGroup container,
                                final int position,
                                final Object object) {
            // The view is dropped from both the container and the cache, so the next
            // instantiateItem for this position binds a fresh view.
            container.removeView((View) object);
            categoryViews.remove(position);
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // Page keys are the page views themselves, so identity comparison is enough.
            return view == object;
        }
    }
}
