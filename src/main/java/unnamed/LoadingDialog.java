/*
 * The constructor calls initViews to look the views up once. onStart puts the dialog back into its
 * spinning state each time it starts, and onStop halts the spinner. showCompletedThen swaps the
 * spinner for the check icon, slides in new text and calls the callback after a delay.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Reusable dialog box modal. Used to show progress loader
 * with a success animation after completion.
 */
public class LoadingDialog extends BaseDialog {

    public OyoTextView completeText;
    public String message;
    public OyoProgressBar progressBar;
    public SimpleIconView okIcon;

    public LoadingDialog(Context context, boolean isHomeStay) {
        // isHomeStay picks the full dialog theme; otherwise the No_Full variant is used.
        super(context, isHomeStay ? R.style.Oyo_Dialog_Theme : R.style.Oyo_Dialog_Theme_No_Full);
        initViews(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        okIcon.setVisibility(View.INVISIBLE);
        // Restores the stored message, replacing any completion text left by an earlier
        // showCompletedThen.
        completeText.setText(message);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startSpinning();
    }

    @Override
    public void onStop() {
        progressBar.stopSpinning();
        super.onStop();
    }

    public final void initViews(Context context) {
        setContentView(R.layout.dialog_loading);
        setWindowAnimation(R.style.DialogFadeInOutAnimation);
        // A zero dim amount leaves the content behind the dialog undimmed.
        getWindow().setDimAmount(0.f);
        progressBar = (OyoProgressBar) findViewById(R.id.dl_progress_bar);
        okIcon = (SimpleIconView) findViewById(R.id.dl_ic_ok);
        completeText = (OyoTextView) findViewById(R.id.dl_complete_text);
    }

    public void setMessage(String message) {
        this.message = message;
        // completeText is null only if initViews has not yet run; otherwise the text updates at
        // once and is also kept for the next onStart.
        if(completeText != null) {
            completeText.setText(message);
        }
    }

    public void showCompletedThen(String message, final Callback2 callback, int delayInMs){
        progressBar.setVisibility(View.GONE);
        okIcon.setVisibility(View.VISIBLE);
        this.completeText.setText(message);
        // The start offset equals the text's own height, so it slides up from one line below; if
        // the view is not laid out yet, the height is 0 and no slide is visible.
        this.completeText.setTranslationY(completeText.getHeight());
        completeText.animate().translationY(0).start();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable dismissNow = new Runnable() {
            @Override
            public void run() {
                if(callback != null){
                    callback.onFinished();
                }
            }
        };
        // After delayInMs the callback runs on the main thread; this method leaves the dialog
        // showing.
        handler.postDelayed(dismissNow, delayInMs);
    }

    public interface Callback2 {
        void onFinished();
    }
}
