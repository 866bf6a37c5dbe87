/*
 * Displays a titled two-column grid of hotels inside a LinearLayout; the grid does not scroll by
 * itself, so the surrounding page does the scrolling. loadHotels stores whether a location is
 * known in the distance A/B repository, fetches two A/B flags together and hands the hotel data
 * plus a flag map to HotHotelAdapter. If the fetch fails, each flag's default value is used
 * instead. The constructor's order matters: initViews assigns the RecyclerView that
 * initRecyclerView configures and the text view that setMoreHotelClickListener uses.
 */
package com.symerel.consumer.homepage.ui;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.symerel.consumer.home.R;

import com.baidu.location.BDLocation;
import com.symerel.consumer.ab.repos.AbRepoHomeHotHotelDisNear;
import com.symerel.consumer.ab.repos.AbRepoPostCouponPrice;
import com.symerel.consumer.api.request.ab.AbHomeHotHotelDisNear;
import com.symerel.consumer.home.model.HomeHotHotelBean;
import com.symerel.consumer.homepage.adapter.HotHotelAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.Map;

public class HotHotelComponent extends LinearLayout {

    private Context context;
    private View rootView;
    private TextView itemTitleTextView, moreHotHotelTextView;

    private RecyclerView hotHotelRecyclerView;
    private HotHotelAdapter adapter;

    /**
     * Never reassigned in this class, so getHotHotelDisNearStyle always returns "0".
     */
    private String hotHotelDisNearStyle = "0";

    public HotHotelComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initRecyclerView();
        setMoreHotelClickListener();
    }

    /**
     * Only records the click with the analytics helper; no navigation happens here.
     */
    @SensorsDataInstrumented
    private static void onMoreHotelClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fallback for a failed flag fetch: it builds the same two keys as the success path from each
     * repository's default value, so the adapter always receives both keys. The throwable itself
     * is not used.
     */
    private void updateHotelsOnError(final HomeHotHotelBean bean, boolean nearHotel, Throwable throwable) {
        Map<String, String> flags = new HashMap<>();
        flags.put("key_post_coupon_price", AbRepoPostCouponPrice.INSTANCE.getDefaultValue());
        flags.put("key_hot_hotel_dis_near", AbRepoHomeHotHotelDisNear.INSTANCE.getDefaultValue());
        updateHotels(bean, nearHotel, flags);
    }

    private void updateHotels(final HomeHotHotelBean bean, boolean nearHotel, final Map flags) {

        adapter.setData(bean, nearHotel, flags);
    }


    public interface OnClickHotHotelListener {
        void onClickItemListener(int type, HomeHotHotelBean.HotelsBean hotelsBean, boolean nearHotel, String nearHotHotelStyle);
    }

    public void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.component_hot_hotel, this, true);

        moreHotHotelTextView = (TextView) rootView.findViewById(R.id.moreHotHotelTv);
        itemTitleTextView = (TextView) rootView.findViewById(R.id.itemTitleTv);
        hotHotelRecyclerView = (RecyclerView) rootView.findViewById(R.id.hotHotelRecyclerView);
    }

    public void loadHotels(final HomeHotHotelBean bean, final boolean nearHotel, BDLocation bdLocation) {
        // Returns without fetching flags when there is no bean, no hotel list or no adapter.
        if (bean == null || bean.getHotels() == null || adapter == null) {
            return;
        }

        AbHomeHotHotelDisNear params = new AbHomeHotHotelDisNear();
        // Set before fetchFlag is called, so the distance flag request carries whether a location
        // was available.
        params.setLocation(bdLocation != null);
        AbRepoHomeHotHotelDisNear.INSTANCE.setParams(params);

        // zip waits for one value from each flag source and combines them into one map; an error
        // from either source goes to the error handler instead.
        Observable.zip(AbRepoPostCouponPrice.INSTANCE.fetchFlag(), AbRepoHomeHotHotelDisNear.INSTANCE.fetchFlag(), new BiFunction<String, String, Map<String, String>>() {
            @Override
            public Map<String, String> apply(String s, String s2) throws Exception {
                // Fetch tracking is reported only when isSwitchOn2 is true.
                if (AbRepoHomeHotHotelDisNear.INSTANCE.isSwitchOn2()) {
                    AbRepoHomeHotHotelDisNear.INSTANCE.trackFlagsFetched();
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("key_post_coupon_price", s);
                map.put("key_hot_hotel_dis_near", s2);
                return map;
            }
        }).subscribe(map -> updateHotels(bean, nearHotel, map), throwable -> updateHotelsOnError(bean, nearHotel, throwable));
    }

    public void initRecyclerView() {
        adapter = new HotHotelAdapter(context);
        // Two columns. canScrollVertically returns false and nested scrolling is turned off below,
        // so the grid never scrolls on its own inside the outer page.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        hotHotelRecyclerView.setNestedScrollingEnabled(false);
        hotHotelRecyclerView.setHasFixedSize(true);
        hotHotelRecyclerView.setFocusable(false);

        // 1 is RecyclerView's vertical orientation.
        gridLayoutManager.setOrientation(1);
        hotHotelRecyclerView.setLayoutManager(gridLayoutManager);
        hotHotelRecyclerView.setAdapter(adapter);
    }

    public void setMoreHotelClickListener() {
        moreHotHotelTextView.setOnClickListener(v -> onMoreHotelClick(v));
    }

    /**
     * Re-binds the adapter's current data without fetching the flags again.
     */
    public void refreshHotels() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public String getHotHotelDisNearStyle() {
        return hotHotelDisNearStyle;
    }

    /**
     * Ignored when the adapter is null; the constructor creates the adapter before any caller can
     * reach this method.
     */
    public void setClickHotHotelItemListener(OnClickHotHotelListener listener) {
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }

    /**
     * Chooses one of two fixed titles depending on nearHotel.
     */
    public void setHotHotelViewTitle(boolean nearHotel) {
        if (nearHotel) {
            itemTitleTextView.setText("附近酒店");
        } else {
            itemTitleTextView.setText("推荐酒店");
        }
    }
}
