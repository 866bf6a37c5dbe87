/*
 * Alert dialog with a message, an icon and positive and negative buttons, inflated from
 * sos_alert_layout when it is constructed. Callers fill in texts, colors and the icon through the
 * setters. A click on either button dismisses the dialog and then reports the choice to the
 * SosAlertListener, if one is set. Clicks are ignored while the host BaseActivity is finishing or
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class SosAlertDialog extends BaseDialog implements View.OnClickListener {
    public Context context;
    public SosAlertListener listener;
    public OyoTextView messageView;
    public OyoTextView negativeButton;
    public OyoTextView positiveButton;
    public OyoSmartIconImageView iconView;

    public SosAlertDialog(Context context) {
        // Theme resource 0 selects the default dialog theme.
        this(context, 0);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // When the context is a BaseActivity that is finishing or destroyed, the click does
        // nothing: the dialog is not dismissed and no listener is called.
        if ((this.context instanceof BaseActivity) && ((BaseActivity) this.context).isFinishingOrDestroyed()) {
            return;
        }
        // dismiss is called before the listener for both buttons, and also for a click on any
        // other view.
        dismiss();
        switch (view.getId()) {
            case R.id.negative_button:
                // With no listener set, a button click only closes the dialog.
                if (this.listener != null) {
                    this.listener.onNegativeClick();
                    return;
                }
                return;
            case R.id.positive_button:
                if (this.listener != null) {
                    this.listener.onPositiveClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setIcon(OyoIcon icon) {
        this.iconView.bindIcon(icon);
    }

    public void setNegativeButtonColor(int color) {
        this.negativeButton.setTextColor(color);
    }

    public void setNegativeButtonText(String text) {
        this.negativeButton.setText(text);
    }

    public void setPositiveButtonColor(int color) {
        this.positiveButton.setTextColor(color);
    }

    public void setPositiveButtonText(String text) {
        this.positiveButton.setText(text);
    }

    public SosAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar. It has to be
        // requested before setContentView in initViews.
        requestWindowFeature(1);
        // A touch outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Every setter depends on the fields assigned here, so they only work once the constructor has
     * run this.
     */
    public final void initViews() {
        setContentView(R.layout.sos_alert_layout);
        this.positiveButton = (OyoTextView) findViewById(R.id.positive_button);
        this.negativeButton = (OyoTextView) findViewById(R.id.negative_button);
        this.messageView = (OyoTextView) findViewById(R.id.message_text);
        // The icon ID comes from com.moengage.R rather than the app's R class.
        this.iconView = (OyoSmartIconImageView) findViewById(com.moengage.R.id.icon);
        this.negativeButton.setOnClickListener(this);
        this.positiveButton.setOnClickListener(this);
    }

    public void setListener(SosAlertListener sosAlertListener) {
        this.listener = sosAlertListener;
    }

    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    /**
     * Callbacks for the two buttons. Each one is invoked only after the dialog has been dismissed.
     */
    public interface SosAlertListener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
