/*
 * Shows the user's bookings as tabs over a ViewPager, with a presenter supplying the content.
 * onCreate builds the data binding, the presenter and the bottom-navigation settings. When the
 * session is not registered, setupViews wires the mode switch, the tabs and the buttons, and
 * subscribes to the presenter's list stream. Each ItemModel it emits goes to bindBookingState,
 * which sets view visibility and rebuilds the pager adapter. Local broadcasts and activity results
 * ask the presenter to reload tabs, and onResume/onStop measure the visit for page tracking.
 */
package com.lormevan.consumer.booking.ui;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseNavActivity;
import com.lormevan.consumer.booking.presenter.BookingsListPresenterImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import unnamed.ActivityBookingsBinding;
import unnamed.AppShortcutManager;
import unnamed.BookingListFragment;
import unnamed.BookingListPresenter;
import unnamed.BookingListState;
import androidx.databinding.DataBindingUtil;
import unnamed.BottomNavTabResolver;
import unnamed.ConfigHelper;
import unnamed.DataLayer;
import unnamed.DisposableObserver2;
import unnamed.DrawableUtils;
import unnamed.BookingsListInteractor;
import unnamed.ItemModel;
import unnamed.ResourceUtils;
import unnamed.UserProfileTracker;
import unnamed.UserSession;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BookingsActivity extends BaseNavActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

	/**
	 * Request code that onActivityResult treats as returning a booking id to hand to the presenter
	 * together with getSource().
	 */
	private static final int ACTION_MANAGE_PAYMENT = 1024;

    /**
     * Null until the first list emission, so the setAdapter call in setupViews attaches no
     * adapter.
     */
    public BookingsPagerAdapter pagerAdapter;

	public ActivityBookingsBinding binding;
	public BookingListPresenter presenter;
	public ConfigHelper headerSettings;
	/**
	 * Only compared with 101 in setupViews, where it decides whether the bottom navigation is
	 * shown.
	 */
	public int entryMode;
    /**
     * Set in onResume and read in onStop to measure how long the page was visible.
     */
    public long resumeTimeMillis = 0;

    /**
     * Applies one presenter emission to the whole screen: the switch state and visibility, the
     * pager, tab, empty, error and loading views, the header text and a freshly built page list.
     */
    public final void bindBookingState(ItemModel itemModel) {
		binding.modeSwitch.setChecked(itemModel.checked);
		binding.modeSwitch.setVisibility(itemModel.expanded ? View.VISIBLE : View.GONE);
		binding.modeLabel.setVisibility(itemModel.expanded ? View.VISIBLE : View.GONE);

		binding.viewPager.setVisibility(itemModel.visible ? View.VISIBLE : View.GONE);
		// Tabs become INVISIBLE rather than GONE, so they keep their space while the pager
		// collapses.
		binding.tabLayout.setVisibility(itemModel.visible ? View.VISIBLE : View.INVISIBLE);
		binding.emptyView.emptyContainer.setVisibility(itemModel.selected ? View.VISIBLE : View.GONE);
		// The presenter turns enabled on while the tabs load and locked on when they failed.
		binding.errorView.setVisibility(itemModel.locked ? View.VISIBLE : View.GONE);
		binding.loadingView.setVisibility(itemModel.enabled ? View.VISIBLE : View.GONE);
		binding.headerLabel.setText(itemModel.label);

		// A new adapter on every emission makes the pager drop old fragments, and
		// setupWithViewPager has to run again so the tabs follow the new adapter.
		pagerAdapter = new BookingsPagerAdapter(getSupportFragmentManager());
		binding.viewPager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		// Runs before the pages are filled. In RTL the first-tab selection is posted, so it
		// happens after layout.
		scheduleTabReset();

		// setBookings calls notifyDataSetChanged, which creates the tabs and pages for these
		// items.
		pagerAdapter.setBookings(itemModel.items);
	}

	public final void setupViews() {
		setToolbarTitleRes(R.string.title_bookings);
		if (entryMode == 101) {
			binding.navigationView.setVisibility(View.VISIBLE);
		} else {
			binding.navigationView.setVisibility(View.GONE);
		}
        binding.viewPager.setAdapter(pagerAdapter);
		binding.viewPager.setPageMargin(ResourceUtils.getDimen(R.dimen.margin_dp_12));
		binding.tabLayout.setupWithViewPager(binding.viewPager);

        presenter.start();
		// Sets the label from the switch's current state before any change event arrives.
		setModeLabel(binding.modeSwitch.isChecked());
		// A toggle first tells the presenter to change the filter and then updates the label to
		// corporate or personal.
		binding.modeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
			presenter.onFilterChanged(isChecked);
			setModeLabel(isChecked);
		});
		// Every emitted ItemModel redraws the screen through bindBookingState.
		addDisposable(presenter.getListLiveData().subscribeWith(new DisposableObserver2<ItemModel>() {
			@Override
			public void onNext(ItemModel value) {
				bindBookingState(value);
			}
		}));

		binding.emptyView.bookNowButton.setOnClickListener(this);
		binding.retryButton.setOnClickListener(this);
		binding.tabLayout.addOnTabSelectedListener(this);
	}

	/**
	 * Handles the two local actions registered in registerBookingReceiver and ignores them once
	 * the activity is finishing or destroyed.
	 */
	public final BroadcastReceiver bookingReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (isFinishingOrDestroyed()) {
				return;
			}
			if (intent == null) {
				return;
			}
			switch (intent.getAction()) {
			case "action_booking_update":
				// Reloads using the booking id extra, or -1 if that extra cannot be read as an
				// int.
				if (intent.hasExtra("booking_id") && presenter != null) {
					presenter.onTabReload(
						intent.getIntExtra("booking_id", -1));

				}
				break;
			case "bookingChangedSuccessfully":
				if (presenter != null) {
					// Passes -1, the same value the activity-result path uses when it has no
					// specific booking.
					presenter.onTabReload(-1);

				}
				break;
			}
		}
	};

	/**
	 * Called only on the non-registered path of onCreate. onDestroy unregisters the receiver.
	 */
	public final void registerBookingReceiver() {
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_booking_update");
		filter.addAction("bookingChangedSuccessfully");
		broadcastManager.registerReceiver(bookingReceiver, filter);
	}

	public final void setModeLabel(boolean corporate) {

		binding.modeLabel.setText(corporate ? R.string.corporate : R.string.personal);
	}

	private void selectFirstTab() {
		TabLayout.Tab tabAt = binding.tabLayout.getTabAt(0);
		if (tabAt != null) {
			tabAt.select();
		}
	}

	public final void scheduleTabReset() {
		// Does nothing in left-to-right layouts.
		if (isRtlLayout()) {
			binding.tabLayout.post(this::selectFirstTab);
		}
	}

	public final boolean isRtlLayout() {
		// getLayoutDirection exists only from API 17, so older devices always count as
		// left-to-right.
		return Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1
		                                 && binding.tabLayout.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1042 reloads tabs when the result carries submit_success=true. ACTION_MANAGE_PAYMENT
        // forwards a booking id when should_reset=true. Any other code goes to the superclass and
        // then to the presenter.
        switch (requestCode) {
		case 1042:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null && data.getBooleanExtra("submit_success",
					false)) {
					presenter.onTabReload(-1);
				}
			}
			break;
		case ACTION_MANAGE_PAYMENT:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null && data.getBooleanExtra(
					"should_reset", false)) {
					String bookingId = data.getStringExtra("booking_id");
					// booking_id arrives as a string and must be a decimal int. Otherwise parseInt
					// throws NumberFormatException.
					int id = Integer.parseInt(bookingId);
					presenter.onOyoAssistClick(id, getSource());
				}
			}
			break;
		default:
            super.onActivityResult(requestCode, resultCode, data);
			presenter.onActivityResult(requestCode, resultCode,data);
			break;
		}
	}

	@Override
	public boolean isTransitionEnabled() {
		return false;
    }

	@Override
	public void onBackPressed() {
		// Back leaves only from the first page. On any other page it scrolls back to page 0 with
		// animation.
		if (binding.viewPager.getCurrentItem() == 0) {
			super.onBackPressed();
		} else {
			binding.viewPager.setCurrentItem(0, true);
		}
	}

	public BookingListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// The tab index is passed as the category index.
		presenter.onCategorySelected(tab.getPosition());
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}

	@Override
	public void onRefresh() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// tv_retry and tv_book_now are the ids of the retry and book-now views that setupViews
		// registers with this listener.
		switch (v.getId()) {

			case R.id.tv_retry:
				presenter.onRetryClick();
				break;
			case R.id.tv_book_now:
				presenter.onBookNowClick();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Styles the status bar before the layout is inflated.
		applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), false);
		binding = DataBindingUtil.setContentView(this,R.layout.activity_bookings);
		DataLayer dataLayer = new DataLayer(this);
		BookingsListInteractor interactor = new BookingsListInteractor();
		presenter = new BookingsListPresenterImpl(dataLayer, interactor);
		// Kept so onNavigationAssist can show the same menu on every resume.
		headerSettings= new BottomNavTabResolver().resolveBottomNavTab(this);
		// Registered sessions only register the auth listener here. View setup, the receiver and
		// shortcut tracking happen only in the else branch.
		if (UserSession.getInstance().isRegistered()) {
			presenter.registerAuthListener();
		} else {
			setupViews();
			registerBookingReceiver();
			if (getIntent().getBooleanExtra("from_shortcut", false)){
				new AppShortcutManager().trackClick("my booking");
			}
		}
	}

	@Override
	public void onDestroy() {
		// The null check covers a destroy that happens before the presenter was created.
		if (presenter != null) {
			presenter.stop();
		}
		LocalBroadcastManager.getInstance(this).unregisterReceiver(bookingReceiver);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		onNavigationAssist();
		resumeTimeMillis = System.currentTimeMillis();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (UserProfileTracker.getInstance().isTrackingEnabled()) {
			long endTimeMillis = System.currentTimeMillis();
			// For example, resuming at 10000 ms and stopping at 22345 ms gives 12345 ms.
			long duration = (endTimeMillis - resumeTimeMillis);
			BigDecimal decimal = new BigDecimal(duration);
			// Divides by 1000, rounding half up to 3 decimals: 12345 ms gives 12.345 seconds and
			// 999 ms gives 0.999.
			double seconds = decimal.divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP)
			                        .doubleValue();
			UserProfileTracker.getInstance().trackPageView("酒店订单列表页", seconds);
		}
	}

	@Override
	public void onNavigationAssist() {
		// Called from onResume, so the menu is shown again each time the activity returns to the
		// foreground.
		binding.navigationView.showMenu(headerSettings, true);
	}

	@Override
	public View getContentView() {
		return binding.contentRoot;
	}

	@Override
	public String getSource() {
		// Also used as a fragment argument and in the payment-result call to the presenter.
		return "My bookings";
	}

	/**
	 * Creates one BookingListFragment per BookingListState. Each page's title and deletable flag
	 * come from that state.
	 */
	public static class BookingsPagerAdapter extends FragmentPagerAdapter {

		public List<BookingListState> bookings;

		public BookingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Before setBookings runs, the list is null and the pager has no pages.
            return bookings != null ? bookings.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab's name from the API's metadata.
            return bookings.get(position).name;
        }

		@Override
		public Fragment getItem(int position) {
			// Each fragment receives its position, the source label and whether its bookings can
			// be deleted.
			return BookingListFragment.newInstance(position,
				"My bookings",bookings.get(position).isDeletable);
        }

		/**
		 * Stores the caller's list reference and then makes the pager recount and rebuild its
		 * pages.
		 */
		public void setBookings(List<BookingListState> bookings) {
			this.bookings = bookings;
			notifyDataSetChanged();
        }

		// Always report "no position" so every page is rebuilt when the data changes
		@Override
		public int getItemPosition(Object object) {
			return -2;
		}
	}
}
