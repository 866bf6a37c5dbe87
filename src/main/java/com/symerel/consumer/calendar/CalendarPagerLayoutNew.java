/*
 * Date-range picker view built around two calendar widgets, one in single-selection mode for
 * check-in and one in range mode for check-out. setData must come first: it stores the working
 * check-in and check-out dates and builds the views on first use. applySelection then marks those
 * dates, reveals the view and resets the selection state. Taps move selectStatus from NONE to
 * CHECK_IN_STATUS to CHECK_OUT_STATUS. A valid range goes to the ICalendarObservable, and
 * closeCalendar animates the view out and calls the DismissDialogListener.
 */
package com.symerel.consumer.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import androidx.core.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevan.consumer.api.model.SearchDate;
import cn.symerel.android.ui.calendar.CalendarRequest;
import cn.symerel.android.utils.CalendarUtil;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.api.model.SearchParams;
import com.symerel.consumer.lib.StayCountPopupWindow;
import com.symerel.consumer.ui.animation.RevealTransition;
import com.symerel.consumer.utils.Utils;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.OyoCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@NBSInstrumented
public class CalendarPagerLayoutNew extends FrameLayout implements View.OnClickListener {

	private OyoCalendar checkInCalendar;
	private OyoCalendar checkOutCalendar;
	StayCountPopupWindow stayCountPopup;
	CalendarPickerView.StayViewListener stayViewListener = (v, pos) -> onStayViewClick(v, pos);
	OyoCalendar.CloseDialogListener closeDialogListener = () -> onCalendarClosed();
	DismissDialogListener dismissListener;
	/**
	 * Working dates assigned by setData and changed in place through setDate as the user selects.
	 * applySelection and the selection handler read them directly, so setData must run before
	 * either.
	 */
	private SearchDate checkInDate;
	private SearchDate checkOutDate;

	enum SelectStatus {
		NONE,
		CHECK_IN_STATUS,
		CHECK_OUT_STATUS,
	}

	/**
	 * Reset to NONE by every applySelection, so the first tap afterwards becomes the check-in
	 * date.
	 */
	SelectStatus selectStatus = SelectStatus.NONE;
	private FrameLayout customContainer;
	private View customView;

	private ICalendarObservable calendarObservable;
	private TextView toastView;
	/**
	 * True from reveal until closeCalendar; applySelection reveals only while it is false, so
	 * repeated calls animate once.
	 */
	private boolean revealed;

	public CalendarPagerLayoutNew(Context context) {
		super(context);
	}

	@Override
	public void onClick(View v) {
	}

	private void onStayViewClick(View view, int[] pos) {
		// The stay-count popup appears only after a check-out date has been accepted, since the
		// count needs both dates.
		if (selectStatus == SelectStatus.CHECK_OUT_STATUS) {
			showStayCount(String.valueOf(getDifferTime()), view);
		}
	}

	private void setupCalendar(OyoCalendar oc) {
		oc.a(closeDialogListener);
		oc.d().setStayViewListener(stayViewListener);
		oc.a(new CalendarPickerView.OnDateSelectedListener() {
			@Override
			public boolean c(Date date) {
				return true;
			}

			@Override
			public void a(Date selectedDate) {
				// The first tap after a reset is always taken as check-in.
				if (selectStatus == SelectStatus.NONE) {
					selectStatus = SelectStatus.CHECK_IN_STATUS;
					dismissStayCountPopup();
				} else if (selectStatus == SelectStatus.CHECK_IN_STATUS) {
					// Date.compareTo returns -1 for an earlier date, so a tap before the current
					// check-in keeps CHECK_IN_STATUS and becomes the new check-in date below.
					if (selectedDate.compareTo(checkInDate.getTime()) == -1) {
						selectStatus = SelectStatus.CHECK_IN_STATUS;
					} else {
						Calendar cal = Calendar.getInstance();
						cal.setTime(selectedDate);
						int result = CalendarUtil.daysBetween(checkInDate.getCalendar(), cal);
						// If daysBetween puts the date less than one day after check-in, a warning
						// shows and the method returns before onDateSelected, leaving state and
						// dates unchanged.
						if (result < 1) {
							Utils.showToast(getContext().getString(R.string.msg_check_out_before_check_in));
							return;
						}
						selectStatus = SelectStatus.CHECK_OUT_STATUS;
					}
					dismissStayCountPopup();
				} else if (selectStatus == SelectStatus.CHECK_OUT_STATUS) {
					// Once check-out is chosen, further taps are ignored until applySelection
					// resets the state.
					return;
				}
				onDateSelected(selectedDate);
			}

			@Override
			public void b(Date date) {
			}
		});
	}


