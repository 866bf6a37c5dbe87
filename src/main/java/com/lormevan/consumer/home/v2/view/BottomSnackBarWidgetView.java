/*
 * A timed promotional bar at the bottom of the home screen, showing a title, description, image
 * and call-to-action link. onConfigReady binds a BottomSnackBarConfig, records a view event and
 * starts a countdown that hides the bar when the remaining expiry time runs out. Tapping the CTA
 * hides the bar, opens the stored action URL through HomeNavigator3 and records a click event, so
 * a successful bind must come first.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.BottomSnackBarConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomSnackBarData;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.CountdownTimer;
import unnamed.DrawableUtils;
import unnamed.HomeNavigator3;
import unnamed.HomeScreenTracker;
import unnamed.ImageRequestBuilder;
import unnamed.OyoWidgetCallback;
import unnamed.StringUtils4;

public class BottomSnackBarWidgetView extends ConstraintLayout implements
        OyoWidgetCallback<BottomSnackBarConfig>, View.OnClickListener {

    public OyoTextView titleView;
    public OyoTextView descriptionView;
    public OyoTextView ctaView;
    public HomeScreenTracker tracker;
    public UrlImageView imageView;
    /**
     * Set only after config is assigned in onConfigReady. A non-empty value therefore implies
     * config is non-null when the CTA is tapped.
     */
    public String actionUrl;
    public HomeNavigator3 navigator;
    public BottomSnackBarConfig config;
    private CountdownTimer countdownTimer;

    public BottomSnackBarWidgetView(Context context) {
        this(context, null);
    }

    public BottomSnackBarWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSnackBarWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // A BaseActivity is needed both here and for the navigator built below. Any other context
        // throws IllegalArgumentException.
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("Context should be instance of Base Activity");
        }
        tracker = new HomeScreenTracker();
        LayoutInflater.from(context).inflate(R.layout.bottom_snackbar, this, true);

        Drawable drawable = DrawableUtils.createGradientDrawable(
                R.color.bottom_snackbar_color_begin, R.color.bottom_snackbar_color_mid,
                R.color.bottom_snackbar_color_end,
                GradientDrawable.Orientation.LEFT_RIGHT);
        setBackground(drawable);

        titleView = findViewById(R.id.snackbar_title);
        descriptionView = findViewById(R.id.snackbar_description);
        ctaView = findViewById(R.id.bottom_snackbar_cta_title);
        ctaView.setOnClickListener(this);
        // The bar itself consumes clicks, but only a click on the CTA view reaches onCtaClicked.
        setClickable(true);

        navigator = new HomeNavigator3((BaseActivity) context);
        imageView = findViewById(R.id.bottom_snackbar_image);
    }

    @Override
    public void onConfigReady(BottomSnackBarConfig config) {
        // A remaining expiry time of exactly 0 hides the bar, as does a null config or null data.
        if (config == null || config.getData() == null || config.getData().getRemainingExpiryTime() == 0) {
            setVisibility(GONE);
            return;
        }

        // Visibility is set again because an earlier bind, expiry or CTA tap may have hidden the
        // bar.
        setVisibility(VISIBLE);
        this.config = config;
        BottomSnackBarData data = config.getData();

        titleView.setText(config.getTitle());
        descriptionView.setText(data.getDescription());
        // getCta() must be non-null once data passes the check above, or this line throws.
        ctaView.setText(data.getCta().getTitle());
        actionUrl = data.getCta().getActionUrl();
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.create(getContext());
        requestBuilder.setImageView(imageView);
        requestBuilder.setUrl(data.getImageUrl());
        requestBuilder.load();

        // Hides the snackbar once the remaining expiry time has run out; an earlier bind's timer
        // is cancelled first so it cannot hide this one.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new CountdownTimer(2, data.getRemainingExpiryTime(), 1000) {
            @Override
            public void onCancel() {
                BottomSnackBarWidgetView.this.setVisibility(GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
        countdownTimer.start();
        // A view event is recorded on every bind, including each call made through
        // onConfigUpdated.
        tracker.trackWidgetViewedAsync(config.getId(), 0, config.getTitle(), config.getType(), "normal");
    }


    @Override
    public void onConfigUpdated(BottomSnackBarConfig data, Object payload) {
        // The payload is ignored. An update rebinds fully and starts another countdown.
        onConfigReady(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_snackbar_cta_title) {
            onCtaClicked();
        }
    }

    public final void onCtaClicked() {
        // Without a URL the tap does nothing and records no click.
        if (StringUtils4.isNullOrEmpty(actionUrl)) {
            return;
        }
        // The bar hides before navigation and stays hidden until a later bind makes it visible
        // again.
        setVisibility(GONE);
        navigator.openUrl(actionUrl);

        tracker.trackWidgetClickedWithData(config.getId(), 0,
                config.getTitle(), config.getType(), "normal");
    }
}
