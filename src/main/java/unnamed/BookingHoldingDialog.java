/*
 * Shows a dialog with no dimming whose progress button runs toward 99 over the given loading time.
 * It then switches to indeterminate mode and tells the listener to continue, unless the user has
 * already cancelled. Cancelling by the cancel view or by back press calls onCancel and sets the
 * cancelled flag, which blocks the later continue. Once continue has fired, the cancel view is
 * hidden and back no longer reports a cancel. Dismissal drops the listener, so later callbacks
 * reach no one.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.lib.MorphButton;
import com.lormevan.consumer.ui.view.OyoTextView;

public class BookingHoldingDialog extends BaseDialog implements View.OnClickListener {

    public BookingHoldingListener listener;
    public MorphButton progressBar;
    public OyoTextView completeText;
    public View cancelView;
    /**
     * completed is set only after onContinue has fired. cancelled is set by either cancel path and
     * is checked before continuing.
     */
    public boolean completed = false;
    public boolean cancelled;

    public BookingHoldingDialog(Context context, BookingHoldingListener listener, int loadingTime) {
        // Delegates with fullScreen false, which selects the non-full dialog theme.
        this(context, false, listener, loadingTime);
    }

    /**
     * Runs from the constructor right after super. setContentView must come before the
     * findViewById calls, or they return null.
     */
    public final void init(Context context, BookingHoldingListener listener, int loadingTime) {
        cancelled = false;
        this.listener = listener;

        setContentView(R.layout.booking_holding_dialog);
        setWindowAnimation(R.style.DialogFadeInOutAnimation);

        // No dimming behind the dialog.
        getWindow().setDimAmount(0f);

        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException here.
        AppUtils2.hideSoftKeyboard((BaseActivity) context);

        progressBar = (MorphButton) findViewById(R.id.dl_progress_bar);
        completeText = (OyoTextView) findViewById(R.id.dl_complete_text);

        cancelView = findViewById(R.id.btn_animation_cancel_view);
        cancelView.setOnClickListener(this);

        // Starts the determinate run toward 99 with loadingTime as its duration;
        // onProgressFinished below handles what follows.
        progressBar.setDeterminateAnimationDuration(loadingTime);
        progressBar.setProgress(99);

        // A zero loading time hides the cancel view, so only a back press can cancel.
        if (loadingTime == 0) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
        }

        MorphButton.MorphStateListener morphListener = new MorphButton.MorphStateListener() {
            @Override
            public void onProgressFinished() {
                // Switches to an indeterminate spinner at 50 while the booking continues.
                progressBar.setIndeterminateProgressMode(true);
                progressBar.setProgress(50);

                // Skipped after a cancel, or after a dismiss has nulled the listener.
                if (BookingHoldingDialog.this.listener != null && !cancelled) {
                    BookingHoldingDialog.this.listener.onContinue();
                    completed = true;
                    // Hiding the view and clearing its click listener stop a cancel from arriving
                    // after continue.
                    cancelView.setVisibility(View.GONE);
                    cancelView.setOnClickListener(null);
                }
            }

            @Override
            public void onReset() {
                // Stops the running animator and its update listeners first, so stale updates
                // can't overwrite the reset to 0.
                if (progressBar.progressAnimator != null) {
                    progressBar.progressAnimator.removeAllUpdateListeners();
                    progressBar.progressAnimator.cancel();
                }
                progressBar.setIndeterminateProgressMode(false);
                progressBar.setProgress(0);
            }

            @Override
            public void onStopped() {
                progressBar.setIndeterminateProgressMode(false);
            }

            @Override
            public void onComplete() {
                progressBar.setIndeterminateProgressMode(false);
            }
        };
        progressBar.setMorphStateListener(morphListener);

        setOnDismissListener(di -> onDismiss(di));
    }

    private void onDismiss(DialogInterface di) {
        listener = null;
    }

    public BookingHoldingDialog(Context context, boolean fullScreen, BookingHoldingListener listener, int loadingTime) {
        super(context, fullScreen ? R.style.Oyo_Dialog_Theme : R.style.Oyo_Dialog_Theme_No_Full);
        init(context, listener, loadingTime);
    }

    @Override
    public void onBackPressed() {
        // Back press counts as a cancel only before continue; afterwards it just closes the
        // dialog.
        if (listener != null && !completed) {
            listener.onCancel();
            cancelled = true;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_animation_cancel_view) {
            if (listener != null) {
                listener.onCancel();
            }
            // cancelled is set even without a listener, then the dialog closes.
            cancelled = true;
            dismiss();
        }
    }
}
