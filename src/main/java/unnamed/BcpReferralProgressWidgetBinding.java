package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of view_bcp_referral_progress, the booking confirmation's referral progress widget: title, subtitle
 * and the row that holds the progress segments. ReferralProgressBinding maps the layout's views into it.
 */
public abstract class BcpReferralProgressWidgetBinding extends ViewDataBinding {
    public final LinearLayout layoutBcpReferralProgressContainer;
    public final OyoTextView tvBcpReferralProgressSubtitle;
    public final OyoTextView tvBcpReferralProgressTitle;

    public BcpReferralProgressWidgetBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout layoutBcpReferralProgressContainer, OyoTextView tvBcpReferralProgressSubtitle,
            OyoTextView tvBcpReferralProgressTitle) {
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
