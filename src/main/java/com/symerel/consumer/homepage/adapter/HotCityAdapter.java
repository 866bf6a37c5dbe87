package com.symerel.consumer.homepage.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.symerel.android.core.image.DisplayImageOptions;
import cn.symerel.android.core.image.ImageLoaderManager;
import cn.symerel.consumer.home.R;

import com.symerel.consumer.ab.repos.AbRepoHomeCity;
import com.symerel.consumer.ab.repos.AbRepoHomeLoginCity;
import com.symerel.consumer.home.model.HomeHotCityBean;
import com.symerel.consumer.homepage.ui.HotCityComponent;
import com.symerel.consumer.utils.ImageUrlUtils;
import com.symerel.consumer.utils.ScreenUtils;

import java.util.List;

/**
 * 热门城市
 *
 */
public class HotCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private final String currentCityTypeCode = "0";
    private final String otherCityTypeCode = "1";
    public HotCityComponent.OnClickHotCityListener onClickHotCityListener;
    private HomeHotCityBean cityData;
    String layoutType = "";

    // C端城市BITMAP
    private int[] cityImageResIds = new int[]{
            R.drawable.ic_city_1,
            R.drawable.ic_city_2,
            R.drawable.ic_city_3,
            R.drawable.ic_city_4,
            R.drawable.ic_city_5,
            R.drawable.ic_city_6,
            R.drawable.ic_city_7,
            R.drawable.ic_city_8,
            R.drawable.ic_city_9,
            R.drawable.ic_city_10
    };

    public HotCityAdapter(Context context) {
        this.context = context;
    }

    public void bindCityData(HomeHotCityBean cityData, String layoutType) {

        if (cityData == null) {
            return;
        }
        this.layoutType = layoutType;
        this.cityData = cityData;
        notifyDataSetChanged();
    }

    public void setOnClickHotCityListener(HotCityComponent.OnClickHotCityListener listener) {
        this.onClickHotCityListener = listener;
    }

    @Override
    public int getItemCount() {
        return cityData != null ?
                (cityData.getCurrent() != null ? 1 : 0) +
                        (cityData.getOthers() != null ?
                                cityData.getOthers().size() :
                                0) :
                0;
    }

    @Override
    public int getItemViewType(int position) {
        boolean isCurrentCity = position == 0 && cityData.getCurrent() != null;
        if ("1".equals(layoutType)) {
            //非C端
            return isCurrentCity ? 3 : 4;
        } else {
            //C端
            return isCurrentCity ? 1 : 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createViewHolder(layoutType, viewType, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CurrentCityViewHolder) {
            CurrentCityViewHolder currentCityHolder = (CurrentCityViewHolder) holder;
            final HomeHotCityBean.CityBean cityBean = cityData.getCurrent();
            if (cityBean == null) {
                return;
            }

            currentCityHolder.itemView.setOnClickListener(new HotCityAdapter$1(this, position, cityBean));

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) currentCityHolder.d.getLayoutParams();
            params.setMargins(ScreenUtils.dpToPx(context, 16.0F), 0, 0, 0);
            currentCityHolder.d.setLayoutParams(params);

            currentCityHolder.b.setText(TextUtils.isEmpty(cityBean.getCityName()) ? "" : cityBean.getCityName());

            currentCityHolder.c.setText(TextUtils.isEmpty(cityBean.getHotelNums()) ? "" : cityBean.getHotelNums() + "");

            if (!TextUtils.isEmpty(cityBean.getRowContent())) {
                currentCityHolder.e.setText(cityBean.getRowContent());
                currentCityHolder.e.setVisibility(View.VISIBLE);
            } else {
                currentCityHolder.e.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof HotCityViewHolder) {
            HotCityViewHolder hotCityHolder = (HotCityViewHolder) holder;
            final List<HomeHotCityBean.CityBean> cityBeanList = cityData.getOthers();
            int offset = cityData.getCurrent() != null ? 1 : 0;
            final int finalPosition = position - offset;
            if (cityBeanList != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) hotCityHolder.d.getLayoutParams();
                if (finalPosition == cityData.getOthers().size() - 1) {
                    params.setMargins(ScreenUtils.dpToPx(context, 5.0F), 0, ScreenUtils.dpToPx(context, 16.0F), 0);
                } else {
                    params.setMargins(finalPosition == 0 && cityData.getCurrent() == null ? ScreenUtils.dpToPx(context, 16.0F) : ScreenUtils.dpToPx(context, 5.0F), 0, 0, 0);
                }
                hotCityHolder.d.setLayoutParams(params);

                hotCityHolder.itemView.setOnClickListener(v -> notifyCityClick(position, cityBeanList, v));

                if (!TextUtils.isEmpty(cityBeanList.get(finalPosition).getRowContent())) {
                    hotCityHolder.f.setText(cityBeanList.get(finalPosition).getRowContent());
                    hotCityHolder.f.setVisibility(View.VISIBLE);
                } else {
                    hotCityHolder.f.setVisibility(View.INVISIBLE);
                }

                hotCityHolder.c.setText(TextUtils.isEmpty(cityBeanList.get(finalPosition).getCityName()) ? "" : cityBeanList.get(finalPosition).
                        getCityName());

                hotCityHolder.e.setText(TextUtils.isEmpty(cityBeanList.get(finalPosition).getHotelNums()) ? "" : cityBeanList.get(finalPosition).
                        getHotelNums() + "");

                hotCityHolder.b.setImageResource(cityImageResIds[finalPosition % 10]);

            }

        } else if (holder instanceof CurrentCityOneViewHolder) {

            CurrentCityOneViewHolder currentCityHolder = (CurrentCityOneViewHolder) holder;
            final HomeHotCityBean.CityBean cityBean = cityData.getCurrent();
            if (cityBean == null) {
                return;
            }

            currentCityHolder.itemView.setOnClickListener(new HotCityAdapter$2(this, position, cityBean));

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) currentCityHolder.b.getLayoutParams();
            params.setMargins(ScreenUtils.dpToPx(context, 20.0F), 0, 0, 0);
            currentCityHolder.b.setLayoutParams(params);

            currentCityHolder.d.setText(TextUtils.isEmpty(cityBean.getCityName()) ? "" : cityBean.getCityName());

            currentCityHolder.c.setImageResource(R.drawable.ic_current_city_tag);

            if (!TextUtils.isEmpty(cityBean.getRowContent())) {
                currentCityHolder.e.setText(cityBean.getRowContent());
                currentCityHolder.e.setVisibility(View.VISIBLE);
            } else {
                currentCityHolder.e.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof HotCityOneViewHolder) {
            HotCityOneViewHolder hotCityHolder = (HotCityOneViewHolder) holder;
            final List<HomeHotCityBean.CityBean> cityBeanList = cityData.getOthers();
            final int finalPosition;
            if (cityData.getCurrent() != null && position > 0) {
                finalPosition = position - 1;
            } else {
                finalPosition = position;
            }

            if (cityBeanList != null) {

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) hotCityHolder.b.getLayoutParams();

                if (finalPosition == cityData.getOthers().size() - 1) {
                    params.setMargins(ScreenUtils.dpToPx(context, 16.0F), 0, ScreenUtils.dpToPx(context, 16.0F), 0);
                } else {
                    params.setMargins((finalPosition == 0 && cityData.getCurrent() == null) ? ScreenUtils.dpToPx(context, 20.0F) :
                            ScreenUtils.dpToPx(context, 16.0F), 0, 0, 0);
                }
                hotCityHolder.b.setLayoutParams(params);

                hotCityHolder.itemView.setOnClickListener(v -> notifyOneCityClick(position, cityBeanList, v));

                if (!TextUtils.isEmpty(cityBeanList.get(finalPosition).getRowContent())) {
                    hotCityHolder.e.setText(cityBeanList.get(finalPosition).getRowContent());
                    hotCityHolder.e.setVisibility(View.VISIBLE);
                } else {
                    hotCityHolder.e.setVisibility(View.INVISIBLE);
                }

                hotCityHolder.d.setText(TextUtils.isEmpty(cityBeanList.get(finalPosition).getCityName()) ? "" : cityBeanList.get(finalPosition)
                        .
                        getCityName());
                if (cityBeanList.get(finalPosition).getPicture() != null) {
                    String imageUrl = ImageUrlUtils.getSizedUrl(cityBeanList.get(finalPosition).getPicture(),
                            "thumb");

                    ImageLoaderManager.getInstance().displayImage(context, imageUrl, hotCityHolder.c, new DisplayImageOptions.Builder().placeholder(cn.symerel.consumer.ui.R.drawable.ic_hot_city_default).error(cn.symerel.consumer.ui.R.drawable.ic_hot_city_default).build());

                }

            }

        }

    }

    private void notifyCityClick(int position, List<HomeHotCityBean.CityBean> cityBeanList, View view) {
        AbRepoHomeLoginCity.INSTANCE.trackCityClickIfLoggedIn();
        AbRepoHomeCity.INSTANCE.trackCityClick();
        if (onClickHotCityListener != null) {
            if (cityData.getCurrent() != null) {
                if (position <= 0) {
                    return;
                }
                onClickHotCityListener.onCityClick(position, cityBeanList.get(position - 1), layoutType);
            } else {
                onClickHotCityListener.onCityClick(position, cityBeanList.get(position), layoutType);
            }
        }
    }

    /**
     * 点击非C端-城市
     */
    private void notifyOneCityClick(int position, List<HomeHotCityBean.CityBean> cityBeanList, View view) {
        AbRepoHomeLoginCity.INSTANCE.trackCityClickIfLoggedIn();
        AbRepoHomeCity.INSTANCE.trackCityClick();
        if (onClickHotCityListener != null) {
            if (cityData.getCurrent() != null) {
                onClickHotCityListener.onCityClick(position, cityBeanList.get(position - 1), layoutType);

            } else {
                onClickHotCityListener.onCityClick(position, cityBeanList.get(position), layoutType);
            }
        }
    }

    /**
     * 根据类型，加载不同的布局
     */
    private RecyclerView.ViewHolder createViewHolder(String layoutType, int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                //C端头部
                viewHolder = new CurrentCityViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .component_recycler_item_current_city_b, parent, false));
                break;
            case 2:
                //C端Other部分
                viewHolder = new HotCityViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .component_recycler_item_hot_city_b, parent, false));
                break;
            case 3:
                //非C端头部
                viewHolder = new CurrentCityOneViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .component_recycler_item_current_city_one_type, parent, false));
                break;
            case 4:
                //非C端Other部分
                viewHolder = new HotCityOneViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .component_recycler_item_hot_city_one_type, parent, false));
                break;
            default:
                viewHolder = new HotCityOneViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .component_recycler_item_hot_city_one_type, parent, false));
                break;
        }

        return viewHolder;

    }

    /**
     * 非C端城市样式 非头部
     */
    class HotCityOneViewHolder extends RecyclerView.ViewHolder {

        private ImageView c;
        private TextView d;
        private TextView e;
        private ConstraintLayout b;

        public HotCityOneViewHolder(View itemView) {
            super(itemView);
            c = (ImageView) itemView.findViewById(R.id.hotCityPicIv);
            d = (TextView) itemView.findViewById(R.id.hotCityNameTv);
            e = (TextView) itemView.findViewById(R.id.hotTagTv);
            b = (ConstraintLayout) itemView.findViewById(R.id.hotCityConstraintLayout);
        }
    }

    /**
     * 非C端城市样式--头部
     */
    class CurrentCityOneViewHolder extends RecyclerView.ViewHolder {

        private ImageView c;
        private TextView d;
        private TextView e;
        private ConstraintLayout b;

        public CurrentCityOneViewHolder(View itemView) {
            super(itemView);
            c = (ImageView) itemView.findViewById(R.id.hotCityPicIv);
            d = (TextView) itemView.findViewById(R.id.hotCityNameTv);
            e = (TextView) itemView.findViewById(R.id.hotTagTv);
            b = (ConstraintLayout) itemView.findViewById(R.id.hotCityConstraintLayout);
        }
    }

    /**
     * C端-城市
     */
    class HotCityViewHolder extends RecyclerView.ViewHolder {

        private ImageView b;
        private TextView c;
        private FrameLayout d;
        private TextView e;
        private TextView f;

        public HotCityViewHolder(View itemView) {
            super(itemView);
            b = (ImageView) itemView.findViewById(R.id.hotCityPicIv);
            c = (TextView) itemView.findViewById(R.id.hotCityNameTv);
            d = (FrameLayout) itemView.findViewById(R.id.hotCityCardView);
            e = (TextView) itemView.findViewById(R.id.hotHotelNumTv);
            f = (TextView) itemView.findViewById(R.id.hotTagTv);
        }
    }

    /**
     * C端-当前城市
     */
    class CurrentCityViewHolder extends RecyclerView.ViewHolder {
        private TextView b;
        private TextView c;
        private FrameLayout d;
        private TextView e;

        public CurrentCityViewHolder(View itemView) {
            super(itemView);
            b = (TextView) itemView.findViewById(R.id.curCityTv);
            c = (TextView) itemView.findViewById(R.id.hotHotelNumTv);
            d = (FrameLayout) itemView.findViewById(R.id.currentCityCardView);
            e = (TextView) itemView.findViewById(R.id.hotTagTv);
        }
    }

}
