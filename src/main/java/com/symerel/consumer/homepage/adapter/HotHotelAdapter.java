package com.symerel.consumer.homepage.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.symerel.android.core.image.DisplayImageOptions;
import cn.symerel.android.core.image.ImageLoaderManager;
import cn.symerel.consumer.home.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.ab.repos.AbRepoHomeHotHotelDisNear;
import com.symerel.consumer.ab.repos.home.AbRepoHomeHotHotel;
import com.symerel.consumer.click.AspectDoubleClick;
import com.symerel.consumer.home.model.HomeHotHotelBean;
import com.symerel.consumer.homepage.common.utils.DigitFormatUtils;
import com.symerel.consumer.homepage.ui.HotHotelComponent;
import com.symerel.consumer.utils.ImageUrlUtils;
import com.symerel.consumer.utils.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * description: 热门酒店数据提供
 */
@NBSInstrumented
public class HotHotelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    // Join point of onClick, woven by AspectJ
    private static JoinPoint.StaticPart clickStaticPart;
    private final String modeCoupon = "1";
    private final String modeSubsidy = "2";
    private final String modeNone = "0";
    private Context context;
    private HomeHotHotelBean hotelData;
    private List<HomeHotHotelBean.HotelsBean> hotels;
    private HotHotelComponent.OnClickHotHotelListener clickListener;
    private String postCouponPrice = "0";
    private String hotDisNearFlag = "";

    static {
        initJoinPoints();
    }

    public HotHotelAdapter(Context context) {
        this.context = context;
        hotels = new ArrayList<>();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", HotHotelAdapter.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.symerel.consumer.homepage.adapter.HotHotelAdapter",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    public void setData(HomeHotHotelBean data, boolean cleanDataList , Map<String ,String> complexKeys) {
        if (data == null || data.getHotels() == null) {
            return;
        }
        postCouponPrice = complexKeys.get("key_post_coupon_price");
        hotDisNearFlag = complexKeys.get("key_hot_hotel_dis_near");
        this.hotelData = data;
        if (cleanDataList) {
            hotels.clear();
        }
        hotels.addAll(data.getHotels());
        notifyDataSetChanged();
    }

    public void setClickListener(HotHotelComponent.OnClickHotHotelListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotHotelViewHolder) {
            HotHotelViewHolder viewHolder = (HotHotelViewHolder) holder;

            bindHotel(viewHolder, position);

            if (position % 2 == 0) {
                viewHolder.mainLayout.setPadding(0, 0, ScreenUtils.dpToPx(context, 5.0F), 0);
            } else {
                viewHolder.mainLayout.setPadding(ScreenUtils.dpToPx(context, 5.0F), 0, 0, 0);
            }

            int width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 50.0F)) / 2;
            ViewGroup.LayoutParams params = viewHolder.heroImage.getLayoutParams();
            params.height = (int) (width * 0.6666667F);
            params.width = width;
            viewHolder.heroImage.setLayoutParams(params);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HotHotelViewHolder(LayoutInflater.from(context).inflate(R.layout.component_recycler_item_hot_hotel, viewGroup, false));
    }


    private void bindHotel(HotHotelViewHolder holder, int position) {
        if (hotels == null || hotels.size() <= position) {
            return;
        }
        holder.mainLayout.setOnClickListener(this);
        Map<String, Object> tags = new HashMap<>();
        tags.put("key_hotel_result_bean", hotels.get(position));
        tags.put("key_actual_position", position);
        tags.put("key_is_location", hotelData.isIsNear());
        holder.mainLayout.setTag(tags);

        if (TextUtils.isEmpty(hotels.get(position).getHeroImage())) {
            holder.heroImage.setImageResource(R.drawable.ic_hot_hotel_default);
        } else {
            String hotelHeroImg = ImageUrlUtils.getSizedUrl(hotels.get(position).getHeroImage(), "thumb");
            ImageLoaderManager.getInstance().displayImage(context, hotelHeroImg, holder.heroImage,
                    new DisplayImageOptions.Builder()
                            .placeholder(R.drawable.ic_hot_hotel_default)
                            .error(R.drawable.ic_hot_hotel_default)
                            .build());
        }

        if (!TextUtils.isEmpty(hotels.get(position).getTagInfo())) {
            String text = hotels.get(position).getTagInfo();
            if (text.length() > 8) {
                text = hotels.get(position).getTagInfo().substring(0, 8);
            }
            int subStrIndex = text.length() / 2;
            holder.subsidyTopText.setText(text.substring(0, subStrIndex));
            holder.subsidyBottomText.setText(text.substring(subStrIndex, text.length()));
        }

        if (!TextUtils.isEmpty(hotels.get(position).getTagInfo()) && !TextUtils.isEmpty(hotels.get(position).getActivityPrice())) {
            holder.subsidyLayout.setVisibility(View.VISIBLE);
            holder.subsidyPriceText.setText(DigitFormatUtils.INSTANCE.formatPrice(hotels.get(position).getActivityPrice()));
        } else {
            holder.subsidyLayout.setVisibility(View.GONE);
        }

        if (hotelData.isIsNear()) {
            String distanceStr = hotels.get(position).getDistanceDisplayText();
            if (!TextUtils.isEmpty(distanceStr)) {
                holder.distanceText.setText(distanceStr);
                holder.distanceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.distanceLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(hotels.get(position).getCityName())) {
                holder.distanceText.setText(hotels.get(position).getCityName());
                holder.distanceText.setVisibility(View.VISIBLE);
            } else {
                holder.distanceText.setVisibility(View.INVISIBLE);
            }
        }

        if (!TextUtils.isEmpty(hotels.get(position).getHotelTypeName())) {
            holder.marketRightTagText.setText(hotels.get(position).getHotelTypeName());
            holder.marketRightTagText.setVisibility(View.VISIBLE);
        } else {
            holder.marketRightTagText.setVisibility(View.GONE);
        }
        holder.hotelNameText.setText(hotels.get(position).getHotelName());
        holder.sellPriceText.setText(DigitFormatUtils.INSTANCE.formatPrice(hotels.get(position).getMemberPrice()));

        if (!TextUtils.isEmpty(hotels.get(position).getOriginalPrice())) {
            holder.marketPriceText.setText("" + DigitFormatUtils.INSTANCE.formatPrice(hotels.get(position).getOriginalPrice()));
            holder.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.marketPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.marketPriceText.setVisibility(View.INVISIBLE);
        }

        bindCoupon(postCouponPrice, hotels.get(position), holder);
        bindNearbyBadge(hotDisNearFlag, hotels.get(position), holder);
    }

    private void bindNearbyBadge(String hotDisNearFlag, HomeHotHotelBean.HotelsBean hotelsBean, HotHotelViewHolder viewHolder) {
        if ("1".equals(hotDisNearFlag) && TextUtils.equals("true", hotelsBean.getNearbyHotel())) {
            viewHolder.disNearImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.disNearImage.setVisibility(View.GONE);
        }
    }

    private void bindCoupon(String mode, HomeHotHotelBean.HotelsBean hotelsBean, HotHotelViewHolder viewHolder) {
        if (modeCoupon.equals(mode)) {
            if (hotelsBean.isIfApplyCoupon()) {
                viewHolder.couponLayout.setVisibility(TextUtils.isEmpty(hotelsBean.getCouponPrice()) ? View.GONE : View.VISIBLE);
                viewHolder.couponPriceText.setText(TextUtils.isEmpty(hotelsBean.getCouponPrice()) ? "" : hotelsBean.getCouponPrice());
            } else {
                viewHolder.couponLayout.setVisibility(View.GONE);
            }
            viewHolder.reductionCouponText.setVisibility(View.GONE);

        } else if (modeSubsidy.equals(mode)) {
            if (hotelsBean.isIfApplyCoupon()) {
                viewHolder.reductionCouponText.setVisibility(TextUtils.isEmpty(hotelsBean.getCouponMaxAmount()) ? View.GONE : View.VISIBLE);
                viewHolder.reductionCouponText.setText(String.format("", TextUtils.isEmpty(hotelsBean.getCouponMaxAmount()) ? "" : hotelsBean.getCouponMaxAmount()));
            } else {
                viewHolder.reductionCouponText.setVisibility(View.GONE);
            }
            viewHolder.couponLayout.setVisibility(View.GONE);
        } else {
            viewHolder.couponLayout.setVisibility(View.GONE);
            viewHolder.reductionCouponText.setVisibility(View.GONE);
        }
    }

    static final void handleItemClick(HotHotelAdapter adapter, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.mainHotLayout) {
            Map tags = (Map) v.getTag();
            HomeHotHotelBean.HotelsBean mData = (HomeHotHotelBean.HotelsBean) tags.get("key_hotel_result_bean");
            int actualPosition = (int) tags.get("key_actual_position");
            boolean isLocation = (boolean) tags.get("key_is_location");

            if (AbRepoHomeHotHotelDisNear.INSTANCE.isSwitchOn2()) {
                if (mData != null && TextUtils.equals(mData.getNearbyHotel(), "true")) {
                    AbRepoHomeHotHotelDisNear.INSTANCE.trackHotelClick();
                }
            }

            HotHotelComponent.OnClickHotHotelListener clickListener = adapter.clickListener;
            if (clickListener != null) {
                clickListener.onClickItemListener(actualPosition, mData, isLocation, adapter.hotDisNearFlag);
            }

            AbRepoHomeHotHotel.INSTANCE.reportHomeHotelClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        AspectDoubleClick doubleClick = AspectDoubleClick.getInstance();
        Object[] state = {this, v, joinPoint};
        try {
            doubleClick.aroundClick(new HotHotelClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    class HotHotelViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView heroImage;
        private TextView cityNameText;
        private TextView hotelNameText;
        private TextView sellPriceText;
        private TextView marketPriceText;
        private RelativeLayout mainLayout;
        private TextView distanceText;
        private TextView marketRightTagText;
        private LinearLayout distanceLayout;
        private LinearLayout subsidyLayout;
        private TextView subsidyTopText;
        private TextView subsidyBottomText;
        private TextView subsidyPriceText;
        private LinearLayout couponLayout;
        private TextView reductionCouponText;
        private TextView couponPriceText;
        private ImageView disNearImage;

        public HotHotelViewHolder(View root) {
            super(root);

            heroImage = root.findViewById(R.id.roomPicIv);
            cityNameText = root.findViewById(R.id.cityNameTv);
            hotelNameText = root.findViewById(R.id.hotelNameTv);
            sellPriceText = root.findViewById(R.id.hotelSellPriceTv);
            marketPriceText = root.findViewById(R.id.hotelMarketPriceTv);
            mainLayout = root.findViewById(R.id.mainHotLayout);
            distanceText = root.findViewById(R.id.distanceTv);
            marketRightTagText = root.findViewById(R.id.marketRightTagTv);
            distanceLayout = root.findViewById(R.id.distanceLayout);
            subsidyLayout = root.findViewById(R.id.subsidyLayout);
            subsidyTopText = root.findViewById(R.id.subsidyTopTv);
            subsidyBottomText = root.findViewById(R.id.subsidyBottomTv);
            subsidyPriceText = root.findViewById(R.id.subsidyPriceTv);
            couponLayout = root.findViewById(R.id.layoutCouponPrice);
            reductionCouponText = root.findViewById(R.id.tvReductionCoupon);
            couponPriceText = root.findViewById(R.id.tvCouponPrice);
            disNearImage = root.findViewById(R.id.hotelDisNearIv);
        }
    }
}
