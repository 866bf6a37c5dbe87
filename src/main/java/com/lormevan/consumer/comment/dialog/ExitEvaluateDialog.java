/*
 * Two-button dialog. The exit button runs the listener the caller supplies, unchanged. The
 * continue button posts a ClickDialogContinueEvent and closes the dialog.
 */
package com.lormevan.consumer.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.consumer.comment.R;
import com.lormevan.consumer.comment.ui.event.input.ClickDialogContinueEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ExitEvaluateDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private View.OnClickListener exitListener;

	public ExitEvaluateDialog(@NonNull Context context, View.OnClickListener exitListener) {
		super(context, R.style.Oyo_Dialog_Theme_No_Full);
		this.context = context;
		this.exitListener = exitListener;
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.dialog_exit_evaluate);
		// This class never dismisses itself on exit, so the supplied listener must close the
		// dialog or leave the screen.
		findViewById(R.id.btn_exit).setOnClickListener(exitListener);
		findViewById(R.id.btn_continue).setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Only the continue button is bound to this handler, so no view id check is needed.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		new ClickDialogContinueEvent().post();
		dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		NBSActionInstrumentation.onClickEventExit();
	}
}
