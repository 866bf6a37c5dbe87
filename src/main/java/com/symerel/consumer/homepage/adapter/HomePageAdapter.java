/*
 * Drives the home screen's RecyclerView as a fixed stack of rows: a header with an image banner,
 * stay dates and search entries, a hot-city strip, an ad banner, a hot-hotel list and, depending
 * on hasNoMoreData, a trailing no-more-data row. getItemViewType maps each position to a view
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from state
 * the adapter holds, such as homeTime, bannerImageUrls, hotCities, hotHotels and adBannerContent.
 * setLocation and setHomeTime store new state and call notifyDataSetChanged so every row rebinds.
 * Header views registered during binding send taps to onClick, which routes them through a
 * ClickThrottle aspect into onViewClicked_aroundBody, where matched view ids are handed to the
 * HomePageContract.Callback.
 */
package com.symerel.consumer.homepage.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.location.BDLocation;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.R;
import com.symerel.consumer.home.model.HomeContentRespBean;
import com.symerel.consumer.home.model.HomeTimeBean;
import com.symerel.consumer.home.model.HotHotelRespBean;
import com.symerel.consumer.homepage.ui.HotCityComponent;
import com.symerel.consumer.homepage.ui.HotHotelComponent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;

import unnamed.ClickThrottle;
import unnamed.DisplayOptions;
import unnamed.HomePageContract;
import unnamed.ImageDisplayer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.OnClickClosure;
import unnamed.ScaleMode;

