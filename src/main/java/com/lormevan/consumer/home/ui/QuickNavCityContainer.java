/*
 * Renders a square city card with a title, a large rounded image, a row of tappable locality chips
 * and a "show all" label, and routes taps to a QuickNavCityListener. bind fills each part from a
 * QuickNavLocalitiesWidgetConfig, rebuilds the chips through populateLocalities, and installs
 * click handlers that capture that config. A tap on the card looks up the city name through
 * CitiesManager and then calls onCityClick. A tap on a chip calls onLocalityClick with the city id
 * and that chip's location. The only constructor is the three-argument one, and it requires a
 * BaseActivity context.
 */
package com.lormevan.consumer.home.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.RequestListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.home.ui.view.QuickNavFlowLayout;
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesWidgetConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import google.place.details.model.GoogleLocation;

import unnamed.AnimationHelper;
import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.QuickNavCityListener;
import unnamed.ResourceUtils;
import unnamed.TextPlaceholderDrawable;

public final class QuickNavCityContainer extends OyoConstraintLayout implements BindableView<QuickNavLocalitiesWidgetConfig> {

    public UrlImageView imageView;
    public OyoTextView overlayView;
    public OyoTextView titleView;
    public QuickNavFlowLayout localitiesLayout;
    public View showAllContainer;
    public OyoTextView showAllView;

    /**
     * Field initialisers run after super() and before the constructor body, so initView can
     * already read cardSize.
     */
    public final float cardSize = ResourceUtils.getDimension(R.dimen.quick_nav_square_card_size);

    public QuickNavCityListener listener;

    public RequestListener<Drawable> imageRequestListener;

