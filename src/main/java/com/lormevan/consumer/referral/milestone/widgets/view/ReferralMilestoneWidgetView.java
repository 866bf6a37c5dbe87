/*
 * Shows a referral milestone block: an outer and an inner heading, a description and a row of
 * milestone states inside a bordered container. The constructor inflates the layout and caches the
 * children. setWidth and the two listener setters only store values, and bind later passes them to
 * the children, so they must be called before bind to take effect. bind fills both headings
 * through the shared helper and wires the listeners. It then hands the width and the milestone
 * list to the milestones view in a posted runnable.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralDescriptionView;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralMilestoneStateView;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralMilestonesView;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMilestoneWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.ReferralMilestoneHelper;

public class ReferralMilestoneWidgetView extends OyoLinearLayout implements BindableView<ReferralMilestoneWidgetConfig> {

    public ReferralHeadingView titleHeading;
    public ReferralHeadingView innerHeading;
    public ReferralDescriptionView descriptionView;
    public ReferralMilestonesView milestonesView;
    public ReferralMilestoneStateView.OnMilestoneClickListener milestoneClickListener;
    public DescriptionClickListener descriptionClickListener;

    public ReferralMilestoneHelper headingBinder;
    /**
     * Usable width for the milestones: the value given to setWidth minus 16dp on each side; it
     * stays 0 until setWidth is called.
     */
    public int width;

    public OyoLinearLayout container;
    public Space topSpace;
    public Space bottomSpace;

    public ReferralMilestoneWidgetView(Context context) {
        this(context, null);
    }

    public ReferralMilestoneWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralMilestoneWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        headingBinder = new ReferralMilestoneHelper();
        LayoutInflater.from(getContext()).inflate(R.layout.referral_milestone_widget_view, this,
                true);
        titleHeading = findViewById(R.id.headingview_milestonewidget_title);
        innerHeading = findViewById(R.id.hv_inner_heading);
        container = findViewById(R.id.ll_milestonewidget_container);
        descriptionView = findViewById(R.id.description_view);
        milestonesView = findViewById(R.id.milestoneview_milestonewidget_states);
        topSpace = findViewById(R.id.space_top);
        bottomSpace = findViewById(R.id.space_bottom);
    }

    public void setWidth(int width) {
        // Worked example: a width of 1080px on a screen where 16dp is 48px leaves 1080 - 96 =
        // 984px.
        this.width = width - (AppUtils2.dpToPx(16.0f) * 2);
    }

    @Override
    public void bind(ReferralMilestoneWidgetConfig item) {
        // A missing config or missing data hides only the milestones view; the headings and
        // description keep what an earlier bind set.
        if (item == null || item.getData() == null) {
            milestonesView.setVisibility(View.GONE);
            return;
        }

        milestonesView.setVisibility(View.VISIBLE);
        headingBinder.bindHeading(item.getHeadingData(), titleHeading);
        headingBinder.bindHeading(item.getData().getReferralHeadingData(), innerHeading);
        // The listeners are read here at bind time, so a listener set after bind reaches the
        // children only on the next bind.
        milestonesView.setMilestoneClickedListener(milestoneClickListener);
        descriptionView.bind(item.getData().getDescription(), item.getGaExtraData());
        descriptionView.setDesciptionClickListener(descriptionClickListener);
        // Width and list are applied inside a posted runnable, so they are set after the current
        // pass; the lambda reads item only when it runs.
        milestonesView.post(() -> {
            milestonesView.setWidth(width);
            milestonesView.setMilestones(item.getData().getData());
        });
        // Border drawing is left to the helper, which gets the container, the boundary setting and
        // both spacers.
        headingBinder.applyBackgroundStroke(container, item.getData().getBoundaryRoundVisibility(), topSpace, bottomSpace);
    }

    @Override
    public void bind(ReferralMilestoneWidgetConfig item,
                       Object payload) {
        // The payload is ignored, so a partial update does a full rebind.
        bind(item);
    }

    public void setDescriptionClickListener(
            DescriptionClickListener descriptionClickListener) {
        this.descriptionClickListener = descriptionClickListener;
    }

    public void setMilestoneClickedListener(
            ReferralMilestoneStateView.OnMilestoneClickListener milestoneClickListener) {
        this.milestoneClickListener = milestoneClickListener;
    }

    /**
     * Callbacks for the description view: a tap that carries an action, a text and a source, or a
     * tap on a link.
     */
    public interface DescriptionClickListener {
        void onDescriptionTap(String action, String text, String source);

        void onDescriptionLinkTap(String link, String text);
    }

}
