/*
 * Hosts booking modification. init reads the invoice number from the intent and finishes at once
 * if it is empty. Otherwise it builds the presenter from an interactor and a BookingActivityView,
 * starts it and binds the calendar pager presenter to it. It then subscribes, through
 * addDisposable, to room-date, check-in, check-out and confirm-modification streams and shows
 * BookingModificationFragment. Calendar visibility follows the loading flag, and back closes the
 * calendar before leaving the screen.
 */
package com.lormevan.consumer.booking.ui;

import android.os.Bundle;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.booking.presenter.BookingModificationPresenterImpl;
import com.lormevan.consumer.calendar.ui.CalendarPagerLayout;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;

import unnamed.RoomSearchState;
import unnamed.BookingModificationInteractor;
import unnamed.BookingActivityView;
import unnamed.BookingModificationPresenter;
import unnamed.DateHolder;
import unnamed.BaseFragment;
import unnamed.StringUtils;
import unnamed.HotelRoomSelectionView;
import unnamed.TransactionView;
import unnamed.DataObserver;
import unnamed.AppUtils;
import unnamed.BookingModificationDetailsFragment;
import unnamed.WidgetPayload2;

public class BookingModificationActivity extends BaseActivity implements TransactionView {
    /**
     * Stays null when init finishes early, and so does the calendar presenter.
     */
    public BookingModificationPresenter presenter;
    public HotelRoomSelectionView calendarPresenter;
    public CalendarPagerLayout calendarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_modification);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the early-finish path, where initCalendar never runs.
        if (calendarPresenter != null) {
            calendarPresenter.stop();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getPresenter() {
        // Returns the presenter cast to whatever type the caller expects; a mismatch fails at the
        // caller's assignment.
        return (T) presenter;
    }

    @Override
    public void setLoading(final boolean loading) {
        // setLoading(false) tells the presenter that editing started and hides the calendar;
        // setLoading(true) shows it.
        if (!loading) {
            presenter.onEditStarted();
        }
        calendarPresenter.setVisible(loading);
    }

    @Override
    public void showItem(final int fieldIndex, final RoomSearchState roomSearch) {
        calendarPresenter.showCheckInPicker(roomSearch);
        calendarPresenter.setLoading(true);
        View view = null;
        // Index 0 maps to the check-in field, 1 to check-out and 2 to the room and guest layout;
        // any other index passes a null view.
        if (fieldIndex == 0) {
            view = findViewById(R.id.ll_checkIn);
        } else if (fieldIndex == 1) {
            view = findViewById(R.id.ll_checkout);
        } else if (fieldIndex == 2) {
            view = findViewById(R.id.hotel_room_guest_layout);
        }
        calendarPresenter.onRoomClick(0, fieldIndex, view);
    }

    @Override
    public void onFragmentReady(final BaseFragment fragment) {
        replaceFragmentSlideUp(fragment, R.id.fragment_container, true, null);
    }

    @Override
    public void onRetry() {
        AppUtils.showToastRes(R.string.error_occurred);
        finish();
    }

    public final void init() {
        final Booking booking = new Booking();
        booking.invoiceNumber = getIntent().getStringExtra("invoice_number");
        // Without an invoice number nothing else is built, which is why onDestroy has to handle a
        // missing calendar presenter.
        if (StringUtils.isEmpty(booking.invoiceNumber)) {
            finish();
            return;
        }
        final BookingModificationInteractor repository = new BookingModificationInteractor();
        final BookingActivityView view = new BookingActivityView(this);
        presenter = new BookingModificationPresenterImpl(this, repository, view);
        // -1 is the fallback when the intent carries no calendar page.
        presenter.onBookingSelected(booking, getIntent().getIntExtra("open_calendar_page", -1));
        presenter.start();
        initCalendar();
        // Subscribed after initCalendar, so calendarPresenter exists when room-date updates
        // arrive.
        addDisposable(presenter.getRoomDateUpdates().subscribeWith(new DataObserver<RoomDateVm>() {
            @Override
            public void onNext(final RoomDateVm roomDate) {
                calendarPresenter.updateRoomDate(roomDate);
            }
        }));
        observeDates();
        replaceFragment(new BookingModificationFragment(), R.id.fragment_container);
        // Each confirm-modification emission slides a new details fragment into the container; the
        // payload itself is not read.
        addDisposable(presenter.getConfirmModificationData().subscribeWith(new DataObserver<WidgetPayload2>() {
            @Override
            public void onNext(final WidgetPayload2 details) {
                onFragmentReady(new BookingModificationDetailsFragment());
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // A fragment in the container takes the back press first. Otherwise a visible calendar is
        // closed through setLoading(false), and only then does back leave the activity.
        if (findFragmentById(R.id.fragment_container) != null) {
            super.onBackPressed();
        } else if (calendarView.getVisibility() == View.VISIBLE) {
            setLoading(false);
        } else {
            super.onBackPressed();
        }
    }

    public final void initCalendar() {
        calendarView = findViewById(R.id.calendar_view);
        calendarPresenter = calendarView.getCalendarPagerPresenter();
        presenter.bindView(calendarPresenter);
    }

    public final void observeDates() {
        addDisposable(presenter.subscribeCheckInDates(new DataObserver<DateHolder>() {
            @Override
            public void onNext(final DateHolder dates) {
                // Field index 0 receives check-in dates and 1 receives check-out dates, matching
                // the indexes used in showItem.
                calendarPresenter.showSelectedDates(0, dates.dates, dates.date);
            }
        }));

        addDisposable(presenter.subscribeCheckOutDates(new DataObserver<DateHolder>() {
            @Override
            public void onNext(final DateHolder dates) {
                calendarPresenter.showSelectedDates(1, dates.dates, dates.date);
            }
        }));
    }

    @Override
    public String getSource() {
        // The fixed source label reported for this screen.
        return "Booking Modification";
    }
}
