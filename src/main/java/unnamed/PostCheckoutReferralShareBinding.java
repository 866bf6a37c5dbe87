/*
 * Holds typed references to the containers, share view and text views of a post-checkout referral
 * share panel. The single-argument inflate builds the layout with the default binding component
 * and no parent, so the caller must attach the returned root itself. The deprecated overload lets
 * a caller supply the component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.referral.GenericShareAppsView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.referral.ui.ReferralCodeTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class PostCheckoutReferralShareBinding extends ViewDataBinding {

    public final OyoTextView shareCodeSubtitleView;

    public final GenericShareAppsView shareviewReferralShare;

    public final ReferralCodeTextView shareCodeTitleView;

    public final OyoTextView shareCodeMessageView;

    public final OyoLinearLayout shareCodeContainer;

    public final OyoLinearLayout whatsappContainer;

    /**
     * Arguments follow a different order from the field declarations, so callers must match them
     * by position in this list.
     */
    public PostCheckoutReferralShareBinding(Object bindingComponent, View root, int localFieldCount, OyoLinearLayout whatsappContainer, OyoLinearLayout shareCodeContainer, GenericShareAppsView shareviewReferralShare, OyoTextView shareCodeMessageView, ReferralCodeTextView shareCodeTitleView, OyoTextView shareCodeSubtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.whatsappContainer = whatsappContainer;
        this.shareCodeContainer = shareCodeContainer;
        this.shareviewReferralShare = shareviewReferralShare;
        this.shareCodeMessageView = shareCodeMessageView;
        this.shareCodeTitleView = shareCodeTitleView;
        this.shareCodeSubtitleView = shareCodeSubtitleView;
    }

    public static PostCheckoutReferralShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostCheckoutReferralShareBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the inflated root gets no layout parameters
        // until it is added to a parent.
        return (PostCheckoutReferralShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_post_checkout_referral_share, null, false, component);
    }
}
