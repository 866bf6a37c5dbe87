/*
 * Shows two referral schemes side by side, one for the user and one for the friend, under two
 * headings and a subtitle, in a bordered and padded box. The constructor inflates the layout,
 * turns off clipping to padding and caches the children. bind fills the headings and the subtitle,
 * then the first two entries of the scheme list. The border and padding are applied only when the
 * list has at least one scheme.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralSchemes;
import com.lormevan.consumer.referral.milestone.model.ReferralSchemesDataModel;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralSchemesCollectionView;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralSchemeWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.ReferralMilestoneHelper;
import unnamed.ResourceUtils;

public class ReferralSchemeWidgetView extends OyoLinearLayout implements
        BindableView<ReferralSchemeWidgetConfig> {

    /**
     * Resolved once when the class loads, so every instance uses the same pixel value.
     */
    public static final int CONTAINER_PADDING =
            (int) ResourceUtils.getDimension(R.dimen.margin_dp_16);

    public Space topSpace;
    public Space bottomSpace;
    public ReferralMilestoneHelper headingBinder;
    public ReferralHeadingView headingView;
    public ReferralHeadingView innerHeadingView;
    public OyoTextView subtitleView;
    public ReferralSchemesCollectionView userSchemesView;
    public ReferralSchemesCollectionView friendSchemesView;
    public View schemeContainer;

    public ReferralSchemeWidgetView(Context context) {
        this(context, null);
    }

    public ReferralSchemeWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralSchemeWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        headingBinder = new ReferralMilestoneHelper();
        LayoutInflater.from(context).inflate(R.layout.referral_schemes_widget_view, this, true);
        // With clip-to-padding off, children may draw into this view's padding area.
        setClipToPadding(false);
        setOrientation(LinearLayout.VERTICAL);
        headingView = findViewById(R.id.hv_heading);
        innerHeadingView = findViewById(R.id.inside_heading);
        subtitleView = findViewById(R.id.tv_subtitle);
        userSchemesView = findViewById(R.id.rsc_for_user);
        friendSchemesView = findViewById(R.id.rsc_for_user_friend);
        schemeContainer = findViewById(R.id.scheme_container);
        topSpace = findViewById(R.id.space_top);
        bottomSpace = findViewById(R.id.space_bottom);
    }

    @Override
    public void bind(ReferralSchemeWidgetConfig item) {
        // A null config or null data hides the whole widget.
        if (item == null || item.getData() == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        headingBinder.bindHeading(item.getHeadingData(), headingView);
        ReferralSchemesDataModel data = item.getData();
        headingBinder.bindHeading(data.getReferralHeadingData(), innerHeadingView);
        subtitleView.setText(data.getSubtitle());
        List<ReferralSchemes> schemes = data.getData();
        // With a null or empty list both columns are hidden, and the method returns before the
        // border and padding are applied, so the box keeps what an earlier bind gave it.
        if (AppUtils2.isNullOrEmpty(schemes)) {
            userSchemesView.setVisibility(GONE);
            friendSchemesView.setVisibility(GONE);
            return;
        }

        userSchemesView.setVisibility(VISIBLE);
        // Entry 0 goes to the user column and entry 1 to the friend column; any entries after the
        // second are not shown.
        userSchemesView.setData(schemes.get(0));
        // The friend's scheme keeps its space even when there is only one scheme.
        if (schemes.size() > 1) {
            friendSchemesView.setVisibility(VISIBLE);
            friendSchemesView.setData(schemes.get(1));
        } else {
            friendSchemesView.setVisibility(INVISIBLE);
        }
        headingBinder.applyBackgroundStroke(schemeContainer, data.getBoundaryVisibility(), topSpace,
                bottomSpace);
        // Set after the helper call, so this padding replaces any the helper or the layout put on
        // the container, with the same value on all four sides.
        schemeContainer.setPadding(CONTAINER_PADDING, CONTAINER_PADDING, CONTAINER_PADDING,
                CONTAINER_PADDING);
    }

    @Override
    public void bind(ReferralSchemeWidgetConfig item,
                       Object payload) {
        // The payload is ignored, so a partial update does a full rebind.
        bind(item);
    }

}
