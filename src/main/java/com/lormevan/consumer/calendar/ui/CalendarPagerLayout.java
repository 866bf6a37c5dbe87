/*
 * Drives a full-screen date and guest picker: a pager holds a check-in calendar, a check-out
 * calendar and a room configuration page, and in micro-stay mode only the check-in calendar and
 * the room page. initViews inflates the layout, creates the CalendarPagerPresenter with this view
 * as its callback target, builds both calendars, the pager, the room configuration presenter and
 * the tabs, in that order. After that the presenter pushes state back through the DateGuestView
 * methods: dates, guest counts, prices, early check-in and the image gallery. The microStay flag
 * and slot are shared by the tabs, the page adapter and the check-in text, so they must be set
 * before the pager and tabs are rebuilt.
 */
package com.lormevan.consumer.calendar.ui;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.calendar.presenters.CalendarPagerPresenter;
import com.lormevan.consumer.calendar.presenters.RoomConfigPresenter;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategorySelectionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryViewVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.b;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CacheManager;
import unnamed.CalendarMessageProvider;
import unnamed.CalendarPagerNavigator;
import unnamed.CloseBtnActionListener;
import unnamed.DateGuestView;
import unnamed.DateUtils;
import unnamed.DrawableTextSpan;
import unnamed.DrawableUtils;
import unnamed.GuestDetails;
import unnamed.HotelImagesAdapter;
import unnamed.HotelRoomSelectionView;
import unnamed.Logger2;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.RefreshListener;
import unnamed.ResourceUtils;
import unnamed.RoomConfigNavigator;
import unnamed.IRoomConfigPresenter;
import unnamed.StringUtils4;
import unnamed.ViewAnimator;
import unnamed.ViewUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Needs a BaseActivity as its context, because initViews casts getContext() to BaseActivity and a
 * different context fails at construction.
 */
