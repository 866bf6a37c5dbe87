/*
 * Click listener for the secondary Back action that appears in corporate-limit mode when filters
 * are applied. onClick reports to NBS instrumentation, packs itself, the view and a new AspectJ
 * join point into an EditFiltersClosure, and hands that to ClickThrottle.run.
 * handleEditFiltersAction takes the same values. When the fragment's activity is set, it calls
 * onBackFromFilters on the fragment's listener, and in every case it reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ClickThrottle;
import unnamed.EditFiltersClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class BaseHotelListingFragment$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The fragment's activity and listener are read at click time, not when this listener is
     * created.
     */
    final BaseHotelListingFragment fragment;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickThrottle.getInstance().run(new EditFiltersClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable t) {
            // A throw inside the try skips onClickEventExit, and the Throwable leaves unchanged
            // because rethrowUnchecked always throws it.
            throw rethrowUnchecked(t);
        }
    }

    static {
        BaseHotelListingFragment$3.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseHotelListingFragment.java", BaseHotelListingFragment$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.fragment.BaseHotelListingFragment$3", "android.view.View", "v", "", "void"), 228);
    }

    BaseHotelListingFragment$3(BaseHotelListingFragment baseHotelListingFragment) {
        this.fragment = baseHotelListingFragment;
    }

    public static final void handleEditFiltersAction(BaseHotelListingFragment$3 baseHotelListingFragment$3, View v, JoinPoint joinPoint) {
        if (baseHotelListingFragment$3.fragment.mActivity != null) {
            baseHotelListingFragment$3.fragment.mListener.onBackFromFilters();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Lets a checked Throwable pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
