/*
 * Lays out up to three milestone views in a centered horizontal row, with a connector between
 * neighbours chosen by the left milestone's type. setWidth must come before setMilestones, since
 * the width sizes every ring and connector. hasAnimated becomes true after the first fill, so only
 * the first call's milestones fade in and later refills appear without animation.
 */
package com.lormevan.consumer.referral.milestone.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.AchievementInfo;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.ResourceUtils;

public class ReferralMilestonesView extends OyoLinearLayout {

    public int width;
    public ReferralMilestoneStateView.OnMilestoneClickListener milestoneClickListener;
    public boolean hasAnimated;

    public ReferralMilestonesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralMilestonesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMilestones(List<AchievementInfo> milestones) {
        // A null or empty list hides the row and leaves its current children in place.
        if (AppUtils2.isNullOrEmptyCollection(milestones)) {
            setVisibility(GONE);
            return;
        }
        // Only the first three milestones are shown
        if (milestones.size() > 3) {
            milestones = milestones.subList(0, 3);
        }
        removeAllViews();
        for (int i = 0; i < milestones.size(); i++) {
            AchievementInfo milestoneData = milestones.get(i);
            this.addView(createMilestoneView(milestoneData));
            // The last milestone gets no connector. After a "progress" milestone, a row of three
            // uses the plain bar and a shorter row uses the wider icon link; a "logo" milestone is
            // always followed by the bar; any other type gets no connector.
            if (i != milestones.size() - 1
                && milestoneData.getType().equals("progress")) {
                this.addView(createSpaceLayout(milestones.size() == 3));
            } else if (i != milestones.size() - 1 && milestoneData.getType().equals("logo")) {
                this.addView(createSpaceLayout(true));
            }
        }
        // Set only after the loop, so every view created in this call still sees false and
        // animates.
        if (!hasAnimated) {
            hasAnimated = true;
        }
    }

    public final ReferralMilestoneStateView createMilestoneView(AchievementInfo milestoneData) {
        ReferralMilestoneStateView view = new ReferralMilestoneStateView(getContext());
        view.setProgressViewSize(width);
        view.setToAnimate(!hasAnimated);
        view.setMilestoneClickedListener(milestoneClickListener);
        view.setMilestoneAchievementData(milestoneData);
        return view;
    }

    /**
     * Wraps the connector in a full-height container that pins it to the top center, so its top
     * margin alone fixes its vertical position in the row.
     */
    public final View createSpaceLayout(boolean smallTail) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        View spaceView;
        if (smallTail) {
            spaceView = getSpaceView();
        } else {
            spaceView = getIconSpaceView();
        }
        layout.addView(spaceView);
        layout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        return layout;
    }

    private View getIconSpaceView() {
        LinearLayout iconContainer
            = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_referrral_milestone_icon_link, this,
            false);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(getSpaceIconWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        // For width 1000 the ring is 278 px, so the top margin is 139 px minus half of dpToPx(25),
        // which places the icon link around the ring's vertical middle.
        param.setMargins(0, (int) (width * 0.278f / 2f) - AppUtils2.dpToPx(25f) / 2, 0, 0);
        iconContainer.setLayoutParams(param);
        return iconContainer;
    }

    private View getSpaceView() {
        View spacingView = new View(getContext());
        spacingView.setBackgroundColor(ResourceUtils.getColor(R.color.referral_milestone_link_color));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(getSpaceWidth(), AppUtils2.dpToPx(5f));
        // A top margin of half the ring size (139 px for width 1000) starts the 5dp bar at the
        // ring's vertical middle.
        param.setMargins(0, (int) (width * 0.278f / 2f), 0, 0);
        spacingView.setLayoutParams(param);
        return spacingView;
    }

    /**
     * 8.3% of the width, so 83 px for width 1000; the icon link is twice that width.
     */
    private int getSpaceWidth() {
        return (int) (width * 0.083f);
    }

    private int getSpaceIconWidth() {
        return (int) (width * 0.083f * 2f);
    }

    public void setMilestoneClickedListener(ReferralMilestoneStateView.OnMilestoneClickListener listener) {
        this.milestoneClickListener = listener;
    }
}
