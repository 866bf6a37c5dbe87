/*
 * Renders one city tile with a title, a subtitle and a circular network image, and reports taps
 * together with the tile's list position. bind copies the position and the text from a
 * CityWidgetConfig. It then builds a round letter placeholder from the config's fallback text and
 * colour and starts an image load into the image view through ImageRequestBuilder. The click
 * listener and the image request listener are plain fields set from outside. The image listener
 * must be set before bind for that load to use it. Construction throws unless the context is a
 * BaseActivity.
 */
package com.lormevan.consumer.home.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.CityWidgetListener;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.TextPlaceholderDrawable;

public class CircularRegularCityContainer extends LinearLayout implements BindableView<CityWidgetConfig>,
        View.OnClickListener {

    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public UrlImageView imageView;

    public CityWidgetListener listener;

    public RequestListener<Drawable> imageRequestListener;

    public int position;

    public CircularRegularCityContainer(Context context) {
        this(context, null);
    }

    public CircularRegularCityContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularRegularCityContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // The check runs before inflation, so a wrong context makes the constructor throw
        // IllegalArgumentException.
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be instance of Base Activity");
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.circular_widget_container, this, true);
        // The child views are looked up once and cached. If an id is absent from
        // circular_widget_container, the field stays null and bind throws NullPointerException on
        // setText.
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        imageView = findViewById(R.id.network_image_view);
        setOnClickListener(this);
    }

    @Override
    public void bind(CityWidgetConfig model) {
        // A null model hides the tile; a later non-null bind on a reused view shows it again.
        if (model == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The position is stored so that onClick reports the index of the model bound last, even
        // when the view is reused for another item.
        this.position = model.getPositionInList();
        titleView.setText(model.getTitle());
        subtitleView.setText(model.getSubTitle());

        // The width and height are passed as 52 with no conversion, while the font size is
        // converted from 8dp. The placeholder is drawn round around the fallback text, on the
        // fallback colour resolved from its resource id.
        TextPlaceholderDrawable circlePlaceHolder = TextPlaceholderDrawable.builder().beginConfig()
                .width(52)
                .height(52)
                .textColor(ResourceUtils.getColor(R.color.white))
                .fontSize(AppUtils2.dpToPx(8.0F))
                .borderWidth(1.5f)
                .endConfig()
                .buildRound(model.getFallbackText(), ResourceUtils.getColor(model.getFallbackColor()));

        // The "small" sized variant of the URL is requested. noAnimation shows the result without
        // a transition.
        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toSizedUrl(model.getImageUrl(), "small"))
                .imageView(imageView)
                .listener(imageRequestListener)
                .noAnimation(true)
                .placeholder(circlePlaceHolder)
                .into();
    }

    @Override
    public void bindWithPayload(CityWidgetConfig model, Object payload) {
        bind(model);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Sends 2 with the stored position. Before the first non-null bind, the position is the
        // int default of 0.
        listener.onCityWidgetClick(2, position);
    }

    public void setImageRequestListener(RequestListener<Drawable> imageRequestListener) {
        this.imageRequestListener = imageRequestListener;
    }

    public void setListener(CityWidgetListener listener) {
        this.listener = listener;
    }
}
