/*
 * Horizontal banner that inflates a message text, an icon and a close button, and hides itself
 * when the close button is clicked. Each click enters onClick, which wraps the work between
 * instrumentation enter and exit calls. It builds a join point from the static part prepared at
 * class load and hands the click to a 500 ms throttle kept in the shared ClickThrottle instance.
 * An accepted click reaches handleClick, which runs the close listener, hides the view and reports
 * the click to analytics.
 */
package com.symerel.consumer.ui.view;

import com.lormevan.consumer.ui.view.OyoLinearLayout;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import unnamed.ClickThrottle;
import unnamed.CollectionUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
public class SimpleMessageInfoView extends OyoLinearLayout implements View.OnClickListener {

    /**
     * Built once by the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    TextView messageText;
    SimpleIconView icon;
    View closeButton;
    private View.OnClickListener closeListener;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SimpleMessageInfoView.java", SimpleMessageInfoView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.symerel.consumer.ui.view.SimpleMessageInfoView",
                        "android.view.View", "v", "", "void"), 73);
    }

    public SimpleMessageInfoView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.simple_message_info_view_background));
        // Inflated with attachToRoot true, so the returned view is this layout and the lookups
        // search its newly added children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.simple_message_info_view, this, true);
        messageText = (TextView) view.findViewById(R.id.simple_message_text);
        icon = (SimpleIconView) view.findViewById(R.id.simple_message_icon);
        closeButton = view.findViewById(R.id.simple_message_close_btn);
        // Only the close button is wired to this listener.
        closeButton.setOnClickListener(this);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setIcon(String iconText) {
        icon.setIcon(iconText);
    }

    public void setCloseButtonVisible(boolean visible) {
        // GONE removes the button from the layout, so it takes no space, rather than just hiding
        // it.
        closeButton.setVisibility(visible? VISIBLE: GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // Throttling happens before handling. A rejected click does not call the close listener,
        // hide the view or get tracked.
        throttleClick(this, v, joinPoint, ClickThrottle.getInstance(), (ProceedingJoinPoint) joinPoint);
        NBSActionInstrumentation.onClickEventExit();
    }

    // Drops clicks arriving within 500 ms of the previous accepted one
    private static final void throttleClick(SimpleMessageInfoView view, View clicked, JoinPoint joinPoint,
                                            ClickThrottle throttle, ProceedingJoinPoint proceedingPoint) {
        // Because of Math.abs, a clock that moved backwards still needs a 500 ms gap. For example,
        // a last click at 10,000 and now at 9,700 gives a difference of 300, so the click is
        // dropped.
        long now = Calendar.getInstance().getTimeInMillis();
        if (Math.abs(now - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
            Log.i("kmorgan", "click listener");
            // The timestamp is updated only on accepted clicks, so a burst of rapid taps is
            // measured from its first accepted tap.
            ClickThrottle.setLastClickTime(throttle, now);
            handleClick(view, clicked, proceedingPoint);
        } else {
            Log.i("kmorgan", "return double click");
        }
    }

    private static final void handleClick(SimpleMessageInfoView view, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.simple_message_close_btn) {
            // The listener runs before the view is hidden. A null listener just skips straight to
            // hiding.
            if (view.closeListener != null) {
                view.closeListener.onClick(v);
            }
            view.setVisibility(GONE);
        }
        // The click is tracked for any view routed here, not only the close button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCloseBtnListener(OnClickListener d){
        this.closeListener = d;
    }

    public void setTextSize(int sp) {
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void startIconSpin() {
        // Rocks the icon between +15 and -15 degrees around its centre. Each sweep lasts 50 ms,
        // and 10 repeats in REVERSE mode make 11 sweeps, about 550 ms in total.
        RotateAnimation anim = new RotateAnimation(15f, -15f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(50);
        anim.setRepeatCount(10);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(getContext(), android.R.anim.decelerate_interpolator);
        icon.startAnimation(anim);
    }

    public void setIconSize(int dp) {
        // Converted to pixels first. Any non-negative value switches the icon to WRAP sizing.
        icon.setIconSize(CollectionUtils.dpToPx(dp));
    }
}
