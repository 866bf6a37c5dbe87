/*
 * A horizontal footer bar that shows one label and an optional animated icon, with colours from
 * the config. initViews inflates the layout into this bar and keeps the label and icon views. Each
 * bind reports the config's id and type to the click handler, then hides the bar or fills it. It
 * also switches the label's gravity according to whether the icon is shown. If the icon fails to
 * load, a listener reverts the layout to the no-icon state.
 */
package com.lormevan.consumer.shakeandwin.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.model.FooterHeadingDataModel;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterSingleLineWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BindableView;
import unnamed.FooterSingleLineClickHandler;
import unnamed.ImageRequestBuilder;
import unnamed.SizeStyleUtils;
import unnamed.StringUtils2;
import unnamed.AppUtils2;

public class FooterSingleLineWidgetView extends OyoLinearLayout implements
        BindableView<FooterSingleLineWidgetConfig>{

    public OyoTextView headingView;
    public UrlImageView iconView;
    /**
     * Taken from the config on every bind; the cast requires the plugin to be a
     * FooterSingleLineClickHandler.
     */
    public FooterSingleLineClickHandler widgetPlugin;

    public FooterSingleLineWidgetView(Context context) {
        this(context, null);
    }

    public FooterSingleLineWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterSingleLineWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Set before inflating so the label and icon are laid out side by side.
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.shake_footer_single_line_widget_view, this, true);
        headingView = findViewById(R.id.tv_shakewinfooter_label);
        iconView = findViewById(R.id.uiv_shakewinfooter_gif);
    }

    @Override
    public void bind(FooterSingleLineWidgetConfig config) {
        widgetPlugin = (FooterSingleLineClickHandler) config.getWidgetPlugin();
        // Called before the data check, so the handler hears about every bound config, including
        // ones the bar then hides.
        widgetPlugin.onItemClicked(config.getId(), config.getType());
        FooterHeadingDataModel data = config.getData();
        // Example: a null model or an empty label hides the whole bar and skips all styling and
        // icon loading.
        if (data == null || StringUtils2.isEmpty(data.getLabel())) {
            this.setVisibility(GONE);
            return;
        }
        // Restores visibility for a reused view that an earlier bind hid.
        this.setVisibility(VISIBLE);
        getViewDecoration().setRippleEnabled(true);
        // The ripple's corner radius is set to 4 dp so the touch feedback matches the rounded
        // background.
        getViewDecoration().getRippleDrawable().setShapeCornerRadius(AppUtils2.dpToPx(4));
        getViewDecoration().setBackgroundColor(SizeStyleUtils.parseColorOrDefault(data.getBgColor()));

        headingView.setText(data.getLabel());
        headingView.setTextColor(SizeStyleUtils.parseColorOrDefault(data.getLabelColor()));

        // The icon code is used as an image URL. When it is empty the icon is hidden and the label
        // is centred across the whole bar.
        if (StringUtils2.isEmpty(data.getIconCode())) {
            iconView.setVisibility(GONE);
            headingView.setGravity(Gravity.CENTER);
        } else {
            iconView.setVisibility(VISIBLE);
            // With an icon present, the label aligns to the start beside it and stays vertically
            // centred.
            headingView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // dontTransform keeps the loaded image free of transformations so an animated icon is
            // displayed as loaded.
            ImageRequestBuilder.with(getContext()).url(data.getIconCode()).dontTransform().listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    // Falls back to the no-icon layout. This callback can run after bind has
                    // returned, on whichever bind last started a load into this view.
                    headingView.setGravity(Gravity.CENTER);
                    iconView.setVisibility(GONE);
                    // Returning false lets the image library go on with its normal failure
                    // handling of the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets the library set the loaded image on the view as usual.
                    return false;
                }
            }).imageView(iconView).into();
        }
    }

    @Override
    public void bindWithPayload(FooterSingleLineWidgetConfig data, Object payload) {
        // The payload is ignored and the view is fully rebound.
        bind(data);
    }
}
