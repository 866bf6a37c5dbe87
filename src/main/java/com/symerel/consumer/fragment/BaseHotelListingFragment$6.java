/*
 * Click listener for the Retry button that setErrorMessage puts on the error view. onClick reports
 * to NBS instrumentation, packs itself, the view and a new AspectJ join point into a RetryClosure,
 * and hands that to ClickThrottle.run. handleRetryAction takes the same values. It calls onRetry
 * only when both the fragment's activity and listener are set, and always reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ClickThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.RetryClosure;

@NBSInstrumented
public class BaseHotelListingFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BaseHotelListingFragment fragment;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickThrottle.getInstance().run(new RetryClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable t) {
            // A throw inside the try skips onClickEventExit, and the Throwable leaves unchanged
            // because rethrowUnchecked always throws it.
            throw rethrowUnchecked(t);
        }
    }

    static {
        BaseHotelListingFragment$6.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseHotelListingFragment.java", BaseHotelListingFragment$6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.fragment.BaseHotelListingFragment$6", "android.view.View", "v", "", "void"), 288);
    }

    BaseHotelListingFragment$6(BaseHotelListingFragment baseHotelListingFragment) {
        this.fragment = baseHotelListingFragment;
    }

    public static final void handleRetryAction(BaseHotelListingFragment$6 baseHotelListingFragment$6, View v, JoinPoint joinPoint) {
        // If either field is null, the retry request is dropped silently apart from the analytics
        // report.
        if (baseHotelListingFragment$6.fragment.mActivity != null && baseHotelListingFragment$6.fragment.mListener != null) {
            baseHotelListingFragment$6.fragment.mListener.onRetry();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Lets a checked Throwable pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
