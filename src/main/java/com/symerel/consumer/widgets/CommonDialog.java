package com.symerel.consumer.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A message dialog with an optional title and up to two buttons; a button shows once its text or
 * listener is set (with the platform's OK or Cancel text by default), and a tap runs its listener
 * (the dialog stays open unless the listener dismisses it).
 */
public class CommonDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeButton;
    private final TextView positiveButton;

    public CommonDialog(Context context) {
        super(context);
        int padding = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(0, padding / 2, 0, padding);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negativeButton = newButton(context, buttons, android.R.string.cancel);
        positiveButton = newButton(context, buttons, android.R.string.ok);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private TextView newButton(Context context, LinearLayout parent, int defaultText) {
        TextView button = new TextView(context);
        button.setText(defaultText);
        button.setPadding(dp(12), dp(8), dp(12), dp(8));
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setVisibility(View.GONE);
        parent.addView(button);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setMessageColor(int colorRes) {
        messageView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** The message's text size, in sp. */
    public void setTextSize(float sizeSp) {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setPositiveText(CharSequence text) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeText(CharSequence text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setOnPositiveClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setOnNegativeClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
    }
}