    public QuickNavCityContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be instance of Base Activity");
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.quick_nav_city_widget_container, this, true);

        imageView = findViewById(R.id.quick_nav_image);
        overlayView = findViewById(R.id.quick_nav_overlay);
        titleView = findViewById(R.id.quick_nav_title);
        localitiesLayout = findViewById(R.id.quick_nav_localities);
        showAllContainer = findViewById(R.id.quick_nav_show_all_container);
        showAllView = findViewById(R.id.quick_nav_show_all);

        // The height is fixed to cardSize, truncated to int. The width wraps its content.
        ConstraintLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) cardSize);
        int margin = AppUtils2.dpToPx(20.0F);
        // The 20dp margin goes on the end side: the right margin in left-to-right layouts, and the
        // left margin when AnimationHelper reports right-to-left.
        if (!new AnimationHelper().isRtl()) {
            params.rightMargin = margin;
        } else {
            params.leftMargin = margin;
        }
        setLayoutParams(params);
    }

    public final void styleLocalityView(OyoTextView localityView) {
        localityView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.text_size_large));
        localityView.setTextColor(ResourceUtils.getColor(R.color.text_inverted));
        localityView.setTypeface(localityView.getTypeface(), Typeface.BOLD);
        int padding = AppUtils2.dpToPx(10.0F);
        int strokeWidth = AppUtils2.dpToPx(1.0F);
        localityView.enableDecoration();
        localityView.setPadding(padding, padding, padding, padding);
        localityView.setSheetCornerRadius(-1);
        localityView.setStrokeColor(ResourceUtils.getColor(R.color.bg_color_inverted_translucent));
        localityView.setStrokeWidth(strokeWidth);
    }

    public final void openCity(int cityId) {
        City city = CitiesManager.get().getCityById(cityId);
        // An id that CitiesManager does not know still notifies the listener, but with a null city
        // name.
        String cityName = city == null ? null : city.name;
        QuickNavCityListener listener = this.listener;
        if (listener != null) {
            listener.onCityClick(cityName, cityId);
        }
    }

    public final void populateLocalities(final QuickNavLocalitiesWidgetConfig widgetConfig) {
        if (localitiesLayout != null) {
            // The old chips are cleared first, so rebinding a reused card does not append new
            // chips after the previous ones.
            localitiesLayout.removeAllViews();
        }
        // A null config or an empty list of popular locations leaves the chip layout empty.
        if (widgetConfig != null && !CollectionUtils.isEmpty(widgetConfig.getPopularLocations())) {
            Iterable popularLocations = widgetConfig.getPopularLocations();
            if (popularLocations != null) {
                for (GoogleLocation location : (Iterable<GoogleLocation>) popularLocations) {
                    final OyoTextView localityView = new OyoTextView(getContext());
                    localityView.setText(location.name);
                    if (localitiesLayout != null) {
                        localitiesLayout.addView(localityView);
                    }

                    // Styling is applied after the chip is added. It sets bold large text, a 10dp
                    // padding and a 1dp translucent stroke.
                    styleLocalityView(localityView);

                    // The lambda captures this config and this location, so each chip reports the
                    // location it was created for.
                    localityView.setOnClickListener((v) -> {
                        onLocalityClicked(QuickNavCityContainer.this, widgetConfig, location, v);
                    });
                }
            }
        }
    }

    @Override
    public void bind(QuickNavLocalitiesWidgetConfig widgetConfig) {
        // A null config throws here. The circular tile instead treats null as "hide".
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        int radius = AppUtils2.dpToPx(10.0F);

        TextView title = titleView;
        if (title != null) {
            title.setText(widgetConfig.getTitle());
        }

        // The placeholder matches the card's square size and uses the same 10dp radius as the
        // image corners and the overlay, so all three line up.
        TextPlaceholderDrawable placeholder = TextPlaceholderDrawable.builder().beginConfig()
                .width((int) cardSize)
                .height((int) cardSize)
                .textColor(ResourceUtils.getColor(R.color.white))
                .fontSize(AppUtils2.dpToPx(8.0F))
                .borderWidth(1.5F)
                .endConfig()
                .buildRoundRect(widgetConfig.getFallbackText(), ResourceUtils.getColor(widgetConfig.getFallbackColor()), radius);

        // The "large" sized variant is requested with preload enabled. The image listener must be
        // set before this call to receive its callbacks.
        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toSizedUrl(widgetConfig.getImageUrl(), "large"))
                .imageView(imageView)
                .preload(true)
                .listener(imageRequestListener)
                .cornerRadius(radius)
                .placeholder(placeholder)
                .into();

        OyoTextView overlay = overlayView;
        if (overlay != null) {
            overlay.setSheetCornerRadius(radius);
        }

        // Rebuilt on every bind. See populateLocalities for why the old chips are removed first.
        populateLocalities(widgetConfig);

        TextView showAll = showAllView;
        if (showAll != null) {
            showAll.setText(ResourceUtils.getString(R.string.show_all_in, widgetConfig.getTitle()));
        }

        // The handler is replaced on every bind, so a card tap always uses the config from the
        // latest bind.
        setOnClickListener((v) -> {
            onCardClicked(QuickNavCityContainer.this, widgetConfig, v);
        });
        if (localitiesLayout != null) {
            // Setting a listener makes the localities layout clickable. Taps on its empty space
            // are therefore consumed there and never reach the card handler, so they do not open
            // the city.
            localitiesLayout.setOnClickListener((v) -> {
                onLocalitiesClicked(v);
            });
        }
    }

    @Override
    public void bindWithPayload(QuickNavLocalitiesWidgetConfig widgetConfig, Object payload) {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        bind(widgetConfig);
    }

    public final void setImageRequestListener(RequestListener<Drawable> cityImageRequestListener) {
        Intrinsics.checkNotNullParameter(cityImageRequestListener, "cityImageRequestListener");
        // Unlike setListener, this setter rejects null.
        imageRequestListener = cityImageRequestListener;
    }

    public final void setListener(QuickNavCityListener listener) {
        this.listener = listener;
    }

    /**
     * The static helpers receive the container explicitly as this$0 instead of using an implicit
     * this.
     */
    public static final void onCardClicked(QuickNavCityContainer this$0, QuickNavLocalitiesWidgetConfig widgetConfig, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(widgetConfig, "$widgetConfig");
        this$0.openCity(widgetConfig.getCityId());
    }

    public static final void onLocalitiesClicked(View it) {
    }

    public static final void onLocalityClicked(QuickNavCityContainer this$0, QuickNavLocalitiesWidgetConfig widgetConfig, GoogleLocation location, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(location, "$location");
        // widgetConfig is dereferenced without its own null check, which relies on bind having
        // already rejected a null config.
        QuickNavCityListener cityListener = this$0.listener;
        if (cityListener != null) {
            cityListener.onLocalityClick(widgetConfig.getCityId(), location);
        }
    }
}
