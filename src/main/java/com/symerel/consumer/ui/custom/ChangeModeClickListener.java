/*
 * Switches the hotel list between the couple collection and all hotels. ChangeModeView.refresh
 * creates one listener per refresh holding the mode that was current then, and an accepted click
 * asks the header's SearchActivityListener to change to the opposite mode. Clicks go through the
 * same 500 ms throttle as the other header listeners and are reported to analytics once they pass.
 */
package com.symerel.consumer.ui.custom;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import unnamed.ClickThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
class ChangeModeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final HotelListHeaderView.ChangeModeView modeView;
    final HotelListHeaderView headerView;
    /**
     * Mode seen at the last refresh, true when the couple collection was selected; the click
     * requests its negation.
     */
    final boolean coupleMode;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        clickStaticPart = (factory = new Factory("HotelListHeaderView.java", ChangeModeClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.symerel.consumer.ui.custom.HotelListHeaderView$ChangeModeView$1",
                "android.view.View", "v", "", "void"), 387);
    }

    ChangeModeClickListener(HotelListHeaderView.ChangeModeView modeView, HotelListHeaderView headerView, boolean coupleMode){
        this.modeView = modeView;
        this.headerView = headerView;
        this.coupleMode = coupleMode;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        throttledClick(this, v, joinPoint, ClickThrottle.getInstance(), (ProceedingJoinPoint) joinPoint);
        NBSActionInstrumentation.onClickEventExit();
    }

    // Ignores a click that comes within 500 ms of the previous one
    private static final void throttledClick(ChangeModeClickListener listener, View v, JoinPoint joinPoint,
                                             ClickThrottle throttle, ProceedingJoinPoint proceedingJoinPoint) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Clicks closer than 500 ms to the last accepted one are dropped without updating the
        // stored time.
        if (Math.abs(timeInMillis - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
            Log.i("jdoe", "click listener");
            ClickThrottle.setLastClickTime(throttle, timeInMillis);
            handleClick(listener, v, proceedingJoinPoint);
        } else {
            Log.i("jdoe", "return double click");
        }
    }

    private static final void handleClick(ChangeModeClickListener listener, View v, JoinPoint joinPoint) {
        // With no listener set the click changes nothing but is still tracked.
        if (listener.headerView.headerListener != null) {
            // Example: refresh found the couple collection selected, so coupleMode is true and the
            // button shows the show-all label; a click sends false plus that label's text.
            listener.headerView.headerListener.onCollectionModeChanged(!listener.coupleMode, listener.modeView.modeButton.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
