/*
 * Shows a row with check-in date, nights, room count, sort and filter entries. Clicks on four
 * containers reach onClick, which builds a join point and passes it through a 500 ms debounce;
 * handleClick then matches the container id and calls the matching DateRoomClickListener method
 * when a listener is set. The remaining public setters only switch visibility and text colours to
 * show pressed, chosen or disabled states, and none of them calls the listener.
 */
package com.symerel.consumer.ui.view;

import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import unnamed.DebugLogger2;
import unnamed.ClickThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
public class DateRoomSelectionView extends OyoLinearLayout implements View.OnClickListener {

    /**
     * Built once at class load by initJoinPoints; onClick makes each click's join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private TextView checkInDateView;
    private TextView nightsView;
    private TextView roomCountView;
    private TextView roomUnitView;
    private OyoTextView sortHideView;
    private View sortShowView;

    private OyoTextView roomCountPressView;
    private OyoTextView filterHideView;
    private View filterShowView;

    /**
     * Receives the four container clicks; while it is null, clicks are still debounced and tracked
     * but reach no handler.
     */
    private DateRoomClickListener dateRoomClickListener;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The cast relies on makeJP returning a join point that is also a ProceedingJoinPoint.
        handleClickWithDebounce(this, v, joinPoint, ClickThrottle.aspectOf(), (ProceedingJoinPoint) joinPoint);
        NBSActionInstrumentation.onClickEventExit();
    }

    static {
        // Runs at class load, so onClickStaticPart is set before any click can reach onClick.
        initJoinPoints();
    }

    // Drops clicks that arrive within 500 ms of the previous one.
    private static final void handleClickWithDebounce(DateRoomSelectionView dateRoomSelectionView, View v, JoinPoint joinPoint,
                                                      ClickThrottle throttle, ProceedingJoinPoint proceedingJoinPoint) {
        // The throttle holds the last accepted click time. Example: a click accepted at 1000 ms
        // causes a click at 1300 to be dropped without updating that time, and a click at 1600 is
        // accepted. Math.abs also lets a click through when the clock has moved back by 500 ms or
        // more.
        Calendar calendar = Calendar.getInstance();
        long timestamp = calendar.getTimeInMillis();
        if (Math.abs(timestamp - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
            Log.i("lhawthorn", "click listener");
            ClickThrottle.setLastClickTime(throttle, timestamp);
            handleClick(dateRoomSelectionView, v, proceedingJoinPoint);
        } else {
            Log.i("lhawthorn", "return double click");
        }
    }


    /**
     * Replaces any earlier listener; null is accepted because handleClick checks for it.
     */
    public void setDateSelectionItemClickListener(DateRoomClickListener dateRoomClickListener) {
        this.dateRoomClickListener = dateRoomClickListener;
    }

    public DateRoomSelectionView(Context context) {
        this(context, null);
    }

    public DateRoomSelectionView(Context context, AttributeSet attrs) {
        // Adds the default style attribute, so every constructor ends in initViews with the same
        // style fallback.
        this(context, attrs, R.attr.dateRoomSelectionViewStyle);
    }

    public DateRoomSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflation must come before the lookups below, and the setters use these fields without
        // null checks, so the layout must contain every id used here.
        inflate(context, R.layout.cn_plugin_date_room_selection_layout, this);
        checkInDateView = (TextView) findViewById(R.id.check_in_date);
        nightsView = (TextView) findViewById(R.id.number_of_nights);
        roomCountView = (TextView) findViewById(R.id.room_count);//房间数字
        roomUnitView = (TextView) findViewById(R.id.room_unit);//房间文字

        roomCountPressView = (OyoTextView) findViewById(R.id.room_count_press);

        sortHideView = (OyoTextView) findViewById(R.id.iv_sort_hide);
        sortShowView = findViewById(R.id.iv_sort_show);

        filterHideView = (OyoTextView) findViewById(R.id.iv_fileter_hide);
        filterShowView = findViewById(R.id.iv_fileter_show);


        // Only these four containers get this view as their listener, so handleClick only ever
        // sees their ids.
        findViewById(R.id.check_in_date_container).setOnClickListener(this);
        findViewById(R.id.rooms_config_container).setOnClickListener(this);
        findViewById(R.id.ll_sort).setOnClickListener(this);
        findViewById(R.id.ll_filter).setOnClickListener(this);


    }

    /**
     * Exactly one of the two sort views is visible after each call.
     */
    public void setSortView(boolean showIcon) {
        if (showIcon) {
            sortShowView.setVisibility(View.VISIBLE);
            sortHideView.setVisibility(View.GONE);
        } else {
            sortShowView.setVisibility(View.GONE);
            sortHideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * false also turns off clicks on the filter container; true turns them back on and resets the
     * colour.
     */
    public void setFilterViewClickable(boolean clickable) {
        // The colour goes on filterHideView, which is the view hidden while setFilterView(true) is
        // in effect. setFilterViewChoose writes the same colour, so whichever call runs last
        // decides it.
        if (clickable) {
            filterHideView.setTextColor(getContext().getResources().getColor(R.color.black_with_opacity_80));
            findViewById(R.id.ll_filter).setClickable(true);
        } else {
            filterHideView.setTextColor(getContext().getResources().getColor(R.color.black_with_opacity_20));
            findViewById(R.id.ll_filter).setClickable(false);

        }

    }

    public void setSortViewChoose(boolean chosen) {
        if (chosen) {
            // Only sortHideView is recoloured; sortShowView is left unchanged.
            sortHideView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            sortHideView.setTextColor(getContext().getResources().getColor(R.color.black_with_opacity_80));
        }
    }

    public void setFilterViewChoose(boolean chosen) {

        if (chosen) {
            filterHideView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            filterHideView.setTextColor(getContext().getResources().getColor(R.color.black_with_opacity_80));
        }
    }

    public void setRoomView(boolean pressed) {

        // When pressed, the unit label is swapped for roomCountPressView and the count turns
        // primary; otherwise the swap and the colour are undone.
        if (pressed) {
            roomCountView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            roomCountPressView.setVisibility(View.VISIBLE);
            roomUnitView.setVisibility(View.GONE);
        } else {
            roomCountPressView.setVisibility(View.GONE);
            roomUnitView.setVisibility(View.VISIBLE);

            roomCountView.setTextColor(getContext().getResources().getColor(R.color.black_with_opacity_80));
        }
    }

    public void setFilterView(boolean transparent) {

        if (transparent) {
            filterShowView.setVisibility(View.VISIBLE);
            filterHideView.setVisibility(View.GONE);
        } else {
            DebugLogger2.log("setFilterView: hide");
            filterShowView.setVisibility(View.GONE);
            filterHideView.setVisibility(View.VISIBLE);
        }

    }

    private static final void handleClick(DateRoomSelectionView dateRoomSelectionView, View v, JoinPoint joinPoint) {
        // Check-in and room clicks pass the clicked container as the anchor view, while filter and
        // sort pass nothing; tracking below runs even when no listener is set.
        int id = v.getId();
        if (id == R.id.check_in_date_container) {
            if (dateRoomSelectionView.dateRoomClickListener != null) {
                dateRoomSelectionView.dateRoomClickListener.onCheckInDateClick(v);
            }
        } else if (id == R.id.rooms_config_container) {
            if (dateRoomSelectionView.dateRoomClickListener != null) {
                dateRoomSelectionView.dateRoomClickListener.onRoomsConfigClick(v);
            }
        } else if (id == R.id.ll_filter) {
            if (dateRoomSelectionView.dateRoomClickListener != null) {
                dateRoomSelectionView.dateRoomClickListener.onFilterClick();
            }
        } else if (id == R.id.ll_sort && dateRoomSelectionView.dateRoomClickListener != null) {
            dateRoomSelectionView.dateRoomClickListener.onSortClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface DateRoomClickListener {
        void onCheckInDateClick(View anchorView);

        void onRoomsConfigClick(View anchorView);

        void onFilterClick();

        void onSortClick();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DateRoomSelectionView.java", DateRoomSelectionView.class);
        // Describes the public void onClick(View) method as the static part each click's join
        // point is built from.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.ui.view.DateRoomSelectionView", "android.view.View", "v", "", "void"), 139);
    }

}
