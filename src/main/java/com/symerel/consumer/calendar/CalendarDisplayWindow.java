/*
 * Full-screen dialog that hosts a CalendarPagerLayoutNew for picking dates. Callers build it with
 * an Activity context, then call setData, setObservable and setAnchorRect before showCalendar,
 * which starts a type-1 selection on the pager and shows the dialog. When the pager closes it
 * calls the dismiss listener, and the dialog dismisses 300 ms later. The dialog's dismiss listener
 * then notifies the observable according to the interface it implements.
 */
package com.symerel.consumer.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.symerel.android.ui.calendar.CalendarRequest;

import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.api.model.SearchParams;

public class CalendarDisplayWindow extends Dialog {
	Object observable;
	CalendarPagerLayoutNew calendarPager;
	private Rect anchorRect;
	/**
	 * Delays dismissal so the pager's 250 ms closing animations can finish before the window goes
	 * away.
	 */
	DismissDialogListener dismissListener = () -> dismissDelayed();

	private Context context;

	public CalendarDisplayWindow(Context context) {
		super(context, R.style.Dialog_Fullscreen);
		this.context = context;
		setupWindow();
	}

	private void onDismiss(DialogInterface dialog) {
		if (observable != null) {
			// An observable that implements both interfaces is matched as ICalendarObservable
			// first, so only onCalendarDismissed fires.
			if (observable instanceof ICalendarObservable) {
				((ICalendarObservable) observable).onCalendarDismissed();
			} else if (observable instanceof IRoomObservable) {
				((IRoomObservable) observable).onRoomDismissed();
			}
		}
	}

	private void dismissDelayed() {
		// new Handler() binds to the calling thread's Looper, so dismissDelayed must run on a
		// thread that has one, normally the UI thread.
		new Handler().postDelayed(() -> {
			dismissNow();
		}, 300);
	}

	private void dismissNow() {
		dismiss();
	}

	@SuppressWarnings("deprecation")
	void setupWindow() {
		setCanceledOnTouchOutside(true);
		setCancelable(true);

		calendarPager = new CalendarPagerLayoutNew(context);
		calendarPager.setDismissDialogListener(dismissListener);
		setContentView(calendarPager);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The cast needs an Activity context; any other Context throws ClassCastException here.
		params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		params.gravity = Gravity.BOTTOM;

		getWindow().setAttributes(params);

		// setLayout replaces the width set just above, so the window fills the screen in both
		// directions.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		setOnDismissListener((DialogInterface dialog) -> {
			onDismiss(dialog);
		});
	}

	public void setAnchorRect(Rect anchorRect) {
		this.anchorRect = anchorRect;
	}

	public void setData(CalendarRequest request) {
		calendarPager.setData(request);
	}

	public void setData(SearchParams searchParams) {
		calendarPager.setData(searchParams);
	}

	public <T> void setObservable(T observable) {
		this.observable = observable;
		// Any object is kept for the dismiss callbacks, but only an ICalendarObservable is
		// forwarded to receive date-range results.
		if ((observable instanceof ICalendarObservable)) {
			calendarPager.setCalendarObservable((ICalendarObservable) observable);
		}
	}

	public void showCalendar() {
		calendarPager.applySelection(1, anchorRect);
		show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// After dismiss the window no longer holds a pager, so the next showing needs a new
		// window.
		calendarPager = null;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
