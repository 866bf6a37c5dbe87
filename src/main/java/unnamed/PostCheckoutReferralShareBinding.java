package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.referral.GenericShareAppsView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Abstract holder for the post-checkout referral share views.
 */
public abstract class PostCheckoutReferralShareBinding extends ViewDataBinding {

    public final OyoTextView footerView;

    public final GenericShareAppsView shareAppsView;

    public final OyoTextView subtitleView;

    public final OyoTextView titleView;

    public final OyoLinearLayout messengerContainer;

    public final OyoLinearLayout whatsappContainer;

    /**
     * Fields are assigned from arguments in this order, so subclasses must pass views in the same
     * order.
     */
    public PostCheckoutReferralShareBinding(Object bindingComponent, View root, int localFieldCount, OyoLinearLayout whatsappContainer, OyoLinearLayout messengerContainer, GenericShareAppsView shareAppsView, OyoTextView titleView, OyoTextView subtitleView, OyoTextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.whatsappContainer = whatsappContainer;
        this.messengerContainer = messengerContainer;
        this.shareAppsView = shareAppsView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    public static PostCheckoutReferralShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostCheckoutReferralShareBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated with no parent and not attached, so layout params from a parent are not
        // applied; the caller adds the root itself.
        return (PostCheckoutReferralShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_post_checkout_referral_share, null, false, component);
    }
}
