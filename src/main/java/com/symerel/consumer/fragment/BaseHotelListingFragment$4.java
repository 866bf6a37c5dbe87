/*
 * Click listener for the main empty-list action when no corporate mode is given. onClick reports
 * to NBS instrumentation, packs itself, the view and a new AspectJ join point into a
 * CorporateActionClosure, and hands that to ClickThrottle.run. handleBackAction takes the same
 * values. When the fragment's activity is set, it uses the two stored flags to choose between
 * going back from filters and the no-result action. In every case it reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ClickThrottle;
import unnamed.CorporateActionClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class BaseHotelListingFragment$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BaseHotelListingFragment fragment;
    /**
     * Both flags are fixed when setEmptyLayoutVisible builds this listener. That method installs a
     * new listener on each call, so the values always match the latest empty state.
     */
    final boolean val$noHotelInCity;
    final boolean val$filtersApplied;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickThrottle.getInstance().run(new CorporateActionClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable t) {
            // A throw inside the try skips onClickEventExit, and the Throwable leaves unchanged
            // because rethrowUnchecked always throws it.
            throw rethrowUnchecked(t);
        }
    }

    static {
        BaseHotelListingFragment$4.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseHotelListingFragment.java", BaseHotelListingFragment$4.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.fragment.BaseHotelListingFragment$4", "android.view.View", "v", "", "void"), 239);
    }

    BaseHotelListingFragment$4(BaseHotelListingFragment baseHotelListingFragment, boolean bl, boolean bl2) {
        this.fragment = baseHotelListingFragment;
        this.val$noHotelInCity = bl;
        this.val$filtersApplied = bl2;
    }

    public static final void handleBackAction(BaseHotelListingFragment$4 baseHotelListingFragment$4, View v, JoinPoint joinPoint) {
        if (baseHotelListingFragment$4.fragment.mActivity != null) {
            // Example: a city with hotels and filters applied (false, true) goes back from
            // filters. A city with no hotels goes to onNoResultAction whatever the filters. With
            // neither flag set it also goes to onNoResultAction, and in that case the button reads
            // Edit filters.
            if (!baseHotelListingFragment$4.val$noHotelInCity && baseHotelListingFragment$4.val$filtersApplied) {
                baseHotelListingFragment$4.fragment.mListener.onBackFromFilters();
            } else {
                baseHotelListingFragment$4.fragment.mListener.onNoResultAction();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Lets a checked Throwable pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
