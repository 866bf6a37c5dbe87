/*
 * A progress dialog that loads its layout and message view when constructed. On show, it stays
 * hidden if its context is a BaseActivity that is finishing or destroyed, and it collapses the
 * message line when that line has no text.
 */
package com.symerel.consumer.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.activity.BaseActivity;
import unnamed.BaseDialog;

public class OyoProgressDialog extends BaseDialog {

	private TextView messageView;

	private final Context mContext;

	public OyoProgressDialog(Context context) {
		this(context,0);
	}

	public OyoProgressDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		initView();
	}

	private void initView() {
		setContentView(R.layout.progress_dialog_layout);
		messageView = (TextView) findViewById(R.id.progress_msg);
	}

	@Override public void show() {
		if (mContext instanceof BaseActivity && ((BaseActivity) mContext).isFinishingOrDestroyed()) {
			return;
		}
		// An empty message is set to GONE so it leaves no blank space in the dialog.
		if (TextUtils.isEmpty(messageView.getText())) {
			messageView.setVisibility(View.GONE);
		}
		super.show();
	}
}
