/*
 * Handles taps on the amenity grid's more toggle. A tap within 500 ms of the last accepted tap, as
 * recorded in ClickThrottle, is ignored. An accepted tap flips the holder's showMore and calls
 * notifyDataChange, which expands or collapses the grid. Each click builds an AspectJ join point
 * from a static part made once at class load and passes it down the call chain. The click is also
 * reported to the instrumentation and tracking helpers.
 */
package com.symerel.consumer.api.model;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import unnamed.ClickThrottle;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
class ShowMoreClickListener implements View.OnClickListener {
    final MulitFilterSection.FilterSectionGridViewHolder holder;
    final MulitFilterSection section;

    /**
     * Set once by the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory jpf = new Factory("MulitFilterSection.java", ShowMoreClickListener.class);
        // The signature describes an onClick method taking one View and returning void, and the
        // join point for each click is built from it.
        JoinPoint.StaticPart jps = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.symerel.consumer.api.model.MulitFilterSection$FilterSectionGridViewHolder$2", "android.view.View", "view", "", "void"), 98);
        joinPoint = jps;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        onClickWithThrottle(this, view, jp, ClickThrottle.getInstance(), (ProceedingJoinPoint) jp);
        NBSActionInstrumentation.onClickEventExit();
    }

    private static final void onClickWithThrottle(ShowMoreClickListener outer, View view, JoinPoint joinPoint, ClickThrottle throttle, ProceedingJoinPoint pointWithArgs) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Math.abs also rejects taps when the clock has moved backward by less than 500 ms. For
        // example, with the last tap at 1000 ms, a tap at 1300 ms is ignored and one at 1600 ms is
        // accepted.
        if (Math.abs(currentTime - ClickThrottle.getLastClickTime(throttle)) < 500) {
            Log.i("mingyu", "return double click");
            return;
        }
        Log.i("mingyu", "click listener");
        // Only accepted taps update the stored time, so a run of ignored taps does not extend the
        // window.
        ClickThrottle.setLastClickTime(throttle, currentTime);
        toggleShowMore(outer, view, pointWithArgs);
    }

    ShowMoreClickListener(MulitFilterSection.FilterSectionGridViewHolder filterSectionGridViewHolder, MulitFilterSection filterSection) {
        this.holder = filterSectionGridViewHolder;
        this.section = filterSection;
    }

    /**
     * Both branches pass the current value before flipping it. True shows the full list and then
     * becomes false, while false shows the first eight and then becomes true.
     */
    private static final void toggleShowMore(ShowMoreClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.holder.showMore) {
            listener.holder.notifyDataChange(listener.holder.showMore);
            listener.holder.showMore = false;
        } else {
            listener.holder.notifyDataChange(listener.holder.showMore);
            listener.holder.showMore = true;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
