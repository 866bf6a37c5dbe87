/*
 * A loading dialog with a progress bar and an optional message on a white rounded background drawn
 * by OyoColorDrawable. getInstance hands out one shared dialog built with the first context it is
 * given. dismiss clears that reference, so the next getInstance builds a new dialog. The setters
 * return the dialog so calls can be chained.
 */
package com.symerel.consumer.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormevan.hotel.bizlibrary.R;

public class OyoLoadingDialog extends Dialog {
    private Context context;
    private LinearLayout loadingView;
    private TextView messageView;
    private ProgressBar progressBar;
    private OyoColorDrawable background;
    /**
     * Shared reference behind getInstance; it is cleared in dismiss.
     */
    private static OyoLoadingDialog instance;

    public OyoLoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        background = new OyoColorDrawable();
        // Must come before the findViewById calls, since those views come from this layout.
        setContentView(R.layout.xloading_dialog);

        messageView = (TextView) findViewById(R.id.xframe_loading_message);
        progressBar = (ProgressBar) findViewById(R.id.xframe_loading_progressbar);
        loadingView = (LinearLayout) findViewById(R.id.xframe_loading_view);
        // The 15 is raw pixels, not dp.
        messageView.setPadding(15, 0, 0, 0);
        background.setColor(Color.WHITE);
        // setBackground exists from API 16, and older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            loadingView.setBackground(background);
        else loadingView.setBackgroundDrawable(background);
    }

    /**
     * Synchronized so two threads cannot both build a dialog; while an instance exists, the
     * context argument is ignored.
     */
    synchronized public static OyoLoadingDialog getInstance(Context context) {
        if (instance == null) {
            instance = new OyoLoadingDialog(context);
        }
        return instance;
    }

    public OyoLoadingDialog setMessage(String content) {
        // Null, empty or whitespace-only text hides the message, so "  " hides it and " a " shows
        // it untrimmed.
        if (content == null || content.trim().length() == 0) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(content);
        }
        return this;
    }

    /**
     * Only covers touches outside the dialog; the back key still cancels unless
     * configureCancel(false) is used.
     */
    public OyoLoadingDialog setOutsideTouchCancel(boolean cancel) {
        this.setCanceledOnTouchOutside(cancel);
        // Returns this dialog so calls can be chained.
        return this;
    }

    /**
     * Sets both outside-touch cancel and back-key cancel to the same value.
     */
    public OyoLoadingDialog configureCancel(boolean cancel) {
        this.setCanceledOnTouchOutside(cancel);
        this.setCancelable(cancel);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the shared reference on any dismiss, including dialogs made with the public
        // constructor.
        if (instance != null) instance = null;
    }
}
