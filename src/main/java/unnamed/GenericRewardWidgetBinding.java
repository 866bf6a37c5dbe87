package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

/**
 * Binding of the home's generic reward banner (layout generic_reward_widget_view): its title, the
 * media shown as an image or a lottie animation, and the call-to-action button. The title shows
 * the bound titleObject.
 */
public abstract class GenericRewardWidgetBinding extends ViewDataBinding {
    public final OyoTextView titleView;
    public final UrlImageView mediaImage;
    public final LottieAnimationView lottieView;
    public final OyoTextView ctaButton;
    public TextItemConfig mTitleObject;

    public GenericRewardWidgetBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView titleView,
                                      UrlImageView mediaImage, LottieAnimationView lottieView, OyoTextView ctaButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.mediaImage = mediaImage;
        this.lottieView = lottieView;
        this.ctaButton = ctaButton;
    }

    public abstract void setTitleObject(TextItemConfig titleObject);

    public TextItemConfig getTitleObject() {
        return mTitleObject;
    }

    public static GenericRewardWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.generic_reward_widget_view, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
