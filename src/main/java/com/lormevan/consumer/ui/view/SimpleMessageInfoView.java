/*
 * Builds a horizontal message banner by inflating a layout into itself: an icon, a message
 * TextView, an overlay view and a close icon. The view is the close button's click listener, calls
 * an optional external listener and then hides itself. The other setters restyle or fill the
 * inflated children, and setViewBackgroundColor switches between two fixed color schemes.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;

public class SimpleMessageInfoView extends OyoLinearLayout implements View.OnClickListener {
    public SimpleIconView icon;
    public SimpleIconView closeButton;
    public TextView messageText;
    /**
     * Optional. It is called before the banner hides on a close click.
     */
    public OnClickListener closeListener;
    public View overlay;

    public SimpleMessageInfoView(Context context) {
        super(context);
        initViews();
    }

    public SimpleMessageInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Swings the icon about its centre between +15 and -15 degrees. With 10 repeats in REVERSE
     * mode it plays 11 legs of 50 ms, about 550 ms in total.
     */
    public void startShakeAnimation() {
        RotateAnimation rotate = new RotateAnimation(15, -15,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(50);
        rotate.setRepeatCount(10);
        rotate.setRepeatMode(RotateAnimation.REVERSE);
        rotate.setInterpolator(getContext(), android.R.anim.decelerate_interpolator);
        icon.startAnimation(rotate);
    }

    public final void initViews() {
        setOrientation(HORIZONTAL);
        // With attachToRoot true the layout's children are added to this view and this view is
        // returned, so the lookups below search it. Both constructors call this, so the children
        // exist before any setter runs.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.simple_message_info_view, this, true);
        messageText = (TextView) rootView.findViewById(R.id.simple_message_text);
        icon = (SimpleIconView) rootView.findViewById(R.id.simple_message_icon);
        closeButton = (SimpleIconView) rootView.findViewById(R.id.simple_message_close_btn);
        overlay = rootView.findViewById(R.id.overlay);
        closeButton.setOnClickListener(this);
    }

    public void setCloseButtonVisible(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIcon(String iconStr) {
        icon.setIcon(iconStr);
    }

    public void setIconSize(int size) {
        // The size goes through AppUtils2.dpToPx first. A non-negative result puts the icon into
        // WRAP mode.
        icon.setIconSize(AppUtils2.dpToPx(size));
    }

    public void setMessage(String text) {
        messageText.setText(text);
    }

    /**
     * The argument is the text size itself, in sp, not a unit constant.
     */
    public void setTextSize(int unit) {
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, unit);
    }

    @Override
    public void onClick(View v) {
        // Only the close button triggers this. The external listener runs first, and the banner is
        // then hidden whether or not a listener was set.
        if (v.getId() == R.id.simple_message_close_btn) {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            setVisibility(GONE);
        }
    }

    public void setCloseBtnListener(OnClickListener listener) {
        closeListener = listener;
    }

    public void setBackgroundClr(int resId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), resId));
    }

    public void setViewBackgroundColor(boolean isNeutralState){
        if(!isNeutralState) {
            setBackgroundColor(ResourceUtils.getColor(R.color.simple_message_info_view_background));
            messageText.setTextColor(ResourceUtils.getColor(R.color.white));
            overlay.setBackgroundColor(ResourceUtils.getColor(R.color.black_with_opacity_10));
            closeButton.setIconColor(ResourceUtils.getColor(R.color.white));
            icon.setIconColor(ResourceUtils.getColor(R.color.white));
        }else{
            setBackgroundColor(ResourceUtils.getColor(R.color.mustard));
            messageText.setTextColor(ResourceUtils.getColor(R.color.black));
            closeButton.setIconColor(ResourceUtils.getColor(R.color.black));
            icon.setIconColor(ResourceUtils.getColor(R.color.black));
        }
    }

}
