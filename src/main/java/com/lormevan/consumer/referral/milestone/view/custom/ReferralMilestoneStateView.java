/*
 * Draws one referral milestone as a circular progress ring, with a count in the middle for
 * "progress", an icon for "logo", or an empty ring for any other type, plus an amount and its
 * label. initViews inflates the layout, caches the child views and installs a tap handler;
 * setMilestoneAchievementData then configures the ring and the center content and ends with
 * refresh. toAnimate must be set before the data call, because that call reads it for both the
 * ring and the fade-in.
 */
package com.lormevan.consumer.referral.milestone.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.Constraints;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.AchievementInfo;
import com.lormevan.consumer.ui.custom.OyoCircularProgressView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import unnamed.FontManager;
import unnamed.ResourceUtils;
import unnamed.ReferralMilestoneHelper;
import unnamed.StringUtils4;

public class ReferralMilestoneStateView extends OyoConstraintLayout {

    public OyoCircularProgressView progressView;
    public SimpleIconView iconView;
    public OyoConstraintLayout holderLayout;
    public TextView achievedView;
    public TextView totalView;
    public TextView descriptionView;
    public TextView amountView;
    public TextView amountDescriptionView;
    public boolean toAnimate;
    public OnMilestoneClickListener milestoneClickListener;
    public ReferralMilestoneHelper colorHelper;
    public String deeplinkUrl;

    public ReferralMilestoneStateView(Context context) {
        this(context, null);
    }

    public ReferralMilestoneStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralMilestoneStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Wraps the content horizontally and fills the parent's height; these params are applied
        // when a parent adds this view without params of its own.
        setLayoutParams(new Constraints.LayoutParams(Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.view_referrral_milestone_state, this, true);
        progressView = (OyoCircularProgressView) findViewById(R.id.view_referralMilestoneState_progress);
        iconView = (SimpleIconView) findViewById(R.id.iv_referralMilestoneState_state);
        holderLayout = (OyoConstraintLayout) findViewById(R.id.cl_referralMilestoneState_holder);
        achievedView = (TextView) findViewById(R.id.tv_referralMilestoneState_achieved);
        totalView = (TextView) findViewById(R.id.tv_referralMilestoneState_total);
        descriptionView = (TextView) findViewById(R.id.tv_referralMilestoneState_description);
        amountView = (TextView) findViewById(R.id.tv_referralMilestoneState_amount);
        amountDescriptionView = (TextView) findViewById(R.id.tv_referralMilestoneState_amount_description);
        colorHelper = new ReferralMilestoneHelper();
        amountView.setTypeface(FontManager.boldTypeface);
        // The listener and deeplinkUrl are read at tap time, so both can change after this handler
        // is installed; taps are ignored until a listener and a non-empty link are both present.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (milestoneClickListener != null
                    && !StringUtils4.isEmpty(deeplinkUrl)) {
                    milestoneClickListener.onMilestoneClick(deeplinkUrl);
                }
            }
        });
    }

    /**
     * Does nothing unless toAnimate is set; otherwise it starts the view fully transparent and
     * raises it to opaque over 1250 ms with an ease-in-out curve.
     */
    public final void fadeIn(View viewToAnimate) {
        if (!toAnimate) {
            return;
        }
        viewToAnimate.setAlpha(0f);
        viewToAnimate.animate()
                .alpha(1f)
                .setDuration(1250L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Shows or hides the count block (holder, achieved, total, description); the amount and amount
     * label are not touched, so they stay visible for every type.
     */
    public final void setTextVisibility(int visibility) {
        holderLayout.setVisibility(visibility);
        achievedView.setVisibility(visibility);
        totalView.setVisibility(visibility);
        descriptionView.setVisibility(visibility);
    }

    public void setMilestoneAchievementData(AchievementInfo data) {
        // Null data hides the whole milestone.
        if (data == null) {
            setVisibility(GONE);
        } else {
            deeplinkUrl = data.getDeeplinkUrl();
            // The ring's base color is a fixed resource, while the filled part uses the
            // milestone's highlight color.
            progressView.setColor(ResourceUtils.getColor(R.color.referral_milestone_link_color));
            progressView.setFilledColor(colorHelper.getLinkColor(data.getHighLightColor()));
            progressView.setStrokeSize(AppUtils2.dpToPx(6f));
            progressView.setAnimate(toAnimate);
            amountDescriptionView.setText(data.getLabel());
            amountView.setText(data.getAmount());
            int progress = 0;
            switch (data.getType()) {
                case "progress":
                    iconView.setVisibility(GONE);
                    setTextVisibility(View.VISIBLE);
                    fadeIn(holderLayout);
                    // A target of 0 leaves progress at 0 instead of calling percentOfInt; for
                    // achieved 2 and target 5, the center reads "2" above "/5".
                    if (data.getTarget() != 0) {
                        progress = AppUtils2.percentOfInt(data.getAchieved(), data.getTarget());
                    }
                    progressView.setProgress(progress);
                    achievedView.setText(String.valueOf(data.getAchieved()));
                    String totalStr = "/" + String.valueOf(data.getTarget());
                    totalView.setText(totalStr);
                    descriptionView.setText(data.getAchievedLabel());
                    break;
                // Logo milestones always show a full ring, with the inner circle shown only when
                // isInBlurCircle is true and filled in the blur circle color.
                case "logo":
                    setTextVisibility(GONE);
                    iconView.setVisibility(View.VISIBLE);
                    fadeIn(iconView);
                    iconView.setIcon(data.getIconCode());
                    iconView.setIconColor(colorHelper.getLinkColor(data.getIcCodeColor()));
                    progressView.setProgress(100);
                    progressView.setShowInnerWhenFull(data.isInBlurCircle());
                    progressView.setInnerFilledColor(colorHelper.getLinkColor(data.getInBlurCircleColor()));
                    break;
                // Any other type shows an empty ring with no center content.
                default:
                    setTextVisibility(GONE);
                    iconView.setVisibility(GONE);
                    progressView.setProgress(0);
                    progressView.setShowInnerWhenFull(false);
                    break;
            }
            // Applies all the settings above in one step; it runs after the progress path, the
            // logo path and the fallback alike.
            progressView.refresh();
        }
    }

    public void setToAnimate(boolean toAnimate) {
        this.toAnimate = toAnimate;
    }

    /**
     * Sizes the ring as a square 27.8% of the given width; for example, 1000 px gives 278 px.
     * ReferralMilestonesView uses the same factor to line up its connectors with the ring's
     * middle.
     */
    public void setProgressViewSize(int size) {
        int viewSize = (int) (size * 0.278f);
        ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
        layoutParams.height = viewSize;
        layoutParams.width = viewSize;
        progressView.setLayoutParams(layoutParams);
    }

    public void setMilestoneClickedListener(OnMilestoneClickListener listener) {
        this.milestoneClickListener = listener;
    }

    public interface OnMilestoneClickListener {
        void onMilestoneClick(String deeplink);
    }
}
