/*
 * Serves as an empty spacer frame. bind turns the config's orientation and size into a minimum
 * height for orientation 0 or a minimum width for orientation 1.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lormevan.consumer.referral.milestone.widgets.model.SpaceWidgetConfig;
import com.lormevan.consumer.ui.view.OyoFrameLayout;

import unnamed.AppUtils2;
import unnamed.BindableView;

public class SpaceWidgetView extends OyoFrameLayout implements BindableView<SpaceWidgetConfig> {

    public SpaceWidgetView(Context context) {
        this(context, null);
    }

    public SpaceWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpaceWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(SpaceWidgetConfig widgetConfig) {
        int height = 0;
        int width = 0;

        // Any other orientation leaves both sizes at 0, so the spacer adds no minimum size.
        switch (widgetConfig.getSpaceOrientation()) {
            case 0:
                width = LayoutParams.MATCH_PARENT;
                // A dp size takes priority, and a dp value of 0 falls back to the raw pixel size.
                // For example, spaceInDp 8 gives dpToPx(8), while spaceInDp 0 with spaceInPix 20
                // gives 20 px.
                height = widgetConfig.getSpaceInDp() == 0 ? widgetConfig.getSpaceInPix() : AppUtils2.dpToPx(widgetConfig.getSpaceInDp());
                break;

            case 1:
                height = LayoutParams.MATCH_PARENT;
                width = widgetConfig.getSpaceInDp() == 0 ? widgetConfig.getSpaceInPix() : AppUtils2.dpToPx(widgetConfig.getSpaceInDp());
                break;
        }

        setMinimumHeight(height);
        setMinimumWidth(width);
    }

    @Override
    public void bindWithPayload(SpaceWidgetConfig widgetConfig, Object o) {
        // The payload is ignored; the spacer is sized from the config alone.
        bind(widgetConfig);
    }
}
