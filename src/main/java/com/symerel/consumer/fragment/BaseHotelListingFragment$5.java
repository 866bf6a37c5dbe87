/*
 * Click listener for the secondary action that setEmptyLayoutVisible shows when showMessageInterm
 * holds. onClick reports to NBS instrumentation, packs itself, the view and a new AspectJ join
 * point into a ClearFiltersClosure, and hands that to ClickThrottle.run. handleClearFiltersAction
 * takes the same values. When the fragment has a listener, it calls onShowAll with false and null,
 * then reports the click to SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ClearFiltersClosure;
import unnamed.ClickThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class BaseHotelListingFragment$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BaseHotelListingFragment fragment;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickThrottle.getInstance().run(new ClearFiltersClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable t) {
            // A throw inside the try skips onClickEventExit, and the Throwable leaves unchanged
            // because rethrowUnchecked always throws it.
            throw rethrowUnchecked(t);
        }
    }

    static {
        BaseHotelListingFragment$5.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseHotelListingFragment.java", BaseHotelListingFragment$5.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.fragment.BaseHotelListingFragment$5", "android.view.View", "v", "", "void"), 254);
    }

    BaseHotelListingFragment$5(BaseHotelListingFragment baseHotelListingFragment) {
        this.fragment = baseHotelListingFragment;
    }

    public static final void handleClearFiltersAction(BaseHotelListingFragment$5 baseHotelListingFragment$5, View v, JoinPoint joinPoint) {
        // Unlike the other empty-state handlers, this checks mListener rather than mActivity. The
        // click is reported even when no listener is set.
        if (baseHotelListingFragment$5.fragment.mListener != null) {
            baseHotelListingFragment$5.fragment.mListener.onShowAll(false, null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Lets a checked Throwable pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