@NBSInstrumented
public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Static join point describing onClick(View), built once in the static initializer so each
     * onClick call can reuse it when it creates its JoinPoint.
     */
    private static JoinPoint.StaticPart onClickSignature;
    private LinearLayout topLayout;
    private BDLocation location;
    private boolean hasLocation;
    private HomeTimeBean homeTime;
    /**
     * Image URLs for the header banner; a banner click looks up homeContents at the same index, so
     * both lists must line up entry for entry.
     */
    private List<String> bannerImageUrls;
    /**
     * Taken from the parent in onCreateViewHolder and used by the binding code and the banner
     * adapter, which works because RecyclerView creates a holder before it binds one.
     */
    private Context context;
    private List<HomeContentRespBean> homeContents;
    private HomeContentRespBean adBannerContent;
    /**
     * While false, getItemCount reports five rows, including the no-more-data row at position 4;
     * while true, only positions 0 to 3 are shown.
     */
    private boolean hasNoMoreData;
    private List<HomeContentRespBean> hotCities;
    private List<HotHotelRespBean.ResultBean> hotHotels;
    private boolean hotHotelsHasMore;
    /**
     * Set in each HomeHeaderViewHolder constructor, so it refers to the banner of the most
     * recently created header.
     */
    private BGABanner banner;

    private HomePageContract.Callback callback;

    /**
     * Stores the latest location result and whether one was obtained, then rebinds all rows.
     */
    public void setLocation(BDLocation location, boolean hasLocation) {
        this.location = location;
        this.hasLocation = hasLocation;
        notifyDataSetChanged();
    }

    /**
     * Replaces the stay dates shown in the header and rebinds all rows; bindHeaderInfo leaves the
     * header texts alone while this is null.
     */
    public void setHomeTime(HomeTimeBean homeTime) {
        this.homeTime = homeTime;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        if (viewType == 0) {
            return new TopLayoutViewHolder(topLayout);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_home_header, parent, false);
            return new HomeHeaderViewHolder(view);
        } else if (viewType == 5) {
            return new HotCityViewHolder(new HotCityComponent(context));
        } else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_home_ad_banner, parent, false);

            return new AdBannerViewHolder(view);
        } else if (viewType == 2) {
            return new HotHotelViewHolder(new HotHotelComponent(context));
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_home_no_more_data, parent, false);

            return new NoMoreDataViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeHeaderViewHolder) {
            HomeHeaderViewHolder headerViewHolder = (HomeHeaderViewHolder) holder;
            headerViewHolder.locationAgainLayout.setOnClickListener(HomePageAdapter.this);
            headerViewHolder.selectCityLayout.setOnClickListener(HomePageAdapter.this);
            headerViewHolder.searchHotelText.setOnClickListener(HomePageAdapter.this);
            headerViewHolder.checkInDateText.setOnClickListener(HomePageAdapter.this);
            headerViewHolder.checkOutDateText.setOnClickListener(HomePageAdapter.this);

            bindHeaderBanner(headerViewHolder);
            bindHeaderInfo(headerViewHolder);
        } else if (holder instanceof HotCityViewHolder) {
            HotCityViewHolder hotCityViewHolder = (HotCityViewHolder) holder;
            hotCityViewHolder.hotCityComponent.setData(hotCities);
            hotCityViewHolder.hotCityComponent.setClickHotCityListener(new HotCityComponent.ClickHotCityListener() {
                @Override
                public void onMoreClick() {
                }

                @Override
                public void onHotCityClick(int localPos, HomeContentRespBean homeContentRespBean) {
                }
            });
        } else if (holder instanceof AdBannerViewHolder) {
            bindAdBanner((AdBannerViewHolder) holder);
        } else if (holder instanceof HotHotelViewHolder) {
            HotHotelViewHolder hotHotelViewHolder = (HotHotelViewHolder) holder;
            hotHotelViewHolder.hotHotelComponent.setData(hotHotels, hotHotelsHasMore);
            // Hot-hotel item taps go straight to the callback with the chosen bean.
            hotHotelViewHolder.hotHotelComponent.setClickHotHotelItemListener(new HotHotelComponent.ClickHotHotelItemListener() {
                @Override
                public void onHotHotelItemClick(int position, HotHotelRespBean.ResultBean bean) {
                    callback.onHotHotelClick(bean);
                }
            });
        }
    }

    /**
     * With a null or empty URL list the banner is left as it was; one URL turns auto-play off, and
     * two or more turn it on.
     */
    private void bindHeaderBanner(HomeHeaderViewHolder holder) {
        if (bannerImageUrls != null && bannerImageUrls.size() > 0) {
            holder.bannerView.setAutoPlayAble(bannerImageUrls.size() > 1);
            holder.bannerView.setData(bannerImageUrls, null);
            holder.bannerView.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                    callback.onBannerItemClick(homeContents.get(position));
                }
            });
        }

    }

    /**
     * Returns early without touching the texts when no stay dates have been set yet.
     */
    private void bindHeaderInfo(HomeHeaderViewHolder holder) {
        if (homeTime == null) {
            return;
        }

        if (homeTime.isCheckInTip()) {
            holder.checkInTimeTipText.setVisibility(View.VISIBLE);
            holder.checkInTimeTipText.setText(homeTime.getCheckInTipText());
        } else {
            // INVISIBLE rather than GONE keeps the tip's layout space reserved.
            holder.checkInTimeTipText.setVisibility(View.INVISIBLE);
        }

        holder.checkInWeekText.setText(homeTime.getCheckInDetailTime());
        holder.checkOutWeekText.setText(homeTime.getCheckOutDetailTime());
        holder.checkInDateText.setText(homeTime.getCheckInDate());
        // Joins the total nights and the localized nights string with a space; e.g. 2 nights gives
        // "2 " followed by that string.
        holder.nightsText.setText(String.format("%s %s", homeTime.getTotalNights(), context.getString(R.string.nights)));
        holder.checkOutDateText.setText(homeTime.getCheckOutDate());
    }

    /**
     * Shows the ad image center-cropped only when both the content and its image URL are non-null;
     * otherwise the image is GONE and takes no space.
     */
    public void bindAdBanner(AdBannerViewHolder holder) {
        if (adBannerContent != null && adBannerContent.getImgUrl() != null) {
            holder.adBannerImage.setVisibility(View.VISIBLE);
            ImageDisplayer.getInstance().display(context, adBannerContent.getImgUrl(), holder.adBannerImage, new DisplayOptions.Builder()
                    .scaleMode(ScaleMode.CENTER_CROP)
                    .build());
        } else {
            holder.adBannerImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 1;
            case 1:
                return 5;
            case 2:
                return 6;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        if (!hasNoMoreData) {
            return 5;
        }
        return 4;
    }

    // Actual click handling, run through the click aspect from onClick(View)
    public static final void onViewClicked_aroundBody(HomePageAdapter homePageAdapter, View view, JoinPoint joinPoint) {
        // Branches on view id; check-in and check-out both call onDateClick with the tapped
        // TextView, so the callback tells them apart by the view itself.
        if (view.getId() == R.id.locationAgainLayout) {
            // the re-locate button needs no handling here
        } else if (view.getId() == R.id.selectCityLayout) {
            homePageAdapter.callback.onSelectCityClick();
        } else if (view.getId() == R.id.searchHotelTv) {
            homePageAdapter.callback.onSearchHotelClick();
        } else if (view.getId() == R.id.checkInDateTv) {
            homePageAdapter.callback.onDateClick((TextView) view);
        } else if (view.getId() == R.id.checkOutDateTv) {
            homePageAdapter.callback.onDateClick((TextView) view);
        } else if (view.getId() == R.id.mainHotLayout) {
            // A hot-hotel view must carry a Map tag holding the hotel bean and an Integer
            // position; a missing position entry fails when it is unboxed to int.
            Map<String, Object> map = (Map<String, Object>) view.getTag();
            HotHotelRespBean.ResultBean bean = (HotHotelRespBean.ResultBean) map.get("key_hotel_result_bean");
            int actualPosition = (int) map.get("key_actual_position");

            homePageAdapter.callback.onHotHotelClick(bean);
        } else if (view.getId() == R.id.adBannerIv) {
            homePageAdapter.callback.onAdBannerClick(homePageAdapter.adBannerContent);
        }
        // Tracking runs after every branch, including ids that match none of them.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    static {
        // Runs once at class load, so onClickSignature is ready before any instance's onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomePageAdapter.java", HomePageAdapter.class);
        // Records onClick(View) as a method-execution join point of this class, with one View
        // parameter named view and a void return.
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.homepage.adapter.HomePageAdapter", "android.view.View", "view", "", "void"), 514);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
            ClickThrottle clickThrottle = ClickThrottle.aspectOf();
            Object[] closureArgs = {this, view, joinPoint};
            clickThrottle.aroundClick(new OnClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    class HotHotelViewHolder
            extends RecyclerView.ViewHolder {
        private HotHotelComponent hotHotelComponent;

        public HotHotelViewHolder(View itemView) {
            super(itemView);
            // The component built in onCreateViewHolder is itself the row view, so it is cast back
            // here.
            hotHotelComponent = (HotHotelComponent) itemView;
        }
    }

    class HotCityViewHolder
            extends RecyclerView.ViewHolder {
        private HotCityComponent hotCityComponent;

        public HotCityViewHolder(View itemView) {
            super(itemView);
            // Same pattern as HotHotelViewHolder: the row view is the HotCityComponent itself.
            hotCityComponent = (HotCityComponent) itemView;
        }
    }

    /**
     * Holds the header's views, looked up once when the holder is created, and gives the banner
     * its image-loading adapter.
     */
    public class HomeHeaderViewHolder
            extends RecyclerView.ViewHolder {
        private BGABanner bannerView;
        private TextView searchHotelText;
        private TextView checkOutDateText;
        private TextView nightsText;
        private TextView checkOutWeekText;
        private TextView checkInDateText;
        private ImageView againLocationIcon;
        private TextView cityNameText;
        private TextView locatingText;
        private ImageView loadingIcon;
        private TextView checkInTimeTipText;
        private TextView checkInWeekText;
        private LinearLayout locationAgainLayout;
        private LinearLayout selectCityLayout;

        public HomeHeaderViewHolder(View itemView) {
            super(itemView);
            bannerView = (BGABanner) itemView.findViewById(R.id.banner);
            searchHotelText = (TextView) itemView.findViewById(R.id.searchHotelTv);
            checkOutDateText = (TextView) itemView.findViewById(R.id.checkOutDateTv);
            nightsText = (TextView) itemView.findViewById(R.id.nightsTv);
            checkInWeekText = (TextView) itemView.findViewById(R.id.checkInWeekTv);
            checkOutWeekText = (TextView) itemView.findViewById(R.id.checkOutWeekTv);
            checkInDateText = (TextView) itemView.findViewById(R.id.checkInDateTv);
            locationAgainLayout = (LinearLayout) itemView.findViewById(R.id.locationAgainLayout);
            againLocationIcon = (ImageView) itemView.findViewById(R.id.againLocationIv);
            selectCityLayout = (LinearLayout) itemView.findViewById(R.id.selectCityLayout);
            cityNameText = (TextView) itemView.findViewById(R.id.cityNameTv);
            locatingText = (TextView) itemView.findViewById(R.id.locatingTv);
            loadingIcon = (ImageView) itemView.findViewById(R.id.loadingIv);
            checkInTimeTipText = (TextView) itemView.findViewById(R.id.checkInTimeTipTv);
            bannerView.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Each banner page loads its URL into that page's ImageView with default
                    // display options.
                    ImageDisplayer.getInstance().display(context, model, itemView, new DisplayOptions.Builder()
                            .build());
                }
            });

            HomePageAdapter.this.banner = bannerView;
        }
    }

    /**
     * Ad banner row; bindAdBanner decides the image and its visibility.
     */
    class AdBannerViewHolder
            extends RecyclerView.ViewHolder {
        private ImageView adBannerImage;

        public AdBannerViewHolder(View itemView) {
            super(itemView);
            adBannerImage = (ImageView) itemView.findViewById(R.id.adBannerIv);
        }
    }

    public class TopLayoutViewHolder
            extends RecyclerView.ViewHolder {
        LinearLayout container;

        public TopLayoutViewHolder(View itemView) {
            super(itemView);
            // The row view passed in is the container itself.
            container = (LinearLayout) itemView;
        }
    }

    public class NoMoreDataViewHolder
            extends RecyclerView.ViewHolder {
        /**
         * Static footer row; onBindViewHolder binds nothing to it.
         */
        public NoMoreDataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
