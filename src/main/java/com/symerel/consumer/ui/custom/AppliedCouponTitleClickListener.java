/*
 * Handles taps on the applied-coupon title row: each click passes a 500 ms throttle and, if it
 * gets through while the banner is showing, flips the banner between expanded and collapsed. The
 * expanded flag lives on the AppliedCouponView and is copied into the header's couponExpanded
 * field, which HotelListHeaderView.bind reads to rebuild the banner in the same state. Every
 * accepted click ends with an analytics report of the tapped view.
 */
package com.symerel.consumer.ui.custom;

import android.graphics.Rect;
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
class AppliedCouponTitleClickListener implements View.OnClickListener {
    /**
     * AspectJ static part describing onClick, built once when the class loads; each click wraps it
     * into a fresh JoinPoint with this listener as target and the view as argument.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final HotelListHeaderView.AppliedCouponView coupon;
    final HotelListHeaderView headerView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        clickStaticPart = (factory = new Factory("HotelListHeaderView.java", AppliedCouponTitleClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.symerel.consumer.ui.custom.HotelListHeaderView$AppliedCouponView$1",
                "android.view.View", "v", "", "void"), 288);
    }

    AppliedCouponTitleClickListener(HotelListHeaderView.AppliedCouponView coupon, HotelListHeaderView headerView) {
        this.coupon = coupon;
        this.headerView = headerView;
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
    private static final void throttledClick(AppliedCouponTitleClickListener listener, View v, JoinPoint joinPoint,
                                             ClickThrottle throttle, ProceedingJoinPoint proceedingJoinPoint) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Dropped clicks leave the stored time alone, so the window counts from the last accepted
        // click: last accepted at 10,000 ms, a tap at 10,300 is dropped (300 < 500) and one at
        // 10,600 passes.
        if (Math.abs(timeInMillis - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
            Log.i("jdoe", "click listener");
            ClickThrottle.setLastClickTime(throttle, timeInMillis);
            handleClick(listener, v, proceedingJoinPoint);
        } else {
            Log.i("jdoe", "return double click");
        }
    }

    private static final void handleClick(AppliedCouponTitleClickListener listener, View v, JoinPoint joinPoint) {
        // A banner marked not showing has its arrow hidden and body collapsed, so the tap is only
        // reported.
        if (!listener.coupon.showing) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        listener.coupon.expanded = !listener.coupon.expanded;
        listener.headerView.couponExpanded = listener.coupon.expanded;
        Rect bounds = new Rect();
        listener.coupon.titleContainer.getDrawingRect(bounds);
        // Expanding opens the body before turning the arrow; collapsing turns the arrow back
        // first.
        if (listener.coupon.expanded) {
            listener.coupon.expandView.expand();
            listener.coupon.arrowView.animate().rotation(180.0F);
        } else {
            listener.coupon.arrowView.animate().rotation(0.0F);
            listener.coupon.expandView.collapse();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
