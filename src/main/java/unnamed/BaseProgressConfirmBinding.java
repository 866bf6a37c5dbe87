package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of the booking hold dialog: the progress animation and message, the cancel button
 * with its timer, and the confirmed state with its check and saved discount.
 */
public abstract class BaseProgressConfirmBinding extends ViewDataBinding {
    public final LinearLayout cancelButton;
    public final LottieAnimationView timerAnimation;
    public final OyoTextView checkIcon;
    public final OyoTextView discountText;
    public final LinearLayout confirmedLayout;
    public final View backgroundView;
    public final LottieAnimationView animationView;
    public final FrameLayout rootLayout;
    public final OyoTextView messageView;
    public final FrameLayout loadingIcon;

    public BaseProgressConfirmBinding(Object component, View root, int localFieldCount, LinearLayout cancelButton,
            LottieAnimationView timerAnimation, OyoTextView checkIcon, OyoTextView discountText,
            LinearLayout confirmedLayout, View backgroundView, LottieAnimationView animationView,
            FrameLayout rootLayout, OyoTextView messageView, FrameLayout loadingIcon) {
        super(component, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.timerAnimation = timerAnimation;
        this.checkIcon = checkIcon;
        this.discountText = discountText;
        this.confirmedLayout = confirmedLayout;
        this.backgroundView = backgroundView;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
        this.loadingIcon = loadingIcon;
    }

    public static BaseProgressConfirmBinding inflate(LayoutInflater inflater) {
        return (BaseProgressConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.booking_holding_anim_dialog,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}
