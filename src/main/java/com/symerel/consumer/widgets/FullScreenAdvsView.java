/*
 * Builds a full-screen advertisement view with a logo strip along the bottom, an image filling the
 * space above it, and a rounded skip label near the top end that counts down in seconds. Callers
 * first call bindAdvertisement to store the duration, the tick interval and the listener, which
 * also shows the starting seconds. They then call startCountDown, which runs a CountDownTimer that
 * rewrites the label on each tick. The listener gets action 0 from ImageClickListener, 1 from
 * SkipClickListener and 2 when the timer finishes. Both click listeners cancel the countdown
 * before reporting, so a handled click stops action 2 from arriving later.
 */
package com.symerel.consumer.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevan.hotel.bizlibrary.R;

/**
 * 闪屏广告的View，包含广告图片和点击跳过的View
 */
public class FullScreenAdvsView extends FrameLayout {
    private AppCompatImageView imageView;
    private TextView countDownView;
    private String countDownFormat = "跳过\u2000%1$d";
    /**
     * Built lazily by startCountDown and set back to null by cancelCountDown, so null means no
     * countdown is held.
     */
    private AdvertisementCountDownTimer timer;
    /**
     * Both stay 0 until bindAdvertisement stores them, and they are read only when startCountDown
     * builds a new timer.
     */
    private long totalMillis, intervalMillis;
    /**
     * Package-private so ImageClickListener and SkipClickListener can reach it; it may be null,
     * and every call site checks before calling it.
     */
    OnComponentActionListener listener;

    public FullScreenAdvsView(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenAdvsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenAdvsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // 8dp converted to pixels for the current density; the label uses multiples of it (16dp
        // side padding, 32dp height, 16dp right margin, 40dp top margin), so at density 2.0
        // padding is 16 px and the label is 64 px tall.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        imageView = new AppCompatImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageView logoView = new ImageView(context);
        logoView.setScaleType(ImageView.ScaleType.CENTER);
        logoView.setImageResource(R.drawable.icon_bottom_logo);

        countDownView = new TextView(context);
        countDownView.setTextColor(0xFFFFFFFF);
        countDownView.setGravity(Gravity.CENTER);
        countDownView.setPadding(padding * 2, 0, padding * 2, 0);
        countDownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        countDownView.setBackgroundResource(R.drawable.shape_round_bg_50_black);
        // The image gets a bottom margin of this same height, so the image and the logo strip
        // never overlap.
        int logoHeight = getResources().getDimensionPixelSize(R.dimen.y240);
        LayoutParams logoParams = new LayoutParams(LayoutParams.MATCH_PARENT, logoHeight);
        logoParams.gravity = Gravity.BOTTOM;
        addView(logoView, logoParams);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.bottomMargin = logoHeight;
        addView(imageView, imageParams);
        LayoutParams countDownParams = new LayoutParams(LayoutParams.WRAP_CONTENT, padding * 4);
        countDownParams.gravity = GravityCompat.END;
        countDownParams.rightMargin = padding * 2;
        countDownParams.topMargin = padding * 5;
        // Children draw in the order they are added, so the label, added last, sits above the
        // image.
        addView(countDownView, countDownParams);

        imageView.setOnClickListener(new ImageClickListener(this));

        countDownView.setOnClickListener(new SkipClickListener(this));
    }

    public void startCountDown() {
        // A timer is built only when none is held, using the totals stored at that moment; after
        // cancelCountDown the next call builds a fresh one.
        if (timer == null) timer = new AdvertisementCountDownTimer(totalMillis, intervalMillis);
        timer.start();
    }

    public void bindAdvertisement(long totalMillis, long intervalMillis, OnComponentActionListener listener) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
        this.listener = listener;
        // Integer division truncates, so 5500 ms shows 5 and 999 ms shows 0.
        countDownView.setText(String.format(countDownFormat, totalMillis / 1000));

    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field lets startCountDown build a new timer, and it makes a second
            // cancel call do nothing.
            timer = null;
        }
    }

    /**
     * An inner class, so its callbacks update this view's label and listener directly.
     */
    class AdvertisementCountDownTimer extends CountDownTimer {

        AdvertisementCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Shows 0 explicitly, because the last onTick arrives before the time is up and can
            // leave a positive number on the label.
            countDownView.setText(String.format(countDownFormat, 0L));
            // A disabled view does not deliver clicks, so SkipClickListener cannot report a skip
            // after the countdown has ended.
            countDownView.setEnabled(false);
            // Releases the finished timer, so a later startCountDown builds a new one instead of
            // reusing it.
            cancelCountDown();
            if (listener != null) {
                listener.onAction(2, countDownView);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates, so 4300 ms left shows 4.
            long timeLeft = millisUntilFinished / 1000;
            countDownView.setText(String.format(countDownFormat, timeLeft));
        }
    }

    public String getCountDownFormatterLabel() {
        return countDownFormat;
    }

    /**
     * The format is given exactly one long, so a format that asks for more arguments throws when
     * the label is next updated.
     */
    public void setCountDownFormatterLabel(String content) {
        this.countDownFormat = content;
    }

    /**
     * Exposed so callers can load the advertisement picture into the image.
     */
    public AppCompatImageView getImageView() {
        return imageView;
    }

    public interface OnComponentActionListener {
        /**
         * action: 0 image clicked, 1 skip clicked, 2 count down finished
         */
        public void onAction(int action, View view);
    }
}
