/*
 * Shows a tappable referral row with a heading, a label and an icon, both tinted from the label
 * color, inside a container whose border style comes from the model. The constructor inflates the
 * layout and looks up its children, and bind copies text, colors and the click target from a
 * ReferralTextWidgetConfig. A tap on the container sends the deep link and analytics data from the
 * latest bind to the TextWidgetListener set via setListener.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Space;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralTextWidgetModel;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralTextWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReferralMilestoneHelper;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public final class ReferralTextWidgetView extends OyoLinearLayout implements BindableView<ReferralTextWidgetConfig> {

    /**
     * Default passed to parseColorOrDefault for both the label color and the icon color.
     */
    public final int defaultColor = ResourceUtils.getColor(R.color.black_with_opacity_87);

    public ReferralHeadingView headingView;
    public OyoTextView labelView;
    public SimpleIconView iconView;
    public Space topSpace;
    public Space bottomSpace;
    public LinearLayout container;
    /**
     * deepLink and gaExtraData are read when the container is tapped, not when the click listener
     * is created, so each tap reports the values of the most recent bind; before any bind both are
     * null.
     */
    public String deepLink;
    public String gaExtraData;

    public ReferralMilestoneHelper headingBinder;
    public TextWidgetListener listener;

    // Bit 2 of defaultsMask defaults attrs to null, bit 4 defaults defStyleAttr to 0.
    public ReferralTextWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
                                  DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ReferralTextWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both this constructor and the defaults-mask one reach initViews, so inflation happens
        // once per instance.
        initViews(context);

    }

    public final void initViews(Context context) {
        headingBinder = new ReferralMilestoneHelper();
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.referral_text_widget_view, this, true);
        headingView = findViewById(R.id.hv_heading);
        labelView = findViewById(R.id.tv_label);
        iconView = findViewById(R.id.siv_icon);
        topSpace = findViewById(R.id.space_top);
        bottomSpace = findViewById(R.id.space_bottom);
        container = findViewById(R.id.ll_container);
        // Taps without a listener are ignored.
        container.setOnClickListener(v -> {
            if (listener != null) listener.onWidgetClick(deepLink, gaExtraData);
        });
    }

    @Override
    public void bind(ReferralTextWidgetConfig widgetConfig) {
        // Hiding on missing data leaves deepLink and gaExtraData from an earlier bind in place.
        if (widgetConfig == null || widgetConfig.getTextWidgetModel() == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        final ReferralTextWidgetModel textWidget = widgetConfig.getTextWidgetModel();
        deepLink = widgetConfig.getDeepLink();
        gaExtraData = widgetConfig.getGaExtraData();
        if (labelView != null) labelView.setText(textWidget.getLabel());
        if (labelView != null) labelView.setTextColor(AppUtils2.parseColorOrDefault(textWidget.getLabelColor(), defaultColor));
        if (iconView != null) iconView.setIcon(textWidget.getIconCode());
        // The icon is tinted with the label color, not a separate icon color, so label and icon
        // get the same color.
        if (iconView != null) iconView.setIconColor(AppUtils2.parseColorOrDefault(textWidget.getLabelColor(), defaultColor));
        headingBinder.bindHeading(widgetConfig.getHeadingData(), headingView);
        // An empty or missing boundary value falls back to the string transparent before it
        // reaches the stroke step.
        String boundaryVisibility = "transparent";
        if (!StringUtils4.isEmpty(textWidget.getBoundaryVisibility())) {
            boundaryVisibility = textWidget.getBoundaryVisibility();
        }
        // These checks throw if the layout lacked any of these views, before applyBackgroundStroke
        // receives them.
        Intrinsics.checkNotNull(container);
        Intrinsics.checkNotNull(topSpace);
        Intrinsics.checkNotNull(bottomSpace);
        headingBinder.applyBackgroundStroke(container, boundaryVisibility, topSpace, bottomSpace);
    }

    @Override
    public void bindWithPayload(ReferralTextWidgetConfig widgetConfig, Object payload) {
        bind(widgetConfig);
    }

    /**
     * Replaces any earlier listener; passing null turns taps into no-ops.
     */
    public final void setListener(TextWidgetListener listener) {
        this.listener = listener;
    }

    public interface TextWidgetListener {
        void onWidgetClick(String link, String gaData);
    }
}
