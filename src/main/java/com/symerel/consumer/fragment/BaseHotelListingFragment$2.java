/*
 * Click listener for the main empty-list action in corporate-limit mode. onClick reports the click
 * to NBS instrumentation, packs itself, the view and a new AspectJ join point into an
 * ItemClickClosure, and hands that to ClickThrottle.run. handleLimitAction takes the same three
 * values. When the fragment's activity is set, it forwards the stored limit to the fragment's
 * listener, and it always reports the click to SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ClickThrottle;
import unnamed.ItemClickClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class BaseHotelListingFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BaseHotelListingFragment fragment;
    /**
     * The code passed to onCorporateLimitAction. setEmptyLayoutVisible gives -3 inside the
     * corporate limit and -2 outside it.
     */
    final int limit;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickThrottle.getInstance().run(new ItemClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable t) {
            // If anything in the try throws, onClickEventExit is skipped and the original
            // Throwable, checked or not, leaves onClick as it is. rethrowUnchecked always throws,
            // so the throw keyword only marks this path as ending.
            throw rethrowUnchecked(t);
        }
    }

    static {
        BaseHotelListingFragment$2.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseHotelListingFragment.java", BaseHotelListingFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.fragment.BaseHotelListingFragment$2", "android.view.View", "v", "", "void"), 213);
    }

    BaseHotelListingFragment$2(BaseHotelListingFragment baseHotelListingFragment, int fragment) {
        this.fragment = baseHotelListingFragment;
        this.limit = fragment;
    }

    public static final void handleLimitAction(BaseHotelListingFragment$2 baseHotelListingFragment$2, View v, JoinPoint joinPoint) {
        // With mActivity null the listener is skipped, but the click is still reported.
        if (baseHotelListingFragment$2.fragment.mActivity != null) {
            baseHotelListingFragment$2.fragment.mListener.onCorporateLimitAction(baseHotelListingFragment$2.limit);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Lets a checked Throwable pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