public class CalendarPagerLayout extends FrameLayout implements View.OnClickListener, DateGuestView {
    /**
     * Reports each gallery image load to the presenter as "success" or "fail" with the loaded
     * model. Returning false in both callbacks lets Glide go on to set the drawable or failure
     * placeholder on the target as usual.
     */
    public final RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            presenter.logEvent("success", model);
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            presenter.logEvent("fail", model);
            return false;
        }
    };
    public OyoToolbar toolbar;
    public OyoViewPager viewPager;
    public TabLayout calendarTabs;
    public TextView guestCountText;
    public TextView roomCountText;
    public TextView applyButton;
    public FrameLayout moreImagesLayout;
    public RecyclerView hotelImagesList;
    public HotelImagesAdapter galleryAdapter;
    /**
     * The two calendar wrappers: index 0 of the pager shows checkInCalendar and index 1 shows
     * checkOutCalendar unless micro-stay mode is on.
     */
    public b checkInCalendar,
            checkOutCalendar;
    public PageAdapter pagerAdapter;
    /**
     * Built in initRoomConfig and added by the page adapter as the last page, which is position 2
     * normally and position 1 in micro-stay mode.
     */
    public RoomConfigView roomConfigView;
    public HotelRoomSelectionView presenter;
    public TextView checkInText;
    public TextView checkOutText;
    public View earlyCheckInContainer;
    public TextView needEarlyCheckInText;
    public SwitchCompat earlyCheckInSwitch;
    /**
     * Mirrors the last value given to setHasEarlyCheckIn; onClick reads it to decide whether
     * tapping the early check-in row may toggle the switch.
     */
    public boolean earlyCheckInEnabled = true;
    /**
     * Icon spans are built lazily on the first updateGuestsText call and reused for every later
     * one.
     */
    public DrawableTextSpan guestIconSpan;
    public DrawableTextSpan childIconSpan;
    public ViewGroup pagerContainer;
    public IRoomConfigPresenter roomConfigPresenter;
    /**
     * Holds the label from setActionText so initViews can apply it to the apply button if it is
     * already set.
     */
    public String actionText;
    public OyoProgressBar priceProgressBar;
    public OyoTextView slasherText;
    public OyoTextView priceText;
    public OyoTextView discountText;
    public RelativeLayout pricingContainer;
    public View selectRoomButton;
    public FrameLayout footerContainer;
    /**
     * True from showFooter until refresh, so onSearchClicked plays the reveal animation only when
     * the sheet is not already open.
     */
    public boolean footerVisible;
    /**
     * Window rectangle of the anchor from the last showFooter call; refresh reuses it so the
     * collapse animation runs back into the same spot.
     */
    public Rect anchorRect = new Rect();
    public CloseBtnActionListener closeBtnActionListener = null;
    /**
     * Set together by setupSlot: microStay is true only for a non-null slot whose isSlotNull() is
     * false, and it switches the pager to two pages.
     */
    public boolean microStay = false;
    public MicroStaySlot microStaySlot = null;

    public CalendarPagerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarPagerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Applies a list position and pixel offset read from the check-in calendar to the check-out
     * list, via the standard ListView setSelectionFromTop.
     */
    private void restoreScrollPosition(int position, int top) {
        checkOutCalendar.h().setSelectionFromTop(position, top);
    }

    /**
     * Used as the toolbar's navigation action: inside an Activity it acts like the back key,
     * otherwise it falls back to the listener set through setCloseBtnActionListener.
     */
    private RefreshListener getNavigateClickListener() {
        return new RefreshListener() {
            @Override
            public void onRefresh() {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                } else if (closeBtnActionListener != null) {
                    closeBtnActionListener.onClose();
                }
            }
        };
    }

    /**
     * A null or empty list does nothing. The first call builds the gallery list: black background,
     * a vertical LinearLayoutManager, a divider drawable from createDividerDrawable with 4 and the
     * background colour, and a click on the close button. Later calls only hand the new URLs to
     * the existing adapter.
     */
    public final void showImageGallery(List<String> images) {
        if (AppUtils2.isNullOrEmptyCollection(images)) {
            return;
        }
        if (hotelImagesList == null) {
            moreImagesLayout.setBackgroundColor(ResourceUtils.getColor(R.color.black));
            galleryAdapter = new HotelImagesAdapter(getContext(), images, glideListener);
            hotelImagesList = findViewById(R.id.hotelImagesScrollView);
            findViewById(R.id.close_gallery).setOnClickListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            hotelImagesList.setLayoutManager(linearLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(hotelImagesList.getContext(),
                    linearLayoutManager.getOrientation());
            dividerItemDecoration.setDrawable(DrawableUtils.createDividerDrawable(getContext(), 4, R.color.bg_color));
            hotelImagesList.addItemDecoration(dividerItemDecoration);
            hotelImagesList.setAdapter(galleryAdapter);
        } else {
            galleryAdapter.setImages(images);
        }
    }

    /**
     * Guest count text starts with a placeholder space that the guest icon span covers. Without
     * children it reads " " plus the adult text; with children it becomes " adults childs", with a
     * second span for the child icon.
     */
    public final void updateGuestsText(int adults, int childs) {
        if (guestIconSpan == null) {
            guestIconSpan = new DrawableTextSpan();
            guestIconSpan.configure(ResourceUtils.getString(R.string.icon_guest),
                    ContextCompat.getColorStateList(getContext(), R.color
                            .calendar_tab_text_selector), AppUtils2.dpToPx(16.0f), 0, AppUtils2.dpToPx(4.0f),
                    AppUtils2.dpToPx(4.0f));
        }
        if (childs <= 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(" " +
                    AppUtils.getAdultCountTextWithContext(getContext(), adults));
            ssb.setSpan(guestIconSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            guestCountText.setText(ssb);
        } else {
            if (childIconSpan == null) {
                childIconSpan = new DrawableTextSpan();
                childIconSpan.configure(getResources().getString(R.string.icon_child),
                        ContextCompat.getColorStateList(getContext(), R.color.calendar_tab_text_selector),
                        AppUtils2.dpToPx(14.0f), AppUtils2.dpToPx(16.0f), AppUtils2.dpToPx(4.0f),
                        AppUtils2.dpToPx(4.0f));
            }
            // Index of the space between the two numbers, where the child icon goes. For 2 adults
            // and 1 child the text is " 2 1", so imageIndex is 1 + 1 = 2 and the span covers index
            // 2; for 12 adults it is 3.
            int imageIndex = String.valueOf(adults).length() + 1;
            SpannableStringBuilder ssb = new SpannableStringBuilder(" " + adults + " " + childs);
            ssb.setSpan(guestIconSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(childIconSpan, imageIndex, imageIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            guestCountText.setText(ssb);
        }
    }

    /**
     * Called after a new check-in date is picked. Compares the old check-in and check-out by their
     * millisecond times; when the check-out is null, equal or earlier, it is moved to the day
     * after the new date and the check-out tab text is refreshed. The new date and the check-out
     * are then passed as a two-element list to the check-out calendar view, after a fixed series
     * of calls on it.
     */
    public final void setCheckInSelection(Date date, SearchDate checkInDate, SearchDate checkOutDate) {
        if (checkOutDate == null || (checkInDate != null && checkOutDate.getTime().getTime() <=
                checkInDate.getTime().getTime())) {
            Calendar nextDay = Calendar.getInstance();
            nextDay.setTime(date);
            nextDay.add(Calendar.DAY_OF_MONTH, 1);
            Date nextDate = nextDay.getTime();
            // A check-out that no longer follows the new check-in moves to the day after it.
            if (checkOutDate != null) {
                checkOutDate.setDate(nextDate);
            } else if (checkOutDate != null) {
                checkOutDate.setDate(nextDate);
            } else {
                // With no check-out at all, builds one for the next day with the same storage and
                // display patterns the tabs use, and logs a non-fatal exception so the case is
                // reported.
                checkOutDate = new SearchDate(nextDay, "yyyy-MM-dd",
                        "EEE, dd MMM");
                Logger2.INSTANCE.logException(new Exception("Checkout date null while selecting Checkin Date"));
            }
            checkOutText.setText(checkOutDate.getShowDate());
        }
        ArrayList<Date> dayList2 = new ArrayList<>();
        dayList2.add(date);
        dayList2.add(checkOutDate.getTime());
        CalendarPickerView cpv2 = checkOutCalendar.h();
        cpv2.D();
        cpv2.G();
        cpv2.C();
        cpv2.B();
        cpv2.b0(date);
        cpv2.a0(checkOutDate.getTime());
        cpv2.M(dayList2, true);
    }

    /**
     * Seeds both calendars on first display. A check-in earlier than the current instant is
     * replaced by now, and a check-out earlier than now plus one day by tomorrow. Because full
     * timestamps are compared, a check-in earlier in the current day also falls back to now.
     * Nothing happens when the check-in is null, and the check-out calendar is only touched when a
     * check-out is given.
     */
    public final void initCalendarSelection(SearchDate checkInDate, SearchDate checkOutDate) {
        Date today = new Date();
        ArrayList<Date> dayList = new ArrayList<>();
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTime(today);
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrow = nextDay.getTime();
        CalendarPickerView cpv = checkInCalendar.h();
        CalendarPickerView cpv2 = checkOutCalendar.h();
        if (checkInDate != null) {
            if (checkInDate.getTime().getTime() >= today.getTime()) {
                dayList.add(checkInDate.getTime());
                cpv.b0(checkInDate.getTime());
                cpv.U(checkInDate.getTime());
            } else {
                dayList.add(today);
                cpv.b0(today);
                cpv.U(today);
            }
            // dayList holds only the check-in here; the check-out is appended to the same list
            // below, so the check-out calendar receives check-in and check-out together.
            cpv.M(dayList, true);
            if (checkOutDate != null) {
                if (checkOutDate.getTime().getTime() >= tomorrow.getTime()) {
                    dayList.add(checkOutDate.getTime());
                    cpv2.b0(checkOutDate.getTime());
                    cpv2.a0(checkOutDate.getTime());
                    cpv2.U(checkOutDate.getTime());
                } else {
                    dayList.add(tomorrow);
                    // With the stored check-out falling back, the check-out view gets today and
                    // tomorrow instead of the old dates.
                    cpv2.b0(today);
                    cpv2.a0(tomorrow);
                    cpv2.U(tomorrow);
                }
                cpv2.M(dayList, true);
            }
        }
    }

    /**
     * Passes room pricing to the room configuration presenter for tracking only when the presenter
     * already has pricing.
     */
    public void trackSearch() {
        if (presenter.getRoomPricing() != null) {
            roomConfigPresenter.setTracking(presenter.getRoomPricing());
        }
    }

    /**
     * Resets both calendars for a new slot. checkInDate must be non-null because its time seeds
     * the maximum check-out range. The check-out view is given an empty date list. Only when code
     * is 2 are the given check-in and check-out selected on their calendars.
     */
    public final void configureCalendars(SearchDate checkInDate, SearchDate checkOutDate, Date date,
                                    int code) {
        checkInCalendar.l(date);
        checkInCalendar.f(true);
        checkInCalendar.g(true);
        checkOutCalendar.f(false);
        setMaxCheckoutRange(checkInDate.getTime());
        checkOutCalendar.g(false);
        checkOutCalendar.h().M(new ArrayList<Date>(), true);
        if (code == 2) {
            selectDate(checkInDate, checkInCalendar.h());
            selectDate(checkOutDate, checkOutCalendar.h());
        }
    }

    /**
     * Footer price has three states. While loading, the price is hidden and the progress bar
     * spins. When the category is available and the view model for roomCategoryId has a price
     * text, the slasher, price and discount are shown. When the price text is empty, it falls back
     * to the loading state. When the category is unavailable, both the price and the progress bar
     * are hidden. An empty category list or a missing id changes nothing.
     */
    public final void showRoomCategoryPrice(RoomCategorySelectionVm vm, int roomCategoryId,
                                       boolean isLoading, boolean isCategoryAvailable) {
        if (AppUtils2.isNullOrEmptyCollection(vm.roomCategoryVmList)) {
            return;
        }
        if (isLoading) {
            pricingContainer.setVisibility(View.INVISIBLE);
            priceProgressBar.setVisibility(View.VISIBLE);
            priceProgressBar.startLoading();
        } else if (isCategoryAvailable) {
            RoomCategoryVm roomCategoryVm = vm.roomCategoryViewVmMap.get(roomCategoryId);
            if (roomCategoryVm == null) {
                return;
            }
            if (!TextUtils.isEmpty(roomCategoryVm.slasherText)) {
                slasherText.setText(roomCategoryVm.slasherText);
                slasherText.setVisibility(VISIBLE);
            } else {
                slasherText.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(roomCategoryVm.priceText)) {
                priceText.setText(roomCategoryVm.priceText);
                discountText.setText(roomCategoryVm.discountText);
                priceProgressBar.stopLoading();
                priceProgressBar.setVisibility(View.GONE);
                pricingContainer.setVisibility(VISIBLE);
            } else {
                pricingContainer.setVisibility(View.INVISIBLE);
                priceProgressBar.setVisibility(View.VISIBLE);
                priceProgressBar.startLoading();
            }
        } else {
            pricingContainer.setVisibility(View.INVISIBLE);
            priceProgressBar.setVisibility(View.INVISIBLE);
            priceProgressBar.stopLoading();
        }
    }

    /**
     * Any exception thrown while selecting the date is swallowed, so a date the calendar rejects
     * leaves the current selection as it was.
     */
    public final void selectDate(SearchDate date, CalendarPickerView calendarView) {
        try {
            calendarView.Y(date.getTime());
        } catch (Exception ignored) {

        }
    }

    /**
     * Updates the tab texts and the switch for the given dates. Setting the switch fires its
     * change listener, which passes the value to presenter.setCalendarEnabled.
     */
    public final void updateDates(SearchDate checkInDate, SearchDate checkOutDate,
                             boolean earlyCheckIn) {
        checkOutCalendar.m(checkInDate.getCalendar());
        // In micro-stay mode the slot's ISO-style times are reformatted: the check-in keeps only
        // the hour ("h") and the check-out the hour with an AM/PM marker ("h aa"). Both go into
        // the micro_stay_slot string next to the check-in display date, and the check-in tab gets
        // the power-break icon.
        if (microStay) {
            String checkInTime = DateUtils.changeDateFormat(microStaySlot.getCheckInTime(),
                    "yyyy-MM-dd'T'HH:mm:ss", "h");
            String checkOutTime = DateUtils.changeDateFormat(microStaySlot.getCheckOutTime(),
                    "yyyy-MM-dd'T'HH:mm:ss", "h aa");
            setMicroStayCheckinText(ResourceUtils.getFormattedString(R.string.micro_stay_slot, checkInDate.getShowDate(), checkInTime, checkOutTime));
        } else {
            checkInText.setText(checkInDate.getShowDate());
        }
        checkOutText.setText(checkOutDate.getShowDate());
        earlyCheckInSwitch.setChecked(earlyCheckIn);
    }

    /**
     * Creates the room configuration page and its presenter. The navigator forwards room events to
     * the calendar presenter, and price and button state changes to this view. It must run after
     * presenter is created and after the footer views are found, since its callbacks touch both.
     */
    public final void initRoomConfig() {
        roomConfigView = new RoomConfigView(getContext());
        roomConfigPresenter = new RoomConfigPresenter(roomConfigView, new RoomConfigNavigator() {
            @Override
            public void onPrimaryAction() {
                presenter.hideProgress();
            }

            @Override
            public void track(GaDimensionMap map, String grpIdentifier, int propertyLevel) {
                presenter.trackGaEvent(map, grpIdentifier, propertyLevel);
            }

            @Override
            public void onCategoryViewUpdated(RoomCategoryViewVm roomCategoryViewVm, int roomNumber, int active) {
                presenter.updateRoomCategory(roomCategoryViewVm, roomNumber, active);
            }

            @Override
            public void setContinueEnabled(boolean isLoading) {
                setLoading(isLoading);
            }

            @Override
            public void reset() {
                presenter.clearSelection();
            }

            @Override
            public void showCategories(boolean isEnabled) {
                presenter.setSubmitEnabled(isEnabled);
            }

            @Override
            public void onCategorySelected(RoomCategorySelectionVm vm, int roomCategoryId, boolean isLoading,
                          boolean isCategoryAvailable) {
                showRoomCategoryPrice(vm, roomCategoryId, isLoading, isCategoryAvailable);
            }

            // The apply button and the footer are each shown or removed independently by the two
            // flags.
            @Override
            public void updateCategoryState(boolean isEnabled, boolean isFooterVisible) {
                applyButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
                footerContainer.setVisibility(isFooterVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onRoomsConfigChanged(RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
                presenter.showRoomsConfig(roomsConfig, selectedRoomCategoryVm);
            }

            @Override
            public void onSelectionConfirmed(SelectedRoomCategoryVm selectedRoomCategoryVm) {
                presenter.selectRoomCategory(selectedRoomCategoryVm);
            }
        });
        // The view and its presenter are wired both ways before the calendar presenter receives
        // the room presenter.
        roomConfigView.setPresenter((RoomConfigPresenter) roomConfigPresenter);
        presenter.showMessage(roomConfigPresenter);
    }

    /**
     * Rebuilds the tab headers to match the current page count. A tab's custom view is inflated
     * and tagged with its index only when it has none or its view has no tag, so repeated calls
     * reuse the views. Tab 0 shows the check-in, tab 1 the check-out (normal mode only), and the
     * last tab the guest count with the room count as its caption. In micro-stay mode tab 0 shows
     * the slot name and gets layout weight 2, so it takes twice the width of the guest tab.
     */
    public void setupTabs() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // The first child of the TabLayout holds one view per tab; its LinearLayout params carry
        // the weights set below. If it cannot be found, the weights are left alone.
        ViewGroup tabStrip = calendarTabs != null && calendarTabs.getChildCount() > 0 ? (ViewGroup)
                calendarTabs.getChildAt(0) : null;
        int tabCount = calendarTabs.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = calendarTabs.getTabAt(i);
            View view = tab.getCustomView();
            if (view == null || view.getTag() == null) {
                view = inflater.inflate(R.layout.calendar_tab_view, null);
                view.setTag(i);
                tab.setCustomView(view);
            }
            TextView descText = view.findViewById(R.id.tab_text_desc);
            float weight = 1f;
            if (i == 0) {
                checkInText = view.findViewById(R.id.tab_text_main);
                if (!microStay) {
                    descText.setText(this.getContext().getString(R.string.check_in_date));
                } else {
                    weight = 2f;
                    descText.setText(microStaySlot.getSlotName());
                }
            } else if (i == 1 && !microStay) {
                descText.setText(this.getContext().getString(R.string.check_out_date));
                checkOutText = view.findViewById(R.id.tab_text_main);
            } else {
                guestCountText = view.findViewById(R.id.tab_text_main);
                roomCountText = descText;
            }
            tab.setCustomView(view);
            if (tabStrip != null) {
                View tabView = tabStrip.getChildAt(i);
                LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) tabView
                        .getLayoutParams());
                layoutParams.weight = weight;
                tabView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Fixed order: inflate, create the presenter, clear the micro-stay state, bind views, build
     * both calendars with their day adapters, then the pager, room configuration, listeners,
     * gallery hide, tabs and toolbar. setupViewPager must come before setupTabs because the tabs
     * are created from the pager adapter.
     */
    public final void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.calendar_pager_layout, this, true);
        CalendarPagerNavigator viewCallback = new CalendarPagerNavigator((BaseActivity) getContext());
        presenter = new CalendarPagerPresenter(this, viewCallback);
        setupSlot(null);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.view_pager);
        calendarTabs = findViewById(R.id.calendar_tabs);
        applyButton = findViewById(R.id.apply);
        moreImagesLayout = findViewById(R.id.more_images_layout);
        slasherText = findViewById(R.id.category_actual_price);
        priceText = findViewById(R.id.tv_category_rate);
        discountText = findViewById(R.id.discount_tag);
        selectRoomButton = findViewById(R.id.select_room_button);
        earlyCheckInContainer = findViewById(R.id.early_check_in_container);
        needEarlyCheckInText = findViewById(R.id.need_early_checkin);
        earlyCheckInSwitch = findViewById(R.id.early_check_in_switch);
        pagerContainer = findViewById(R.id.pager_container);
        // Calendars are created with ids 1 and 2 and day adapters 0 and 1 from the presenter,
        // pairing check-in with 0 and check-out with 1.
        checkInCalendar = new b(getContext(), null, CalendarPickerView.SelectionMode
                .SINGLE, 1);
        checkInCalendar.n(presenter.getDayViewAdapter(0));
        checkInCalendar.o(false, ResourceUtils.getString(R.string.check_in_calendar));
        checkOutCalendar = new b(getContext(), null, CalendarPickerView.SelectionMode
                .SINGLE, 2);
        checkOutCalendar.n(presenter.getDayViewAdapter(1));
        checkOutCalendar.o(false, ResourceUtils.getString(R.string.check_out_calendar));
        priceProgressBar = findViewById(R.id.price_progress_bar);
        footerContainer = findViewById(R.id.footer_container);
        pricingContainer = findViewById(R.id.pricing_container);
        AppUtils2.setViewBackground(footerContainer, DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color
                .white), 0));
        earlyCheckInSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each switch change reaches the presenter, including the unchecking done
                        // by setHasEarlyCheckIn.
                        presenter.setCalendarEnabled(isChecked);
                    }
                });
        setupViewPager();
        initRoomConfig();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the toolbar title in step with the page before the presenter reacts to the
                // selection.
                setTitle(position);
                presenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        applyButton.setOnClickListener(this);
        selectRoomButton.setOnClickListener(this);
        earlyCheckInContainer.setOnClickListener(this);
        // Starts with the image gallery hidden.
        clearSelection();
        setupTabs();
        if (!TextUtils.isEmpty(actionText)) {
            applyButton.setText(actionText);
        }
        setupToolbar(0);
    }

    /**
     * Shows the toolbar with its navigation icon and the title for the given page, and routes
     * navigation clicks to getNavigateClickListener.
     */
    private void setupToolbar(int position) {
        toolbar.updateNavigationIcon(true);
        toolbar.setVisibility(VISIBLE);
        setTitle(position);
        toolbar.setNavigationClickListener(getNavigateClickListener());
    }

    private void setupSlot(MicroStaySlot microStaySlot) {
        this.microStaySlot = microStaySlot;
        this.microStay = (microStaySlot != null && !microStaySlot.isSlotNull());
    }

    /**
     * Creates a new adapter on each call, so a change of page count after a slot change takes
     * effect. The offscreen limit of 3 keeps every page attached while the user swipes.
     */
    public final void setupViewPager() {
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(AppUtils2.dpToPx(12.0f));
        viewPager.initScroller();
        viewPager.setScrollDurationFactor(1.25);
        pagerAdapter = new PageAdapter();
        viewPager.setAdapter(pagerAdapter);
        calendarTabs.setupWithViewPager(viewPager);
    }

    /**
     * Opens the sheet. With slideUp, the anchor's window position becomes the reveal origin; a 300
     * ms reveal runs from it and the pager slides up 200 px while fading in. For example, an
     * anchor at (40, 600) sized 200 by 48 gives the rectangle (40, 600, 240, 648). With no anchor
     * the rectangle is empty. Without slideUp the clip is dropped and the view is shown at once.
     */
    public final void showFooter(boolean slideUp, View anchor) {
        footerVisible = true;
        if (slideUp) {
            if (anchor != null) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
            } else {
                anchorRect.set(0, 0, 0, 0);
            }
            ViewAnimator.animateReveal(this, anchorRect, Gravity.TOP, 300, false);
            pagerContainer.setTranslationY(200f);
            pagerContainer.setAlpha(0f);
            pagerContainer.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setStartDelay(100)
                    .setDuration(200)
                    .setInterpolator(new DecelerateInterpolator());
        } else {
            ViewCompat.setClipBounds(this, null);

            this.setVisibility(View.VISIBLE);
        }
    }

    // Keeps the check-out calendar scrolled to the same position as the check-in calendar.
    public final void scheduleScrollRestore() {
        // Reads the first visible row and its pixel offset from the check-in list. With no
        // laid-out child there is no offset to copy, so nothing is scheduled.
        ListView currentView = checkInCalendar.h();
        if (currentView == null) {
            return;
        }
        int position = currentView.getFirstVisiblePosition();
        View firstChild = currentView.getChildAt(0);
        if (firstChild == null) {
            return;
        }
        int top = firstChild.getTop();
        // Posted to the check-out list's queue, so the position is applied after the pending
        // layout rather than mid-update.
        checkOutCalendar.h().post(() -> {
            restoreScrollPosition(position, top);
        });
    }

    /**
     * Does nothing until selectRoomButton is bound. Otherwise it enables the button and shows or
     * removes the slasher price and the price block together.
     */
    @Override
    public void setStickyEnabled(boolean isEnabled) {
        if (selectRoomButton != null) {
            selectRoomButton.setEnabled(isEnabled);
            slasherText.setVisibility(isEnabled ? VISIBLE : GONE);
            pricingContainer.setVisibility(isEnabled ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean isStickyShown() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onSearchClicked(int position, View anchor, SearchDate checkInDate, SearchDate checkOutDate, boolean earlyCheckIn) {
        setupTabs();
        int currentPos = Math.min(pagerAdapter.getCount() - 1, Math.max(0, position));
        viewPager.setCurrentItem(currentPos, false);
        if (!footerVisible) {
            showFooter(true, anchor);
        }
        calendarTabs.getTabAt(currentPos).getCustomView().setSelected(true);
        updateDates(checkInDate, checkOutDate, earlyCheckIn);
    }

    @Override
    public void onSlotSelected(SearchDate checkInDate, SearchDate checkOutDate, Date date,
                               int code, MicroStaySlot slot) {
        // Order matters: the slot sets microStay, which the new adapter and the tabs read, before
        // the calendars are reset and reselected.
        setupSlot(slot);
        setupViewPager();
        setupTabs();
        configureCalendars(checkInDate, checkOutDate, date, code);
        initCalendarSelection(checkInDate, checkOutDate);
    }

    @Override
    public void updateDates(SearchDate checkInDate, SearchDate checkOutDate, boolean earlyCheckIn,
                            boolean isHourlyTreatment) {
        // Besides the tab texts, gives the check-out calendar view both dates as a range. When
        // isHourlyTreatment is set it jumps to page 2.
        updateDates(checkInDate, checkOutDate, earlyCheckIn);
        ArrayList<Date> dates = new ArrayList<>();
        Date checkInTime = checkInDate.getTime();
        Date checkOutTime = checkOutDate.getTime();
        dates.add(checkInTime);
        dates.add(checkOutTime);
        CalendarPickerView calendar = checkOutCalendar.h();
        calendar.b0(checkInTime);
        calendar.a0(checkOutTime);
        calendar.M(dates, true);
        if (isHourlyTreatment) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void showErrors(List<String> imageUrls) {
        moreImagesLayout.setVisibility(VISIBLE);
        showImageGallery(imageUrls);
        TranslateAnimation translateAnimation = new TranslateAnimation(0f,
                0f, moreImagesLayout.getHeight(), 0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        translateAnimation.setDuration(300);

        translateAnimation.setFillAfter(true);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        moreImagesLayout.startAnimation(animationSet);
    }

    @Override
    public void clearSelection() {
        moreImagesLayout.setVisibility(GONE);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (applyButton != null) {
            applyButton.setEnabled(isLoading);
        }
    }

    /**
     * Empty body: the label comes from setActionText instead.
     */
    @Override
    public void setCtaText(String actionText) {
    }

    public HotelRoomSelectionView getCalendarPagerPresenter() {
        return presenter;
    }

    @Override
    public void setRoomCount(int roomCount) {
        // Always shows the provider's message for the count as a toast. When the count is 11 it
        // also moves to page 1.
        AppUtils2.showToast(new CalendarMessageProvider().getMessage(roomCount));
        if (roomCount == 11) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void setAvailableDates(List<Date> dates, Date selectedCheckOutDate) {
        if (checkOutCalendar == null) {
            return;
        }
        checkOutCalendar.q(dates, selectedCheckOutDate);
    }

    @Override
    public void showDates(SearchDate checkInDate, SearchDate checkOutDate, boolean earlyCheckIn,
                          boolean isRollback) {
        // Reapplies a chosen check-in. It updates the tab texts, puts the date alone on the
        // check-in view, and resets the check-out calendar's maximum range from that date. With
        // isRollback it moves to page 1. It then copies the scroll offset and fixes the check-out
        // range through setCheckInSelection, which moves an invalid check-out.
        updateDates(checkInDate, checkOutDate, earlyCheckIn);
        ArrayList<Date> dates = new ArrayList<>();
        Date date = checkInDate.getTime();
        dates.add(date);
        CalendarPickerView cpv1 = checkInCalendar.h();
        cpv1.D();
        cpv1.G();
        cpv1.F();
        cpv1.b0(date);
        cpv1.M(dates, true);
        checkOutCalendar.f(false);
        setMaxCheckoutRange(date);
        if (isRollback) {
            viewPager.setCurrentItem(1);
        }
        scheduleScrollRestore();
        setCheckInSelection(date, checkInDate, checkOutDate);
    }

    @Override
    public void onDateSelected(Date checkInDate, GuestDetails guestDetails) {
        checkInCalendar.l(checkInDate);
        setGuestDetails(guestDetails);
    }

    @Override
    public void setUnavailableDates(List<Date> dates, Date selectedCheckinDate) {
        if (checkInCalendar == null) {
            return;
        }
        checkInCalendar.q(dates, selectedCheckinDate);
    }

    @Override
    public void setGuestDetails(GuestDetails guestDetails) {
        String text = guestDetails.message;
        if (!StringUtils4.isEmpty(text)) {
            earlyCheckInContainer.setVisibility(VISIBLE);
            needEarlyCheckInText.setText(text);
            setHasEarlyCheckIn(guestDetails.enabled);
        } else {
            setHasEarlyCheckIn(false);
            earlyCheckInContainer.setVisibility(GONE);
        }
    }

    /**
     * Disabling also unchecks the switch, which notifies the presenter, and fades the row to half
     * opacity. Enabling restores full opacity but leaves the switch's checked state as it was.
     */
    private void setHasEarlyCheckIn(boolean hasEarlyCheckIn) {
        this.earlyCheckInEnabled = hasEarlyCheckIn;
        if (!hasEarlyCheckIn) {
            earlyCheckInSwitch.setChecked(false);
            earlyCheckInContainer.animate().alpha(0.5f);
            earlyCheckInContainer.setEnabled(false);
            earlyCheckInSwitch.setEnabled(false);
        } else {
            earlyCheckInContainer.animate().alpha(1f);
            earlyCheckInContainer.setEnabled(true);
            earlyCheckInSwitch.setEnabled(true);
        }
    }

    @Override
    public void refresh() {
        footerVisible = false;
        ViewAnimator.animateReveal(this, anchorRect, Gravity.TOP, 250, true);
        ViewAnimator.hideAfterDelay(this, 250);
    }

    private void setMaxCheckoutRange(Date date) {
        // Upper check-out bound is the given date plus the cached maximum number of days, passed
        // to the check-out calendar's l. If the cache returns 30, a check-in on day 1 gives day
        // 31.
        Date upperDate = DateUtils.addDays(date, CacheManager.getInstance().getMaxCheckoutDays());
        checkOutCalendar.l(upperDate);
    }

    private void setMicroStayCheckinText(String text) {
        DrawableTextSpan drawableTextSpan = new DrawableTextSpan();
        drawableTextSpan.configure(ResourceUtils.getString(R.string.icon_power_break),
                ContextCompat.getColorStateList(getContext(), R.color.calendar_tab_text_selector),
                AppUtils2.dpToPx(16.0f), 0, AppUtils2.dpToPx(4.0f), AppUtils2.dpToPx(4.0f));
        // Leading space is the anchor the icon span replaces, as in updateGuestsText. A new span
        // is built on each call.
        SpannableStringBuilder ssb = new SpannableStringBuilder(" " + text);
        ssb.setSpan(drawableTextSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        checkInText.setText(ssb);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply:
            case R.id.select_room_button:
                presenter.apply();
                LocalBroadcastManager.getInstance(getContext())
                        .sendBroadcast(new Intent("action_refresh_search_widget"));
                break;
            case R.id.early_check_in_container:
                if (earlyCheckInEnabled) {
                    earlyCheckInSwitch.toggle();
                }
                break;
            case R.id.close_gallery:
                hideImageGallery();
                break;
        }
    }

    @Override
    public void setActionText(String actionText) {
        this.actionText = actionText;
        if (applyButton != null) {
            applyButton.setText(actionText);
        }
    }

    public void setCloseBtnActionListener(CloseBtnActionListener listener) {
        this.closeBtnActionListener = listener;
    }

    @Override
    public void setRemoveFooterView(boolean isRemoved) {
        footerContainer.setVisibility(isRemoved ? GONE : VISIBLE);
    }

    public void setTitle(int position) {
        // Titles exist only for positions 0 to 2; any other position leaves the current title in
        // place.
        switch (position) {
            case 0:
                toolbar.setTitle(ResourceUtils.getString(R.string.select_checkin_date));
                break;
            case 1:
                toolbar.setTitle(ResourceUtils.getString(R.string.select_checkout_date));
                break;
            case 2:
                toolbar.setTitle(ResourceUtils.getString(R.string.select_room_guests));
                break;
        }
    }

    @Override
    public void setUpRoomsData(RoomsConfig roomsConfig) {
        int roomCount = roomsConfig.getRoomCount();
        updateGuestsText(roomsConfig.getAdultsCount(), roomsConfig.getChildrenCount());
        roomCountText.setText(ResourceUtils.getQuantityString(R.plurals.room_count_cap, roomCount, String.valueOf(roomCount)));
    }

    @Override
    public void setVisibility(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : GONE);
    }

    /**
     * Reverse of the showErrors animation: fades out and slides down by the layout's height over
     * 300 ms. The layer is set GONE only when the animation ends, so it stays drawn while it
     * moves.
     */
    public final void hideImageGallery() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, moreImagesLayout.getHeight());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
        alphaAnimation.setDuration(300);
        translateAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearSelection();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        moreImagesLayout.startAnimation(animationSet);
    }

    public String getScreenName() {
        return "Date & Guest Selector";
    }

    /**
     * Serves the calendar and room views held by the outer layout instead of creating new ones, so
     * each page object is the view itself.
     */
    public class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads microStay on each call, so the page count follows the flag; setupViewPager
            // installs a new adapter after a slot change.
            return microStay ? 2 : 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key object, so identity is enough to
            // match them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Micro-stay shifts the room page from position 2 to 1. A position outside the count
            // would leave view null for addView.
            View view = null;
            if (position == 0) {
                view = checkInCalendar.i();
            } else if (position == 1) {
                if (microStay) {
                    view = roomConfigView;
                } else {
                    view = checkOutCalendar.i();
                }
            } else if (position == 2) {
                view = roomConfigView;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view only; the calendars and room view stay in the outer fields and are
            // added again when the page is instantiated.
            container.removeView((View) object);
        }
    }

}
