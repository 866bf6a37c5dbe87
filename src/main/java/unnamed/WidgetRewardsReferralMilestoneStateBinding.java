package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.custom.OyoCircularProgressView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Views of widget_rewards_referral_milestone_state: a milestone's ring, the share app's icon shown
 * in it, and the achieved and target counts.
 */
public final class WidgetRewardsReferralMilestoneStateBinding {
    public final View root;
    public final OyoCircularProgressView rewardsShareLocked;
    public final SimpleIconView rewardsShareAppIcon;
    public final LinearLayout rewardsShareAchieved;
    public final OyoTextView rewardsShareAchievedTextView;
    public final OyoTextView rewardsShareTargetTextView;

    public WidgetRewardsReferralMilestoneStateBinding(View root) {
        this.root = root;
        this.rewardsShareLocked = root.findViewById(R.id.rewards_share_locked);
        this.rewardsShareAppIcon = root.findViewById(R.id.rewards_share_app_icon);
        this.rewardsShareAchieved = root.findViewById(R.id.rewards_share_achieved);
        this.rewardsShareAchievedTextView = root.findViewById(R.id.rewards_share_achieved_text_view);
        this.rewardsShareTargetTextView = root.findViewById(R.id.rewards_share_target_text_view);
    }

    public static WidgetRewardsReferralMilestoneStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.widget_rewards_referral_milestone_state, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new WidgetRewardsReferralMilestoneStateBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
