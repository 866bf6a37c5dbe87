/*
 * Shows a bottom-anchored rating prompt for a stay that the user cannot dismiss with back or
 * outside touches. Callers construct it, then call setEvaluateInfo before showing it, because both
 * listeners read the order, hotel and date fields that call fills. Choosing a star count opens
 * EvaluateActivity with those fields and dismisses the dialog. Tapping close dismisses it, posts a
 * close event, and on the detail page also posts a bus message.
 */
package com.lormevan.consumer.comment.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.symerel.android.core.AppContext;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lormevan.consumer.comment.R;
import com.lormevan.consumer.comment.activity.EvaluateActivity;
import com.lormevan.consumer.comment.ui.event.input.ClickDialogCloseEvent;
import com.lormevan.hotels.widgets.AnimStarBar;
import com.lormevan.hotels.widgets.OnAnimStarChangeListener;
import com.lormevan.hotels.widgets.dialog.DialogView;
import com.symerel.consumer.msg.MsgEvent;
import com.symerel.consumer.msg.RxBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EvaluateDialog extends DialogView {

	private View closeView;
	private TextView gradeText, hotelNameText, dateText;

	// true - 详情页 false - 首页
	private boolean fromDetailPage;

	private int orderId;
	private int hotelId;
	private String hotelName;
	private String dateRange;

	public EvaluateDialog(Context context) {
		super(context, R.style.DialogThemeDefault, R.layout.layout_evaluate_dialog);
		initViews();
	}

	private void initViews() {
		// With back and outside taps blocked, the dialog can only end through the close view or a
		// star choice.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		View view = getContentView();
		closeView = view.findViewById(R.id.v_close);
		gradeText = (TextView) view.findViewById(R.id.txtGradeInfo);
		hotelNameText = (TextView) view.findViewById(R.id.txtHotelName);
		dateText = (TextView) view.findViewById(R.id.txtDate);
		AnimStarBar starBar = (AnimStarBar) view.findViewById(R.id.view_starBar);

		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				dismiss();
				// Only the detail-page path also notifies RxBus subscribers listening for this
				// message string.
				if (fromDetailPage) {
					new ClickDialogCloseEvent("详情页评价弹窗").post();
					RxBus.getInstance().post(new MsgEvent("hotel_detail_update_booking_status"));
				} else {
					new ClickDialogCloseEvent("首页评价弹窗").post();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		starBar.setOnStarChangeListener(new OnAnimStarChangeListener() {
			@Override
			public void onStarChange(int starCount) {
				// The source argument is 2 for the detail page and 1 for the home page. The fields
				// are read at tap time, so they reflect the latest setEvaluateInfo call.
				EvaluateActivity.Companion.start(AppContext.Companion.getContext(), fromDetailPage ? 2 : 1,
						starCount, orderId, hotelId, hotelName, dateRange);
				dismiss();
			}
		});

		setAnimationStyle(R.style.BottomToTopAnim);
		setGravity(Gravity.BOTTOM);
	}

	public EvaluateDialog setEvaluateInfo(boolean which, int id, int hotelId, String name,
			String date) {
		this.fromDetailPage = which;
		this.orderId = id;
		this.hotelId = hotelId;
		hotelName = name;
		dateRange = date;
		if (which) {
			gradeText.setText("上次入住尚未评价，评价后再下单吧！");
		} else {
			gradeText.setText("请对本次入住体验打分");
			// On the home page the close view is hidden, so choosing a star becomes the only way
			// out.
			closeView.setVisibility(View.GONE);
		}
		hotelNameText.setText(name);
		// date must not be null. For the pattern "yyyy-MM-dd - yyyy-MM-dd", removing spaces leaves
		// 21 characters. Every hyphen then becomes a dot, characters 0–9 hold the first date,
		// index 10 is the joining dot, and 11–20 hold the second date. Any other length keeps
		// dateRange as the raw text, spaces included.
		String s = date.replace(" ", "");
		// "yyyy-MM-dd-yyyy-MM-dd" is shown as "yyyy.MM.dd - yyyy.MM.dd"
		if (s.length() == 21) {
			s = s.replace("-", ".");
			dateRange = s.substring(0, 10) + " - " + s.substring(11, 21);
		}
		dateText.setText(dateRange);
		return this;
	}
}
