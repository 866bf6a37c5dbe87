/*
 * Three-choice dialog that maps the take, pick and cancel buttons to Actions values and sends them
 * to a single listener. It does not dismiss itself for any choice, not even cancel, so the
 * listener must close it.
 */
package com.lormevan.consumer.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.consumer.comment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 拍照提示框
 */
@NBSInstrumented
public class TakePhotoDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private OnClickListener listener;

	public TakePhotoDialog(@NonNull Context context, OnClickListener listener) {
		super(context, R.style.Oyo_Dialog_Theme_No_Full);
		this.context = context;
		this.listener = listener;
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.dialog_take_photo);
		findViewById(R.id.take_photo).setOnClickListener(this);
		findViewById(R.id.pick_photo).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// With a null listener, clicks are still tracked but trigger no action.
		if (listener != null) {
			// Ids are checked one by one; a view with any other id gets no callback.
			int id = v.getId();
			if (id == R.id.take_photo) {
				listener.onAction(Actions.TAKE);
			} else if (id == R.id.pick_photo) {
				listener.onAction(Actions.PICK);
			} else if (id == R.id.cancel) {
				listener.onAction(Actions.CANCEL);
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		NBSActionInstrumentation.onClickEventExit();
	}

	public interface OnClickListener {
		void onAction(Actions action);
	}

	/**
	 * Values delivered to OnClickListener.onAction, one for each button.
	 */
	public enum Actions {
		TAKE, PICK, CANCEL
	}
}
