package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.referral.GenericShareAppsView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of view_bcp_referral_share: the booking confirmation referral block with its code, share apps and terms.
 */
public abstract class ReferralShareLayoutBinding extends ViewDataBinding {
    public final OyoLinearLayout root;
    public final OyoLinearLayout layoutBcpReferralShareCode;
    public final GenericShareAppsView shareviewBcpReferralShare;
    public final OyoTextView tvBcpReferralShareCode;
    public final OyoTextView tvBcpReferralShareCodeMeta;
    public final OyoTextView tvBcpReferralShareTitle;
    public final OyoTextView tvBcpReferralShareTnc;

    public ReferralShareLayoutBinding(Object bindingComponent, View view, int localFieldCount, OyoLinearLayout root, OyoLinearLayout layoutBcpReferralShareCode, GenericShareAppsView shareviewBcpReferralShare, OyoTextView tvBcpReferralShareCode, OyoTextView tvBcpReferralShareCodeMeta, OyoTextView tvBcpReferralShareTitle, OyoTextView tvBcpReferralShareTnc) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.layoutBcpReferralShareCode = layoutBcpReferralShareCode;
        this.shareviewBcpReferralShare = shareviewBcpReferralShare;
        this.tvBcpReferralShareCode = tvBcpReferralShareCode;
        this.tvBcpReferralShareCodeMeta = tvBcpReferralShareCodeMeta;
        this.tvBcpReferralShareTitle = tvBcpReferralShareTitle;
        this.tvBcpReferralShareTnc = tvBcpReferralShareTnc;
    }
}
