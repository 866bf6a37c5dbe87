/*
 * Data binding for the referral full-image widget layout. It exposes a heading view, two spacers
 * and an image view, and its inflate methods create it from that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ReferralFullImageBinding extends ViewDataBinding {
    public final ReferralHeadingView referralHeadingView;
    public final Space topSpace;
    public final Space bottomSpace;
    public final UrlImageView imageView;

    /**
     * Stores the already inflated child views. localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    public ReferralFullImageBinding(Object bindingComponent, View root, int localFieldCount, ReferralHeadingView referralHeadingView, Space topSpace, Space bottomSpace, UrlImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.referralHeadingView = referralHeadingView;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.imageView = imageView;
    }

    public static ReferralFullImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReferralFullImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the phone_book_referral_full_image_height_ratio_widget_view layout. The cast
        // relies on data binding producing this type for that layout.
        return (ReferralFullImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.phone_book_referral_full_image_height_ratio_widget_view, root, attachToRoot, component);
    }

}
