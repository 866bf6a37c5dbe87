package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding base of the app referral sheet: close icon, loader, share options, animation, texts and widget list.
 */
public abstract class AppReferralViewV2BindingBase extends ViewDataBinding {
    public final SimpleIconView closeIcon;
    public final LoaderView loaderView;
    public final TextView moreOptionsButton;
    public final LinearLayout shareOptions;
    public final LottieAnimationView starAnim;
    public final TextView subtitleText;
    public final TextView titleText;
    public final OyoLinearLayout topView;
    public final RecyclerView widgetRv;

    public AppReferralViewV2BindingBase(Object component, View root, int localFieldCount,
            SimpleIconView closeIcon, LoaderView loaderView, TextView moreOptionsButton, LinearLayout shareOptions, LottieAnimationView starAnim, TextView subtitleText, TextView titleText, OyoLinearLayout topView, RecyclerView widgetRv) {
        super(component, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.loaderView = loaderView;
        this.moreOptionsButton = moreOptionsButton;
        this.shareOptions = shareOptions;
        this.starAnim = starAnim;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topView = topView;
        this.widgetRv = widgetRv;
    }
}
