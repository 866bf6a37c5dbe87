/*
 * A FrameLayout panel that slides into view over a given rectangle, hides itself, and throttles
 * and reports its own clicks. onClick builds an AspectJ join point from the static part made at
 * class load and passes it to onClickThrottled. onClickThrottled compares the current time with
 * the last accepted click stored in the ClickThrottle instance, and only then runs onClickBody.
 * The setters only store their arguments, and inflate2 builds an instance from a layout resource.
 */
package com.symerel.consumer.calendar;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import unnamed.ClickThrottle;
import com.symerel.consumer.calendar.DismissDialogListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;
import unnamed.RoomConfigObservable;
import unnamed.SlideAnimator;
import unnamed.ViewUtils;

@NBSInstrumented
public class RoomPagerLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Describes the onClick execution for AspectJ. It is set once by initJoinPoints when the class
     * loads, and every click reuses it to build its own JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private RoomConfigObservable roomConfigObservable;
    private RoomsConfig roomsConfig = RoomsConfig.get();
    /**
     * The panel's own copy of the slide bounds. It is refilled on each show, so the caller's Rect
     * is never kept.
     */
    private Rect bounds = new Rect();
    private boolean ready = true;
    DismissDialogListener dismissDialogListener;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RoomPagerLayout.java", RoomPagerLayout.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.calendar.RoomPagerLayout", "android.view.View", "v", "", "void"), 55);
    }

    public RoomPagerLayout(Context context) {
        super(context);
    }

    public RoomPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //aspectj 拦截双击
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each click gets a new JoinPoint with this layout as both this and target and the clicked
        // view as the argument. The same object is then passed twice, once as a JoinPoint and once
        // cast to ProceedingJoinPoint.
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickThrottled(this, v, jp, ClickThrottle.getInstance(), (ProceedingJoinPoint) jp);
        NBSActionInstrumentation.onClickEventExit();
    }

    // Ignores a click that comes less than 500 ms after the previous accepted one.
    private static final void onClickThrottled(RoomPagerLayout layout, View v, JoinPoint joinPoint,
            ClickThrottle throttle, ProceedingJoinPoint proceedingPoint) {
        // Uses wall-clock time, and Math.abs makes a backwards clock jump count as a gap too.
        // Example: with the last accepted click at 10000 ms, a click at 10300 gives 300 and is
        // dropped. A click at 10600 gives 600, is accepted and becomes the new last time.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        if (Math.abs(timeInMillis - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
            Log.i("jdoe", "click listener");
            ClickThrottle.setLastClickTime(throttle, timeInMillis);
            onClickBody(layout, v, proceedingPoint);
        } else {
            Log.i("jdoe", "return double click");
        }
    }

    /**
     * The accepted click's only effect here is the analytics report; joinPoint is not read.
     */
    private static final void onClickBody(RoomPagerLayout layout, View v, JoinPoint joinPoint) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setRoomConfigObservable(RoomConfigObservable roomConfigObservable) {
        this.roomConfigObservable = roomConfigObservable;
    }


    /**
     * When showing, the given bounds are copied and a null rectangle becomes an empty one at 0,0.
     * The panel then slides from the top through SlideAnimator using that copy.
     */
    public void setPanelVisible(boolean visible, Rect bounds) {
        if (visible) {
            if (bounds != null) {
                this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
            } else {
                this.bounds.set(0, 0, 0, 0);
            }
            SlideAnimator.slide(RoomPagerLayout.this, this.bounds, Gravity.TOP, 300, false);
        } else {
            // Hiding clears any clip bounds and hides the view.
            ViewCompat.setClipBounds(this, null);
            setVisibility(GONE);

        }
    }

    public void setDismissDialogListener(DismissDialogListener dismissDialogListener) {
        this.dismissDialogListener = dismissDialogListener;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied. The cast throws
     * ClassCastException unless the layout's root is a RoomPagerLayout.
     */
    public static RoomPagerLayout inflate2(Context context) {
        return (RoomPagerLayout) LayoutInflater.from(context).inflate(R.layout.room_pager_layout, null);
    }
}
