package com.lormevan.consumer.shakeandwin.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.model.FullImageHeightRatioModel;
import com.lormevan.consumer.shakeandwin.view.ShakeAndWinHeadingView;
import com.lormevan.consumer.shakeandwin.widgets.model.FullImageHeightRatioWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BindableView;
import unnamed.FullImageWidgetPresenter;
import unnamed.ImageRequestBuilder;
import unnamed.SizeStyleUtils;
import unnamed.ViewUtils2;
import unnamed.WidgetInteractionListener;

/**
 * Full-width image with a heading; tapping it forwards the data's deeplink to the listener.
 */
public class FullImageHeightRatioWidgetView extends OyoLinearLayout implements BindableView<FullImageHeightRatioWidgetConfig> {

    public ShakeAndWinHeadingView headingView;
    public UrlImageView imageView;

    public String deeplinkUrl;
    public FullImageWidgetPresenter widgetPlugin;
    public FullImageHeightRatioWidgetConfig config;
    public WidgetInteractionListener interactionListener;

    public FullImageHeightRatioWidgetView(Context context) {
        this(context, null);
    }

    public FullImageHeightRatioWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullImageHeightRatioWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        int paddingHorizontal = ViewUtils2.dpToPx(16);
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.full_image_height_ratio_widget_view, this, true);
        headingView = findViewById(R.id.heading_fullwidthimageheightratio_view);
        imageView = findViewById(R.id.iv_fullwidthimageheightratio_widget_image);
        // Starts at the "large" ratio so the image has a height before any config is bound.
        imageView.setSizeRatio(SizeStyleUtils.getAlphaForSize("large"));
        setOnClickListener(this::onContentClick);
    }

    @Override
    public void bind(FullImageHeightRatioWidgetConfig config) {
        this.config = config;
        widgetPlugin = (FullImageWidgetPresenter) config.getWidgetPlugin();
        widgetPlugin.onWidgetActionClicked(config.getId(), config.getType());
        // getData() is not null-checked here, so this widget requires data.
        deeplinkUrl = config.getData().getDeeplinkUrl();
        headingView.bindData(config.getIconLink(), config.getTitle());
        float sizeRatio = SizeStyleUtils.getAlphaForSize(config.getImageSize());
        // A non-positive ratio, such as from an unknown size name, keeps the previous ratio.
        if (sizeRatio>0) {
            imageView.setSizeRatio(sizeRatio);
        }
        FullImageHeightRatioModel data = config.getData();

        ImageRequestBuilder.with(getContext()).url(data.getImageUrl())
                .placeholderRes(R.drawable.bg_shake_win_image).imageView(imageView).into();
    }

    @Override
    public void bindWithPayload(FullImageHeightRatioWidgetConfig data, Object payload) {
        bind(data);
    }

    public void setWidgetViewInteractionListener(WidgetInteractionListener widgetInteractionListener) {
        this.interactionListener = widgetInteractionListener;
    }

    private void onContentClick(View view) {
        // Without a listener a tap does nothing, not even the analytics call.
        if (interactionListener == null) return;
        if (deeplinkUrl != null) {
            widgetPlugin.onDeeplinkClicked(deeplinkUrl, config.getType());
        }
        // The listener is called even when deeplinkUrl is null; only the analytics call is
        // skipped.
        interactionListener.onItemSelected(deeplinkUrl);
    }
}
