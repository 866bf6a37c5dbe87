/*
 * Floating SOS button whose visibility follows the SosState values published by its
 * presenter. setPresenter stores the presenter, subscribes to its state, and then starts it.
 * Clicks are forwarded to the presenter's onBackPressed. updateState fades the view in or out only
 * when its visibility actually changes.
 */
package com.lormevan.consumer.sos.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.OyoFrameLayout;

import unnamed.AppUtils;
import unnamed.DisposableObserver2;
import unnamed.CrashReporter;
import unnamed.SosPresenter;
import unnamed.SosState;

public class SosButtonView extends OyoFrameLayout implements View.OnClickListener {

    public LottieAnimationView lottieView;

    public SosPresenter presenter;

    public SosButtonView(Context context) {
        this(context, null);
    }

    public SosButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SosButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * The context must be a BaseActivity, because the subscription is registered on it through
     * addSubscription.
     */
    public final void subscribeToState() {
        ((BaseActivity) getContext()).addDisposable(presenter.subscribe(new DisposableObserver2<SosState>() {
            @Override
            public void onNext(SosState data) {
                updateState(data);
            }
        }));
    }

    public SosPresenter getPresenter() {
        return presenter;
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.sos_button_layout, this, true);

        // 2dp padding on every side
        int padding = AppUtils.dpToPx(2.0F);
        setPadding(padding, padding, padding, padding);

        lottieView = (LottieAnimationView) findViewById(R.id.lav_sos_view);
        lottieView.setCacheComposition(false);
        lottieView.setFailureListener(CrashReporter.INSTANCE::logException);
        lottieView.setAnimationFromUrl("https://assets.cdn.example/app/bell.json");
        // Hidden at first; it appears only once updateState receives a visible state.
        setVisibility(GONE);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (presenter != null) {
            presenter.hideLoader();
        }
    }

    public void setPresenter(SosPresenter presenter) {
        this.presenter = presenter;
        // The subscription is made before start, so any state published during start already
        // reaches this view.
        subscribeToState();
        this.presenter.start();
    }

    public final void updateState(SosState buttonState) {

        if (buttonState.visible) {
            if (lottieView != null) {
                lottieView.playAnimation();
            }
            // The fade-in runs only on a real change to visible, so repeated visible states do not
            // restart it.
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getContext(),
                        android.R.anim.fade_in);
                startAnimation(anim);
            }
        } else {
            if (lottieView != null) {
                lottieView.cancelAnimation();
            }
            // The fade-out starts before the view is set to GONE, and only when it was not already
            // gone.
            if (getVisibility() != GONE) {
                Animation anim = AnimationUtils.loadAnimation(getContext(),
                        android.R.anim.fade_out);
                startAnimation(anim);
                setVisibility(GONE);
            }
        }
    }

}
