package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.payament.ui.PaymentVerificationExpiryTimerView;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Views of the payment verification waiting layout (fragment_payment_verification_waiting); the
 * implementation passes them in the order of this constructor.
 */
public abstract class PaymentVerificationLayoutBinding extends ViewDataBinding {

    public final LinearLayout rootContainer;

    public final OyoProgressBar progressBar;

    public final OyoToolbar toolbar;

    public final LinearLayout modeDetailsContainer;

    public final PaymentVerificationExpiryTimerView expiryTimerView;

    public final OyoTextView timerLabel;

    public final OyoTextView messageText;

    public final OyoTextView titleText;

    public final OyoTextView actionText;

    public final UrlImageView logoImage;

    public PaymentVerificationLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                            LinearLayout rootContainer, OyoProgressBar progressBar, OyoToolbar toolbar,
                                            LinearLayout modeDetailsContainer, PaymentVerificationExpiryTimerView expiryTimerView,
                                            OyoTextView timerLabel, OyoTextView messageText, OyoTextView titleText,
                                            OyoTextView actionText, UrlImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.modeDetailsContainer = modeDetailsContainer;
        this.expiryTimerView = expiryTimerView;
        this.timerLabel = timerLabel;
        this.messageText = messageText;
        this.titleText = titleText;
        this.actionText = actionText;
        this.logoImage = logoImage;
    }
}