	private void showToast(CharSequence text) {
		if (toastView == null) {
			toastView = new TextView(getContext());
		}
		// The one TextView is reused, so its style and text are reapplied on every call.
		toastView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.toast_bg));
		toastView.setTextColor(Color.parseColor("#ffffff"));
		toastView.setTextSize(14);
		toastView.setPadding(Utils.dpToPx(26), Utils.dpToPx(15), Utils.dpToPx(26), Utils.dpToPx(15));
		toastView.setText(text);
		Utils.showViewToast(true, toastView);
	}

	private void showStayCount(String date, View view) {
		// Created lazily, and created again after dismissStayCountPopup clears it.
		if (stayCountPopup == null) {
			stayCountPopup = new StayCountPopupWindow(getContext(), R.layout.stay_count_layout);
		}
		stayCountPopup.setStayCount(date);
		stayCountPopup.show(this, checkOutCalendar.c(), checkOutCalendar.d(), view);
	}

	private void onDateSelected(Date d) {
		if (selectStatus == SelectStatus.CHECK_IN_STATUS) {
			setCheckInData(d);
			showToast(getContext().getString(R.string.select_checkout_time));
		} else {
			// Reached only in CHECK_OUT_STATUS. The check-out date is stored, and updateDateRange
			// receives the check-in date because the state is not NONE. The check-out calendar
			// then gets both dates in order before the range is validated.
			checkInCalendar.d().b();
			checkOutCalendar.a(false);
			checkOutDate.setDate(d);
			updateDateRange();
			ArrayList<Date> datelPrepare = new ArrayList<Date>();
			datelPrepare.add(checkInDate.getTime());
			datelPrepare.add(d);
			checkOutCalendar.d().a(datelPrepare, true);

			if (selectStatus == SelectStatus.CHECK_OUT_STATUS) {
				validateSelection();
			}
		}
	}

	/**
	 * Keeps the rectangle the reveal started from, so closeCalendar can animate back toward the
	 * same area.
	 */
	private Rect revealRect = new Rect();

	private void reveal(boolean reveal, Rect originRect) {
		revealed = true;
		if (reveal) {
			if (originRect != null) {
				// The coordinates are copied, so later changes to the caller's Rect do not affect
				// the closing animation.
				revealRect.set(originRect.left, originRect.top, originRect.right, originRect.bottom);
			} else {
				revealRect.set(0, 0, 0, 0);
			}
			RevealTransition.animateReveal(this, revealRect,
					Gravity.TOP, 300, false);
		} else {
			// Without an origin the view is shown at once, with any clip bounds removed, instead
			// of animating.
			ViewCompat.setClipBounds(this, null);
			setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.calendar_pager_layout_new, this, true);

		checkInCalendar = new OyoCalendar(getContext(), null, CalendarPickerView.SelectionMode.SINGLE);
		setupCalendar(checkInCalendar);
		checkInCalendar.a(true, getContext().getString(R.string.calendar_dialog_title));
		checkOutCalendar = new OyoCalendar(getContext(), null, CalendarPickerView.SelectionMode.RANGE);
		setupCalendar(checkOutCalendar);
		checkOutCalendar.a(true, getContext().getString(R.string.calendar_dialog_title));


		customContainer = (FrameLayout) findViewById(R.id.calendar_customized_container);
		customView = checkOutCalendar.c();
		FrameLayout.LayoutParams fullParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		int scrennHeight = Utils.getScreenHeight(getContext());
		// The calendar starts a sixth of the screen height from the top; on a 1920-pixel-tall
		// screen that is 320 pixels.
		fullParam.topMargin = scrennHeight / 6;
		customContainer.addView(customView, fullParam);
	}

	// 日历布局中的初始化策略
	private void ensureInitialized() {
		// customContainer is assigned only in initViews, so while it is null the views have not
		// been inflated yet.
		if (customContainer == null) {
			initViews();
		}
	}

	// 初始默认进入的日程日历和入住时间日历的设定逻辑
	private void updateDateRange() {
		Calendar maxDate = Calendar.getInstance(Locale.getDefault());
		// Setting the day of month one lower relies on Calendar leniency: on the 1st, the value 0
		// resolves to the last day of the previous month. For example, at 05:30 on the 10th the
		// result is the 8th, and at 07:00 it is the 9th.
		maxDate.set(Calendar.DAY_OF_MONTH, maxDate.get(Calendar.DAY_OF_MONTH) - 1);
		// 早上6:00之前默认看前一天
		if (maxDate.get(Calendar.HOUR_OF_DAY) < 6) {
			maxDate.add(Calendar.DAY_OF_MONTH, -1);
		}
		checkOutCalendar.a(maxDate);
		// Before any tap the check-out calendar gets the no-argument call; after a tap the
		// check-in date is passed.
		if (selectStatus == SelectStatus.NONE) {
			checkOutCalendar.a();
		} else {
			checkOutCalendar.a(checkInDate.getTime());
		}
	}


	private void validateSelection() {
		if (checkInDate == null) {
			Utils.showToast(getContext().getString(R.string.msg_empty_check_in));
		} else if (checkOutDate == null) {
			Utils.showToast(getContext().getString(R.string.msg_empty_check_out));
		} else {
			int result = CalendarUtil.daysBetween(checkInDate.getCalendar(), checkOutDate.getCalendar());
			// On a range of at least one day the observable is notified first, then closing waits
			// 500 ms.
			if (result >= 1) {
				if (calendarObservable != null) {
					calendarObservable.onDateRangeSelected(checkInDate, checkOutDate);
				}
				postDelayed(() -> {
					dismissAfterSubmit();
				}, 500);
			} else {
				Utils.showToast(getContext().getString(R.string.msg_check_out_before_check_in));
			}
		}
	}

	private void onCalendarClosed() {
		closeCalendar();
	}

	private int getDifferTime() {
		// Counts from the getDate values of both dates using the yyyy-MM-dd pattern, so both dates
		// must already be set.
		return CalendarUtil.daysBetween(checkInDate.getDate(), checkOutDate.getDate(), "yyyy-MM-dd");
	}

	private void dismissAfterSubmit() {
		closeCalendar();
	}

	// 设置在明确知道当前打开是需要设定入住时间的前提下
	private void setCheckInData(Date date) {
		// updateDateRange runs after setDate, so it passes the new check-in date; both calendars
		// then receive a one-date list holding just that date.
		checkInCalendar.a(false);

		checkInDate.setDate(date);
		updateDateRange();

		checkOutCalendar.a(false);
		ArrayList<Date> datelPrepare = new ArrayList<>();
		datelPrepare.add(date);
		checkInCalendar.d().a(datelPrepare, true);
		checkOutCalendar.d().a(datelPrepare, true);
	}

	private void setCheckInDate(ArrayList<Date> datelPrepare){
		checkInCalendar.d().a(datelPrepare, true);
		// The first visible position is read right after the dates are handed over. The posted
		// runnable scrolls back to it on a later pass of the message queue, so the list stays
		// where it was, with a fixed top offset.
		final int firstPosition = checkInCalendar.d().getFirstVisiblePosition();
		checkInCalendar.d().post(new Runnable() {
			@Override
			@SuppressLint("NewApi")
			public void run() {
				checkInCalendar.d().setSelectionFromTop(firstPosition, 33);
			}
		});
	}

	private void setCheckoutDate(ArrayList<Date> datelPrepare){
		checkOutCalendar.d().a(datelPrepare, true);
		final int firstPosition = checkOutCalendar.d().getFirstVisiblePosition();
		checkOutCalendar.d().post(new Runnable() {
			@Override
			@SuppressLint("NewApi")
			public void run() {
				checkOutCalendar.d().setSelectionFromTop(firstPosition, 33);
			}
		});
	}

	public void closeCalendar() {
		// Cleared first so that the next applySelection reveals the view again.
		revealed = false;
		// Both animations run for 250 ms, less than the 300 ms the window waits after
		// dismissListener fires.
		RevealTransition.animateReveal(this, revealRect, Gravity.TOP, 250, true);
		RevealTransition.animateHide(this, 250);
		dismissStayCountPopup();
		checkOutCalendar.b();
		if (dismissListener != null) {
			dismissListener.dismissDialog();
		}
	}

	public void applySelection(int selectType, Rect originRect) {
		ensureInitialized();

		ArrayList<Date> datelPrepare = new ArrayList<Date>();
		// Type 1 marks the check-in date on the check-in calendar, then appends the check-out date
		// to the same list for the check-out calendar. Type 2 updates only the check-out calendar.
		// Any other value marks nothing and shows no prompt.
		if (1 == selectType) {
			datelPrepare.add(checkInDate.getTime());
			setCheckInDate(datelPrepare);
			datelPrepare.add(checkOutDate.getTime());
			setCheckoutDate(datelPrepare);
			showToast(getContext().getString(R.string.select_calendar_prompt));
		} else if (2 == selectType) {
			datelPrepare.add(checkInDate.getTime());
			datelPrepare.add(checkOutDate.getTime());
			setCheckoutDate(datelPrepare);
			showToast(getContext().getString(R.string.select_calendar_prompt));
		}

		if (!revealed) {
			// reveal is passed true only when there is an origin rectangle; a null origin shows
			// the view without animation.
			reveal(originRect == null ? false : true, originRect);
		}
		selectStatus = SelectStatus.NONE;
		updateDateRange();
	}

	void dismissStayCountPopup() {
		if (stayCountPopup != null) {
			stayCountPopup.dismiss();
			// Nulling the field makes the next showStayCount build a fresh popup.
			stayCountPopup = null;
		}
	}

	public void setCalendarObservable(ICalendarObservable calendarObservable) {
		this.calendarObservable = calendarObservable;
	}

	public void setData(CalendarRequest request) {
		checkInDate = request.checkIn.copy();
		checkOutDate = request.checkOut.copy();
		// The dates are stored before ensureInitialized. Both overloads then run the same steps,
		// handing the check-out calendar an empty date list.
		ensureInitialized();
		checkInCalendar.a(true);
		checkOutCalendar.a(false);
		ArrayList<Date> dates = new ArrayList<Date>();
		checkOutCalendar.d().a(dates, true);
	}

	public void setData(SearchParams searchParams) {
		checkInDate = searchParams.getCheckInDate().copy();
		checkOutDate = searchParams.getCheckOutDate().copy();
		ensureInitialized();
		checkInCalendar.a(true);
		checkOutCalendar.a(false);
		ArrayList<Date> dates = new ArrayList<Date>();
		checkOutCalendar.d().a(dates, true);
	}

	public void setDismissDialogListener(DismissDialogListener dismissListener) {
		this.dismissListener = dismissListener;
	}
}
