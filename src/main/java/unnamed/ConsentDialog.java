/*
 * Shows a dialog that cannot be closed by touching outside it, loads a consent view, shows the
 * configured GDPR questions and reports the outcome to a ConsentListener. Both constructors go
 * through setUp, which stores the listener, inflates the layout, loads the view and records a
 * tracking event under the screen name. The question callback calls dismiss only after acceptance
 * with every question answered. A back press forwards cancellation to the listener and does not
 * call the superclass here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.ConsentCustomView;

public class ConsentDialog extends BaseDialog implements View.OnClickListener {

    public final String title = "Consent Dialog";
    public ConsentListener listener;

    public ConsentDialog(Context context, ConsentListener consentListener) {
        super(context);
        // The two-argument form defaults isTranslationApplied to true.
        setUp(context, consentListener, true);
    }

    public ConsentDialog(Context context, ConsentListener consentListener, boolean isTranslationApplied) {
        super(context);
        setUp(context, consentListener, isTranslationApplied);
    }

    public final void setUp(final Context context,
                       final ConsentListener consentListener,
                       boolean isTranslationApplied) {
        this.listener = consentListener;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.consent_dialog_layout);
        applyWindowParams(context, 28);
        ConsentCustomView consentLayout = findViewById(R.id.consent_view);
        // The cast requires the dialog's context to be a BaseActivity; any other Context throws
        // ClassCastException here.
        consentLayout.load((BaseActivity) context, isTranslationApplied, getScreenName());
        consentLayout.showQuestions(AbConfigManager.getInstance().getConfig().gdprQuestions,
                new ConsentCallback() {
                    @Override
                    public void onResult(boolean isAccepted, boolean hasAnsweredAllQuestions) {
                        // Accepted with all questions answered: dismiss, then notify the listener.
                        // All answered but not accepted: toast asking for consent. Not all
                        // answered: nothing happens.
                        if (isAccepted && hasAnsweredAllQuestions) {
                            dismiss();
                            consentListener.onConsentGiven();
                        } else if (hasAnsweredAllQuestions) {
                            AppUtils2.showLongToast(ResourceUtils.getString(R.string.ask_for_consent));
                        }
                    }
                });
        new AnalyticsTracker3(getScreenName()).track(title);
    }

    public final String getScreenName() {
        return title;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // The listener is stored exactly as the constructor received it, so this guards a null
        // argument.
        if (listener != null) {
            listener.onConsentCancelled();
        }
    }
}
