package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;

/**
 * View binding of app_referral, the referral ask after a rating: the rating animation, title and
 * subtitle, share apps, the primary and close buttons, the referral widgets and a loader.
 */
public final class AppReferralBinding {
    private final FrameLayout rootView;
    public final ContentLoadingProgressBar loadingView;
    public final RecyclerView widgetList;
    public final LottieAnimationView animationView;
    public final TextView title;
    public final TextView subtitle;
    public final LinearLayout shareOptions;
    public final View primaryButton;
    public final View closeButton;

    private AppReferralBinding(FrameLayout rootView) {
        this.rootView = rootView;
        loadingView = rootView.findViewById(R.id.loading_view);
        widgetList = rootView.findViewById(R.id.widget_list);
        animationView = rootView.findViewById(R.id.animation_view);
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
        shareOptions = rootView.findViewById(R.id.share_options);
        primaryButton = rootView.findViewById(R.id.primary_button);
        closeButton = rootView.findViewById(R.id.close_button);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static AppReferralBinding inflate(LayoutInflater inflater) {
        return new AppReferralBinding((FrameLayout) inflater.inflate(R.layout.app_referral, null, false));
    }
}
