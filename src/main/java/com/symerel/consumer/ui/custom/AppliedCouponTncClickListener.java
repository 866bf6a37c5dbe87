/*
 * Opens the applied coupon's terms page: a tap on the terms link, once past the 500 ms click
 * throttle, starts WebviewActivity with the coupon's terms URL under the "url" extra and then
 * reports the click to analytics. AppliedCouponView.bindCoupon creates one of these per bind, only
 * when the coupon has a non-empty terms URL, so the CouponInfo held here is the one bound at that
 * time.
 */
package com.symerel.consumer.ui.custom;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.CouponInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import unnamed.ClickThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
class AppliedCouponTncClickListener implements View.OnClickListener {
    /**
     * Built once at class load and reused for the JoinPoint made on each click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final HotelListHeaderView headerView;
    final CouponInfo info;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        clickStaticPart = (factory = new Factory("HotelListHeaderView.java", AppliedCouponTncClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.symerel.consumer.ui.custom.HotelListHeaderView$AppliedCouponView$2",
                "android.view.View", "v", "", "void"), 328);
    }

    AppliedCouponTncClickListener(HotelListHeaderView headerView, CouponInfo info){
        this.headerView = headerView;
        this.info = info;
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
    private static final void throttledClick(AppliedCouponTncClickListener listener, View v, JoinPoint joinPoint,
                                             ClickThrottle throttle, ProceedingJoinPoint proceedingJoinPoint) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Only a click at least 500 ms from the last accepted one passes: last at 2,000 ms, a tap
        // at 2,499 is dropped and one at 2,500 opens the page; dropped taps do not move the stored
        // time.
        if (Math.abs(timeInMillis - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
            Log.i("jdoe", "click listener");
            ClickThrottle.setLastClickTime(throttle, timeInMillis);
            handleClick(listener, v, proceedingJoinPoint);
        } else {
            Log.i("jdoe", "return double click");
        }
    }

    private static final void handleClick(AppliedCouponTncClickListener listener, View v, JoinPoint joinPoint) {
        // Both the intent and the startActivity call use the header view's context.
        Intent intent = new Intent(listener.headerView.getContext(), WebviewActivity.class);
        intent.putExtra("url", listener.info.tncUrl);
        listener.headerView.getContext().startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
