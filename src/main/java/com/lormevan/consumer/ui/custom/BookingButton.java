/*
 * Shows a booking call-to-action whose text and progress follow the load, success, complete and
 * reset states of MorphButton. Inflation finishes, then bindViews finds the child text and icon
 * views and registers morphListener, so those views must exist before any morph callback runs.
 * During loading the label is cleared and indeterminate progress runs. A reset cancels any
 * progress animation, tells the BookingApiListener the call finished, re-attaches the stored click
 * listener and restores lastText. The amount and lastText fields keep the last bound price and
 * label so a later bind or reset can start from them.
 */
package com.lormevan.consumer.ui.custom;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.vm.BookingBtnVm;
import com.lormevan.consumer.lib.MorphButton;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.DrawableUtils;
import unnamed.StringUtils4;
import unnamed.ResourceUtils;
import unnamed.TextAnimationUtils;

public class BookingButton extends MorphButton {

    /**
     * Last amount shown, used as the start value when the next amount change is animated.
     */
    public double amount;
    public int mode;
    public View.OnClickListener clickListener;
    public BookingApiListener apiListener;
    public TextView stateText;
    public TextView stateTextSecondary;
    public SimpleIconView iconView;
    /**
     * Label restored by restoreText after a reset; set on every setBookButtonData call.
     */
    public String lastText;

    public interface BookingApiListener {
        void onStart();
        void onFinish();
    }
    public int confirmedTextRes = R.string.booking_confirmed;
    public boolean shouldShowDeterminateProgress = true;
    /**
     * Callbacks MorphButton fires on state changes; registered by registerMorphListener from
     * bindViews.
     */
    public final MorphButton.MorphStateListener morphListener = new MorphButton.MorphStateListener() {
        @Override
        public void onLoadingStart() {
            stateText.setText(null);
            stateTextSecondary.setText(null);
            setIndeterminateProgressMode(true);
            // Progress is fixed at 50 while indeterminate mode runs.
            setProgress(50);
            if (apiListener != null) {
                apiListener.onStart();
            }
        }

        @Override
        public void onReset() {
            // progressAnimator may be null when no determinate animation was started; listeners
            // are removed before cancel so no late update moves the progress after the reset.
            if (progressAnimator != null) {
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.cancel();
            }
            if (apiListener != null) {
                apiListener.onFinish();
            }
            setIndeterminateProgressMode(false);
            // Re-attaches clickListener so the button can be tapped again after the reset.
            setOnClickListener(clickListener);
            iconView.setVisibility(GONE);
            restoreText();
            setProgress(0);
        }

        @Override
        public void onSuccess() {
            setIndeterminateProgressMode(false);
            stateText.setText(null);
            stateTextSecondary.setText(null);
        }

        @Override
        public void onComplete() {
            setIndeterminateProgressMode(false);
            // Shows confirmedTextRes, which defaults to the booking-confirmed string and can be
            // reassigned before completion.
            stateText.setText(confirmedTextRes);
        }
    };

    public BookingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the label from the view model: with animation or shouldAppendAmount, mainText is a
     * format string filled with the formatted price. For example mainText "Pay %s" with amount 500
     * gives "Pay " plus the formatted price of 500. In the animation branch stateText is handed to
     * TextAnimationUtils rather than set here.
     */
    private void setBookButtonData(BookingBtnVm btnData) {
        String btnText = btnData.mainText;

        if (btnData.isAnimationEnabled) {
            // Animates from the previously shown amount to the new one, so amount must be updated
            // only after this call.
            TextAnimationUtils.animateAmountChange(stateText, btnData.mainText, btnData.currencySymbol, amount, btnData.amount);
            btnText =String.format(btnData.mainText,
                            StringUtils4.formatPrice(btnData.currencySymbol, btnData.amount));
        } else if (btnData.shouldAppendAmount) {
            btnText =String.format(btnData.mainText,
                            StringUtils4.formatPrice(btnData.currencySymbol, btnData.amount));

            stateText.setText(btnText);
        } else {
            stateText.setText(btnData.mainText);
        }

        // Stored for every branch so restoreText can put back whatever label was last computed.
        lastText = btnText;
        amount = btnData.amount;
    }

    public final void registerMorphListener() {
        setMorphStateListener(morphListener);
    }

    /**
     * Must run after inflation, since findViewById returns null before the child views exist.
     */
    public final void bindViews() {
        stateText = findViewById(R.id.state_text);
        stateText.setTextColor(ResourceUtils.getColor(textColorRes));
        stateTextSecondary = findViewById(R.id.state_text_secondary);
        // A zero resource id means no secondary color was given, so the text keeps its inflated
        // color.
        if (secondaryTextColorRes != 0) {
            stateTextSecondary.setTextColor(ResourceUtils.getColor(secondaryTextColorRes));
        }

        iconView = findViewById(R.id.icon_view_check);
        registerMorphListener();
    }

    public void restoreText() {
        // Disabled buttons keep whatever text they show now.
        if (isEnabled()) {
            stateText.setText(lastText);
        }
    }

    public int getMode() {
        return mode;
    }

    public TextView getStateText() {
        return stateText;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are available only once inflation has finished, which is why binding happens
        // here and not in the constructor.
        bindViews();
    }

    public void setBookingApiListeners(BookingApiListener apiListener) {
        this.apiListener = apiListener;
    }

    public void setBookingClickListener(View.OnClickListener clickListener) {
        // Kept in a field as well as attached, because onReset re-attaches this listener.
        this.clickListener = clickListener;
        this.setOnClickListener(clickListener);
    }

    public void setIcon(String character) {
        iconView.setIcon(character);
    }

    public void setIconBackgroundColor(@ColorRes int colorResId) {
        iconView.getViewDecoration().setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setIconColor(@ColorRes int colorResId) {
        iconView.setIconColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setShouldShowDeterminateProgress(boolean shouldShowDeterminateProgress) {
        this.shouldShowDeterminateProgress = shouldShowDeterminateProgress;
    }
}
