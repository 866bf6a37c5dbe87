package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;

/**
 * Binding base of the booking progress dialog: the progress animation and title, and the two
 * screens that slide in below them.
 */
public abstract class DialogBookingProgressBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final View subtitle;

    public final ConstraintLayout root;

    public final LottieAnimationView lottieView;

    public final TextView header;

    public final FrameLayout screenOne;

    public final FrameLayout screenTwo;

    public DialogBookingProgressBinding(Object bindingComponent, View rootView, int localFieldCount, FrameLayout container, View subtitle, ConstraintLayout root, LottieAnimationView lottieView, TextView header, FrameLayout screenOne, FrameLayout screenTwo) {
        super(bindingComponent, rootView, localFieldCount);
        this.container = container;
        this.subtitle = subtitle;
        this.root = root;
        this.lottieView = lottieView;
        this.header = header;
        this.screenOne = screenOne;
        this.screenTwo = screenTwo;
    }

    public static DialogBookingProgressBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_booking_progress_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
