package com.symerel.consumer.widgets;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.click.AspectDoubleClick;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SkipClickListener implements View.OnClickListener {
    final FullScreenAdvsView outer;

    SkipClickListener(FullScreenAdvsView outer) {
        this.outer = outer;
    }

    /**
     * Cancels the countdown first, so action 2 (finished) cannot follow action 1 (skip).
     */
    private static final void performClick(SkipClickListener o, View v, JoinPoint joinPoint) {
        o.outer.cancelCountDown();
        if (o.outer.listener != null) {
            o.outer.listener.onAction(1, v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // The instrumentation enter and exit calls bracket the whole click, including clicks
        // dropped by the debounce.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        AspectDoubleClick instance = AspectDoubleClick.getInstance();
        performDebouncedClick(this, view, joinPoint, instance, (ProceedingJoinPoint) joinPoint);
        NBSActionInstrumentation.onClickEventExit();
    }

    // Ignores a click that comes within 500 ms of the previous one
    private static final void performDebouncedClick(SkipClickListener o, View v, JoinPoint joinPoint, AspectDoubleClick aspect, ProceedingJoinPoint proceedingJoinPoint) {

        long clickTime = Calendar.getInstance().getTimeInMillis();
        // The last click time is shared through AspectDoubleClick, so a recent click on another
        // view also suppresses this one; the 500 ms gap is compared as an absolute value.
        if (Math.abs(clickTime - AspectDoubleClick.getLastClickTime(aspect)) >= 500L) {
            Log.i("jdoe","click listener");
            AspectDoubleClick.setLastClickTime(aspect, clickTime);
            performClick(o, v, proceedingJoinPoint);
        }else{
            Log.i("jdoe","return double click");
        }
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initStaticParts() {
        Factory localFactory = new Factory("<Unknown>", SkipClickListener.class);
        onClickStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick",
                "com.symerel.consumer.widgets.FullScreenAdvsView$2", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Builds the join-point static part once, when the class loads, before any onClick can use it.
     */
    static
    {
        initStaticParts();
    }

}
