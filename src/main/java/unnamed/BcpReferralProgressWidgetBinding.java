package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

/**
 * Binding base of view_bcp_referral_progress: the referral progress title, subtitle and container.
 */
public abstract class BcpReferralProgressWidgetBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutBcpReferralProgressContainer;
    public final com.lormevan.consumer.ui.view.OyoTextView tvBcpReferralProgressSubtitle;
    public final com.lormevan.consumer.ui.view.OyoTextView tvBcpReferralProgressTitle;

    public BcpReferralProgressWidgetBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout layoutBcpReferralProgressContainer, com.lormevan.consumer.ui.view.OyoTextView tvBcpReferralProgressSubtitle, com.lormevan.consumer.ui.view.OyoTextView tvBcpReferralProgressTitle) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBcpReferralProgressContainer = layoutBcpReferralProgressContainer;
        this.tvBcpReferralProgressSubtitle = tvBcpReferralProgressSubtitle;
        this.tvBcpReferralProgressTitle = tvBcpReferralProgressTitle;
    }

    /** Inflates view_bcp_referral_progress with no parent; the caller adds the root. */
    public static BcpReferralProgressWidgetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_bcp_referral_progress, null, false);
    }
}
