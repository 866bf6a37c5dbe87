/*
 * Shows recent city recommendations as fixed-width, centered text cells in a RecyclerView, and
 * passes each tapped item's location to a listener. onCreateViewHolders inflates a row and gives
 * it the adapter's listener and width. onBindViewHolders casts the list item to
 * RecentRecommendation, shows its title and stores it in the holder. A tap first calls the NBS
 * enter hook. It then goes through a time-based throttle, and only an accepted tap reaches
 * handleClick, which casts the stored item's data to SearchLocation for the listener. The
 * last-click time lives in the ClickThrottle instance returned by aspectOf(), not in the holder.
 */
package com.symerel.consumer.modules.citylist;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;
import com.symerel.consumer.search.adapter.CityListAdapter;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import google.place.details.model.SearchLocation;

import java.util.Calendar;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.ClickThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;
import unnamed.RecentRecommendation;

public class RecentCityListAdapter extends BaseListAdapter {

    /**
     * Every holder this adapter creates gets this same listener, which receives the SearchLocation
     * of the row the user taps.
     */
    private CityListAdapter.RecentCityItemClickListener mRecentCityItemClickListener;
    /**
     * Given to setWidth on each row's text view, so it is in pixels, and every cell has the same
     * width.
     */
    private int mItemWidth;

    public RecentCityListAdapter(Context context, List data,
            CityListAdapter.RecentCityItemClickListener recentCityItemClickListener, int width) {
        super(context, data);
        mRecentCityItemClickListener = recentCityItemClickListener;
        mItemWidth = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolders(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_list_recent_item_new, parent, false);
        return new FeedbackCollectViewHolder(view, mRecentCityItemClickListener, mItemWidth);
    }


    @Override
    public void onBindViewHolders(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left unbound. An item that is not a RecentRecommendation
        // makes the cast throw ClassCastException.
        if (holder instanceof FeedbackCollectViewHolder) {
            ((FeedbackCollectViewHolder) holder)
                    .bindData((RecentRecommendation) getItem(position));
        }
    }

    @NBSInstrumented
    public static class FeedbackCollectViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        /**
         * Holds onClick's signature for makeJP. The static block fills it once, before any holder
         * can be clicked.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;
        private OyoTextView tv_search_item;
        private RecentRecommendation recentRecommendationVM;
        private CityListAdapter.RecentCityItemClickListener mRecentCityItemClickListener;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("RecentCityListAdapter.java",
                    FeedbackCollectViewHolder.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.symerel.consumer.modules.citylist.RecentCityListAdapter$FeedbackCollectViewHolder",
                            "android.view.View", "v", "", "void"), 81);
        }

        public FeedbackCollectViewHolder(View itemView,
                CityListAdapter.RecentCityItemClickListener recentCityItemClickListener, int width) {
            super(itemView);
            tv_search_item = (OyoTextView) itemView.findViewById(R.id.tv_search_item);
            // Centering combined with a fixed width keeps short and long titles aligned in equal
            // cells.
            tv_search_item.setGravity(Gravity.CENTER);
            tv_search_item.setWidth(width);
            mRecentCityItemClickListener = recentCityItemClickListener;
            // The listener is on the whole row, not just the text view, so a tap anywhere in the
            // cell counts.
            itemView.setOnClickListener(this);
        }

        public void bindData(RecentRecommendation recentRecommendation) {
            tv_search_item.setText(recentRecommendation.title);
            // Recycled holders are bound again with new items, so a click always reports the item
            // bound most recently.
            recentRecommendationVM = recentRecommendation;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The enter and exit calls bracket the throttled handling, including taps the throttle
            // rejects.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            onClickWithThrottle(this, v, joinPoint, ClickThrottle.aspectOf(), (ProceedingJoinPoint) joinPoint);
            NBSActionInstrumentation.onClickEventExit();
        }

        // Ignores a click that follows the previous one within 500 ms.
        private static final void onClickWithThrottle(FeedbackCollectViewHolder holder, View view,
                JoinPoint joinPoint, ClickThrottle throttle, ProceedingJoinPoint joinPointWithArgs) {
            // Time is measured from the last accepted tap. Example: with an accepted tap at 10000
            // ms, a tap at 10300 ms is rejected (300 < 500) and leaves the stored time at 10000. A
            // tap at 10600 ms is then accepted. Math.abs also lets a tap through when the clock
            // has moved back by 500 ms or more.
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (Math.abs(timeInMillis - ClickThrottle.lastClickTime(throttle)) >= 500L) {
                Log.i("jdoe", "click listener");
                // The time is stored before the listener runs, so a second tap arriving while the
                // listener is still working is measured from this one.
                ClickThrottle.setLastClickTime(throttle, timeInMillis);
                handleClick(holder, view, joinPointWithArgs);
            } else {
                Log.i("jdoe", "return double click");
            }
        }

        private static final void handleClick(FeedbackCollectViewHolder holder, View view, JoinPoint joinPoint) {
            // The listener must be set and the row bound, and the item's data must be a
            // SearchLocation, or this line throws.
            holder.mRecentCityItemClickListener.onRecentCityItemClick(
                    (SearchLocation) holder.recentRecommendationVM.data);
            // The tracking call runs only after the listener returns, and only for taps the
            // throttle accepts.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
