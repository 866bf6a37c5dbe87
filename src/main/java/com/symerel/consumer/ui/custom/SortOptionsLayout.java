/*
 * Shows four sort options (rating, low to high, high to low and distance) as rows inflated from
 * one layout, and reports the user's choice through SortingViewClickListener. A row click enters
 * onClick, which wraps the click in a join point and passes it through a 500 ms debounce.
 * handleClick then maps the row's id to a sort code and calls setSelectedSort. setSelectedSort
 * stores the code in selectedSort, tells the listener, and then refreshSortOptions redraws every
 * row as chosen or not from that one field.
 */
package com.symerel.consumer.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import unnamed.ClickThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
public class SortOptionsLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Built once at class load by initJoinPoints; onClick makes the join point for each click from
     * it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private OyoLinearLayout ratingSortLayout;
    private OyoLinearLayout lowToHighSortLayout;
    private OyoLinearLayout highToLowSortLayout;
    private OyoLinearLayout distanceSortLayout;
    private View overlayView;
    private LinearLayout optionsContainer;

    private TextView lastOptionText;
    /**
     * Current sort code, using the codes listed above handleClick; -1 means nothing is chosen, so
     * refreshSortOptions marks no row.
     */
    private int selectedSort = -1;
    private boolean isVisibleToUser;
    private SortingViewClickListener sortingViewClickListener;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The cast relies on makeJP returning a join point that also implements
        // ProceedingJoinPoint; the throttle comes from aspectOf, not from this view.
        handleClickWithDebounce(this, v, joinPoint, ClickThrottle.aspectOf(), (ProceedingJoinPoint) joinPoint);
        NBSActionInstrumentation.onClickEventExit();
    }

    static {
        // Runs when the class loads, so onClickStaticPart is set before any instance can receive a
        // click.
        initJoinPoints();
    }

    public SortOptionsLayout(Context context) {
        super(context);
        initViews();
    }

    public SortOptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SortOptionsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SortOptionsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * All four constructors end here, so each way of building the view gets the same rows and
     * click listeners.
     */
    private void initViews() {
        // Children must be inflated before the lookups below, which would otherwise return null.
        inflate(getContext(), R.layout.plugin_sorter_selection, this);

        ratingSortLayout = getSortingOption(R.id.guestRatingSortLayout, R.string.sort_ratings_txt);
        lowToHighSortLayout = getSortingOption(R.id.lowToHighSortLayout, R.string.sort_low_to_high_txt);
        highToLowSortLayout = getSortingOption(R.id.highToLowSortLayout, R.string.sort_high_to_low_txt);
        distanceSortLayout = getSortingOption(R.id.distanceSortLayout, R.string.sort_distance_txt);

        overlayView = findViewById(R.id.overlay);
        optionsContainer = (LinearLayout) findViewById(R.id.options_container);
        // Seeds the flag from the visibility set during construction; the setVisibility override
        // keeps it current afterwards.
        isVisibleToUser = getVisibility() == VISIBLE;
    }

    /**
     * Every row must contain a sort_option_item_text view, or the setText call fails with a null
     * pointer. lastOptionText is overwritten on each call, so after initViews it holds the
     * distance row's label.
     */
    private OyoLinearLayout getSortingOption(int optionId, int textId) {
        OyoLinearLayout thisLayout = (OyoLinearLayout) findViewById(optionId);
        lastOptionText = (TextView) thisLayout.findViewById(R.id.sort_option_item_text);
        lastOptionText.setText(textId);
        thisLayout.setOnClickListener(this);
        return thisLayout;
    }

    // Drops clicks that arrive within 500 ms of the previous one.
    private static final void handleClickWithDebounce(SortOptionsLayout sortOptionsLayout, View v, JoinPoint joinPoint,
                                                      ClickThrottle throttle, ProceedingJoinPoint proceedingJoinPoint) {
        Calendar c = Calendar.getInstance();
        long timestamp = c.getTimeInMillis();
        // The last accepted click time lives in the throttle, not in this view. Example: with a
        // click accepted at 1000 ms, a click at 1300 is dropped and does not update the time, so a
        // click at 1600 passes (600 ≥ 500) and becomes the new last time. Math.abs also lets a
        // click through when the clock has moved back by 500 ms or more.
        if (Math.abs(timestamp - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
            Log.i("lhawthorn", "click listener");
            ClickThrottle.setLastClickTime(throttle, timestamp);
            handleClick(sortOptionsLayout, v, proceedingJoinPoint);
        } else {
            Log.i("lhawthorn", "return double click");
        }
    }

    // 0:lowToHigh 1:highToLow 2:Distance 3:Rating -1:None
    private static final void handleClick(SortOptionsLayout sortOptionsLayout, View v, JoinPoint joinPoint) {
        // An id that matches no branch changes nothing, and the popularity id maps to -1, which
        // clears every row's mark.
        int id = v.getId();
        if (id == R.id.lowToHighSortLayout) {
            sortOptionsLayout.setSelectedSort(0);
        } else if (id == R.id.highToLowSortLayout) {
            sortOptionsLayout.setSelectedSort(1);
        } else if (id == R.id.distanceSortLayout) {
            sortOptionsLayout.setSelectedSort(2);
        } else if (id == R.id.popularitySortLayout) {
            sortOptionsLayout.setSelectedSort(-1);
        } else if (id == R.id.guestRatingSortLayout) {
            sortOptionsLayout.setSelectedSort(3);
        }
        // Tracking runs for every click that passed the debounce, whichever branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setSelectedSort(int sortIndex) {
        // Choosing the code that is already set returns at once, so the listener is not called
        // again and the rows are not redrawn.
        if (selectedSort == sortIndex) {
            return;
        }

        selectedSort = sortIndex;

        // The listener is told before the rows are redrawn, so during the callback the old row
        // still looks chosen.
        if (sortingViewClickListener != null) {
            sortingViewClickListener.onSortSelected(selectedSort);
        }
        refreshSortOptions();
    }

    /**
     * Each row's state comes from selectedSort alone, so at most one row is marked, and a code
     * outside 0–3 such as -1 leaves all four unmarked. Until this or setSelectedSort runs, the
     * rows keep whatever state the layout gave them.
     */
    public void refreshSortOptions() {
        updateOptionState(ratingSortLayout, selectedSort == 3);
        updateOptionState(lowToHighSortLayout, selectedSort == 0);
        updateOptionState(highToLowSortLayout, selectedSort == 1);
        updateOptionState(distanceSortLayout, selectedSort == 2);
    }

    /**
     * Shows or hides the check icon and switches the label between the primary and darker text
     * colours; setSelected lets any state-based drawables of the row follow.
     */
    private void updateOptionState(OyoLinearLayout layout, boolean selected) {
        if (selected) {
            layout.findViewById(R.id.sort_option_item_icon_choose).setVisibility(View.VISIBLE);
            ((OyoTextView) layout.findViewById(R.id.sort_option_item_text)).setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            layout.findViewById(R.id.sort_option_item_icon_choose).setVisibility(View.GONE);
            ((OyoTextView) layout.findViewById(R.id.sort_option_item_text)).setTextColor(getContext().getResources().getColor(R.color.text_darker));
        }
        layout.setSelected(selected);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Reads the visibility back after super so the flag matches what the view actually holds.
        isVisibleToUser = getVisibility() == VISIBLE;
    }

    public void setSortingViewClickListener(SortingViewClickListener sortingViewClickListener) {
        this.sortingViewClickListener = sortingViewClickListener;
    }

    public interface SortingViewClickListener {
        void onSortSelected(int selectedSort);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SortOptionsLayout.java", SortOptionsLayout.class);
        // Describes the public void onClick(View) method as the static part that each click's join
        // point is built from.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.ui.custom.SortOptionsLayout", "android.view.View", "v", "", "void"), 93);
    }

}
