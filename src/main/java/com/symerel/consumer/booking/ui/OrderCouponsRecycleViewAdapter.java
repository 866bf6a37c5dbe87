/*
 * Shows a RecyclerView list of coupons that can be applied to an order, lets the user pick at most
 * one, and lets them expand a coupon's venue limits. onBindViewHolder fills each row through the
 * setCoupon* helpers, in an order that matters: later helpers overwrite text set by earlier ones.
 * Clicks on a row's scope or select layout reach onClick, which runs handleClick only through the
 * double-click aspect. handleClick changes the shared mDataList flags and mSelectPosition and then
 * rebinds every row. The host reads the result through getSelectedItem or getSelectPosition.
 */
package com.symerel.consumer.booking.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.symerel.android.utils.CalendarUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.booking.R;
import com.symerel.consumer.click.AspectDoubleClick;
import com.symerel.consumer.modules.coupons.entity.AreaEntity;
import com.symerel.consumer.modules.coupons.entity.CouponEntity;
import com.symerel.consumer.modules.coupons.entity.HotelEntity;
import com.symerel.consumer.widgets.RightIconClickableEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 订单可用优惠券列表
 */
@NBSInstrumented
public class OrderCouponsRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  View.OnClickListener {
    private String mPageName, mCouponStatus;
    /**
     * Row source for every bind and click; replaced by updateData with currentPage true, or by the
     * second constructor, so it can be the caller's own list object.
     */
    private List<CouponEntity> mDataList = new ArrayList<>();

    private Context mContext;

    /**
     * Index of the chosen row, or -1 when none is chosen. It starts at 0, so the first coupon
     * shows as selected until the user changes it.
     */
    private int mSelectPosition = 0;

    public OrderCouponsRecycleViewAdapter(Context context, String pageName, String couponStatus) {
        this.mContext = context;
        this.mPageName = pageName;
        this.mCouponStatus = couponStatus;
    }

    public OrderCouponsRecycleViewAdapter(Context context, List<CouponEntity> data) {
        this.mContext = context;
        mDataList = data;
    }

    /**
     * With currentPage true the list is swapped and the selection goes back to the first row.
     * Otherwise the new items are appended in place to the list object already held, and the
     * selection is kept.
     */
    public void updateData(List<CouponEntity> mDataList, boolean currentPage) {
        if (currentPage) {
            this.mDataList = mDataList;
            this.mSelectPosition = 0;
        } else {
            this.mDataList.addAll(mDataList);
        }
        notifyDataSetChanged();
    }


    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into "yyyy.MM.dd" for the validity line; null input
     * yields an empty string.
     */
    private String getDateString(String strDate) {
        String result = "";
        if (strDate != null) {
            result = CalendarUtil.formatDate(CalendarUtil.parseDate(strDate, "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd");
        }
        return result;
    }

    /**
     * Must run after setCouponMoneyData and before any other write to couponTypeTv, because a free
     * coupon (category 3) overwrites the threshold text set at the top.
     */
    private void setCouponDiscountTypeData(CouponsViewHolder holder, CouponEntity couponEntity) {

        // A minimum price of 0 means the coupon has no spending threshold.
        if (couponEntity.getMinPrice() == 0) {
            holder.couponTypeTv.setText(mContext.getResources().getString(R.string.no_threshold_text));
        } else {
            holder.couponTypeTv.setText(mContext.getResources().getString(R.string.have_threshold_text));
        }

        holder.couponTypeTv.setTextColor(Color.parseColor("#FE6500"));

        // Each bind first restores the label's layout background from the state saved in the
        // holder. A recycled row that last showed a free coupon would otherwise keep that
        // background. newDrawable gives each bind its own drawable instance.
        holder.voucherTextTv.setBackgroundDrawable(holder.voucherBgState == null ? null : holder.voucherBgState.newDrawable(mContext.getResources()));
        if (couponEntity.getCategory() == 1) {
            holder.voucherTextTv.setText(mContext.getResources().getString(R.string.vouchers_coupons_text));
            holder.voucherTextTv.setTextColor(Color.parseColor("#FE6500"));
        } else if (couponEntity.getCategory() == 2) {
            holder.voucherTextTv.setText(mContext.getResources().getString(R.string.discount_coupons_text));
            holder.voucherTextTv.setTextColor(Color.parseColor("#FE6500"));
        } else if (couponEntity.getCategory() == 3) {
            holder.voucherTextTv.setText(mContext.getResources().getString(R.string.free_coupons_text));
            holder.voucherTextTv.setTextColor(Color.parseColor("#00A4A1"));
            // Only free coupons replace the label background. Other categories get the layout's
            // original background back above.
            holder.voucherTextTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_border_rectangle_green_dark));
            holder.couponTypeTv.setText(mContext.getResources().getString(R.string.free_exchange_coupons_text));
            holder.couponTypeTv.setTextColor(Color.parseColor("#00A4A1"));
        }
    }

    /**
     * Free coupons (category 3) show a fixed zero value with the currency symbol hidden. Other
     * categories show "¥" plus the amount with trailing zeros removed, e.g. "20.00" becomes "20".
     */
    private void setCouponMoneyData(CouponsViewHolder holder, CouponEntity couponEntity) {
        //免费券显示0元
        if ((couponEntity.getCategory()) == 3) {

            holder.moneyUnitsTv.setVisibility(View.GONE);

            SpannableStringBuilder spannableString = new SpannableStringBuilder("0元");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(40);
            // The span covers only the last character: on "0元" (length 2) it runs from index 1 to
            // 2, so just the unit is drawn at 40 px.
            spannableString.setSpan(absoluteSizeSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.moneyTv.setText(spannableString);
            holder.moneyTv.setTextColor(Color.parseColor("#00A4A1"));

        } else {
            holder.moneyUnitsTv.setVisibility(View.VISIBLE);
            holder.moneyUnitsTv.setText("¥");
            holder.moneyTv.setText(subZeroAndDot(couponEntity.getAmount()));
            holder.moneyTv.setTextColor(Color.parseColor("#FE6500"));
        }
    }

    /**
     * Picks one of three scope states. Free coupons have no venue limit. Coupons with all four
     * include and exclude lists null or empty are valid everywhere. Any other coupon is partly
     * limited and gets an expandable detail area.
     */
    private void setCouponPlaceOfUseData(CouponsViewHolder holder, CouponEntity couponEntity) {

        if ((couponEntity.getCategory()) == 3) {

            //免费券没有 场所限制
            holder.scopeTv.setText(mContext.getResources().getString(R.string.coupon_use_free_description));
            holder.openDescTv.setVisibility(View.GONE);

            holder.showScopeLayout.setClickable(false);
            holder.scopeLayout.setVisibility(View.GONE);

        } else {

            //非免费券
            //没有数据表示可用全城所有酒店
            if (couponEntity.getIncludeAreaList() == null || couponEntity.getIncludeAreaList().size() == 0) {
                if (couponEntity.getExcludeAreaList() == null || couponEntity.getExcludeAreaList().size() == 0) {
                    if (couponEntity.getIncludeHotelList() == null || couponEntity.getIncludeHotelList().size() == 0) {
                        if (couponEntity.getExcludeHotelList() == null || couponEntity.getExcludeHotelList().size() == 0) {

                            holder.scopeTv.setText(mContext.getResources().getString(R.string.coupon_use_all_description));
                            holder.openDescTv.setVisibility(View.GONE);

                            holder.showScopeLayout.setClickable(false);
                            holder.scopeLayout.setVisibility(View.GONE);
                            // The early return keeps the partial-scope branch below from running
                            // for unrestricted coupons.
                            return;
                        }
                    }
                }
            }

            //部分场所可用
            holder.scopeTv.setText(mContext.getResources().getString(R.string.coupon_use_part_description));
            holder.openDescTv.setVisibility(View.VISIBLE);

            holder.showScopeLayout.setClickable(true);
            // The detail text is filled even while collapsed, so expanding only needs the
            // visibility change below.
            setScopeViewData(holder, couponEntity);

            // The expansion flag is kept on the entity, not the view, so it survives recycling;
            // handleClick flips it. A rotationX of 180 flips the indicator to show the open state.
            if (couponEntity.isExpansion()) {
                holder.scopeLayout.setVisibility(View.VISIBLE);
                holder.openDescTv.setRotationX(180);
            } else {
                holder.scopeLayout.setVisibility(View.GONE);
                holder.openDescTv.setRotationX(0);
            }
        }
    }


    /**
     * Builds the city and hotel detail lines by joining names with "、", e.g. [A, B, C] gives
     * "A、B、C". Each view is hidden when both of its lists are empty.
     */
    private void setScopeViewData(CouponsViewHolder holder, CouponEntity couponEntity) {

        //适用城市
        StringBuilder includeCityBuilder = new StringBuilder();

        if (couponEntity.getIncludeAreaList() != null && couponEntity.getIncludeAreaList().size() != 0) {

            for (int i = 0; i < couponEntity.getIncludeAreaList().size(); i++) {
                includeCityBuilder.append(couponEntity.getIncludeAreaList().get(i).getCityName());
                if (i < couponEntity.getIncludeAreaList().size() - 1) {
                    includeCityBuilder.append("、");
                }
            }
            // The include text is written first, because the exclude branch below reads it back
            // from the view.
            holder.usedCityTv.setText(mContext.getResources().getString(R.string.apply_to_the_city_text) + includeCityBuilder.toString());
        }


        StringBuilder excludeCityBuilder = new StringBuilder();
        if (couponEntity.getExcludeAreaList() != null && couponEntity.getExcludeAreaList().size() != 0) {

            for (int i = 0; i < couponEntity.getExcludeAreaList().size(); i++) {
                excludeCityBuilder.append(couponEntity.getExcludeAreaList().get(i).getCityName());
                if (i < couponEntity.getExcludeAreaList().size() - 1) {
                    excludeCityBuilder.append("、");
                }
            }
            // When both lists are present, the excluded cities are shown below the included ones.
            holder.usedCityTv.setText((includeCityBuilder.length() > 0 ? holder.usedCityTv.getText() + "\n" : "") + mContext.getResources().getString(R.string.unsuitable_city_text) + excludeCityBuilder.toString());
        }


        // When neither list has names, the view is hidden. Any text left from an earlier bind
        // stays in the view but is not visible.
        if ((includeCityBuilder.toString().trim()).length() == 0 && (excludeCityBuilder.toString().trim()).length() == 0) {
            holder.usedCityTv.setVisibility(View.GONE);
        } else {
            holder.usedCityTv.setVisibility(View.VISIBLE);
        }


        //适用酒店
        StringBuilder includeHotelBuilder = new StringBuilder();
        if (couponEntity.getIncludeHotelList() != null && couponEntity.getIncludeHotelList().size() != 0) {
            for (int i = 0; i < couponEntity.getIncludeHotelList().size(); i++) {
                includeHotelBuilder.append(couponEntity.getIncludeHotelList().get(i).getHotelName());
                if (i < couponEntity.getIncludeHotelList().size() - 1) {
                    includeHotelBuilder.append("、");
                }
            }
            holder.usedHotelTv.setText(mContext.getResources().getString(R.string.apply_to_the_hotel_text) + includeHotelBuilder.toString());
        }


        StringBuilder excludeHotelBuilder = new StringBuilder();
        if (couponEntity.getExcludeHotelList() != null && couponEntity.getExcludeHotelList().size() != 0) {
            for (int i = 0; i < couponEntity.getExcludeHotelList().size(); i++) {
                excludeHotelBuilder.append(couponEntity.getExcludeHotelList().get(i).getHotelName());
                if (i < couponEntity.getExcludeHotelList().size() - 1) {
                    excludeHotelBuilder.append("、");
                }
            }
            // As with cities, an exclude list is shown below the include text in the same view.
            holder.usedHotelTv.setText((includeHotelBuilder.length() > 0 ? holder.usedHotelTv.getText() + "\n" : "") + mContext.getResources().getString(R.string.unsuitable_hotel_text) + excludeHotelBuilder.toString());
        }

        // Same hiding rule as the city line, applied to the hotel view.
        if ((includeHotelBuilder.toString().trim()).length() == 0 && (excludeHotelBuilder.toString().trim()).length() == 0) {
            holder.usedHotelTv.setVisibility(View.GONE);
        } else {
            holder.usedHotelTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 点击事件处理
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory localFactory = new Factory("<Unknown>", OrderCouponsRecycleViewAdapter.class);
        // Registers onClick's signature (one View parameter, void return) as a "method-execution"
        // join point.
        onClickJoinPoint = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.symerel.consumer.booking.ui.OrderCouponsRecycleViewAdapter", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View arg0) {
        // Instrumentation enter and exit calls bracket the whole click handling.
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, arg0);
        AspectDoubleClick localAspectDoubleClick = AspectDoubleClick.getInstance();
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = this;
        arrayOfObject[1] = arg0;
        arrayOfObject[2] = localJoinPoint;
        // 点击经防重复点击切面处理后再执行
        try {
            // The adapter, the view and the join point are packed into the closure state.
            // aroundClick decides whether run is called, and only run reaches handleClick, so a
            // click the aspect filters out changes nothing.
            localAspectDoubleClick.aroundClick(new AroundClosure(arrayOfObject) {
                public Object run(Object[] paramAnonymousArrayOfObject) {
                    Object[] arrayOfObject = this.state;
                    OrderCouponsRecycleViewAdapter.handleClick((OrderCouponsRecycleViewAdapter) arrayOfObject[0], (View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any Throwable from the aspect or from handleClick is rethrown unchecked, because
            // onClick cannot declare checked exceptions.
            throw new RuntimeException(t);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Static so the aspect closure can call it with the adapter passed in. Tags hold the row
     * positions set in onBindViewHolder, so they index mDataList directly.
     */
    static final void handleClick(OrderCouponsRecycleViewAdapter adapter, View view, JoinPoint localJoinPoint) {
        int viewId = view.getId();
        if (viewId == R.id.showScopeLayout) {
            //适用场所
            int menuKey = (int) view.getTag();
            // Tapping a row's scope header toggles that coupon's expansion flag; the full rebind
            // then shows or hides its detail area.
            if (adapter.mDataList.get(menuKey).isExpansion()) {
                adapter.mDataList.get(menuKey).setExpansion(false);
            } else {
                adapter.mDataList.get(menuKey).setExpansion(true);
            }
            adapter.notifyDataSetChanged();
        } else if (viewId == R.id.selectCouponLayout) {
            int selectKey = (int) view.getTag();
            // Tapping the selected row again clears the choice and sets the position to -1;
            // tapping another row selects it.
            if (adapter.mSelectPosition == selectKey) {
                adapter.mDataList.get(selectKey).setSelect(false);
                adapter.mSelectPosition = -1;
            } else {
                adapter.mSelectPosition = selectKey;
                adapter.mDataList.get(selectKey).setSelect(true);
            }

            // Clearing every other flag keeps at most one entity marked as selected, matching
            // mSelectPosition.
            for (int i = 0; i < adapter.mDataList.size(); i++) {
                if (i != selectKey) {
                    adapter.mDataList.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
        // The analytics click event is recorded for every click routed here, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //去掉小数点后的0
    public String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; no view type is checked.
        View couponsView = LayoutInflater.from(mContext).inflate(R.layout.used_coupon_view_item, parent, false);
        CouponsViewHolder coupons = new CouponsViewHolder(couponsView);
        return coupons;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are bound only when the holder is a CouponsViewHolder, which is the only type
        // onCreateViewHolder creates.
        if (holder instanceof CouponsViewHolder) {
            CouponsViewHolder couponsViewHolder = (CouponsViewHolder) holder;

            CouponEntity couponEntity = mDataList.get(position);

            // Tags and listeners are reset on each bind, so a recycled view reports its current
            // position to handleClick.
            couponsViewHolder.showScopeLayout.setTag(position);
            couponsViewHolder.showScopeLayout.setOnClickListener(this);

            couponsViewHolder.selectCouponLayout.setTag(position);
            couponsViewHolder.selectCouponLayout.setOnClickListener(this);

            //券面值
            setCouponMoneyData(couponsViewHolder, couponEntity);
            //优惠券 折扣类型
            setCouponDiscountTypeData(couponsViewHolder, couponEntity);

            //券标题
            couponsViewHolder.descTv.setText(couponEntity.getShowName());
            //场所限制
            setCouponPlaceOfUseData(couponsViewHolder, couponEntity);

            //券使用时间
            couponsViewHolder.couponTimeTv.setText(getDateString(couponEntity.getStartTime()) + " - " + getDateString(couponEntity.getEndTime()));

            // The selection mark comes from mSelectPosition, not from the entity's select flag, so
            // setSelectPosition alone is enough to move it.
            couponsViewHolder.selectedTv.setVisibility(View.VISIBLE);
            couponsViewHolder.selectCouponLayout.setClickable(true);
            if (mSelectPosition == position) {
                couponsViewHolder.selectedTv.setBackgroundResource(R.drawable.ic_selected_coupons);
            } else {
                couponsViewHolder.selectedTv.setBackgroundResource(R.drawable.shape_border_circle_dark);
            }
            // The footer view appears only on the last row of a list with at least three items:
            // size 3 shows it at position 2, size 2 never does.
            if (position > 1 && position == (mDataList.size() - 1)) {
                couponsViewHolder.lastView.setVisibility(View.VISIBLE);
            } else {
                couponsViewHolder.lastView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class CouponCodeViewHolder extends RecyclerView.ViewHolder {
        Button mBtnExchangeConfirm;
        RightIconClickableEditText mEdInputCouponCode;

        CouponCodeViewHolder(View itemView) {
            super(itemView);
            mBtnExchangeConfirm = itemView.findViewById(R.id.btn_exchange_confirm);
            mEdInputCouponCode = itemView.findViewById(R.id.ed_input_coupon_code);
        }
    }


    /**
     * Holds the row views, looked up once per inflation.
     */
    class CouponsViewHolder extends RecyclerView.ViewHolder {
        TextView usedCityTv, usedHotelTv, openDescTv, scopeTv, selectedTv, couponTimeTv;
        TextView descTv, voucherTextTv, couponTypeTv;
        TextView moneyTv, moneyUnitsTv, lastView;
        /**
         * Background state of the type label, taken at inflation before any bind changes it;
         * setCouponDiscountTypeData restores it from here.
         */
        Drawable.ConstantState voucherBgState;

        LinearLayout scopeLayout;
        RelativeLayout showScopeLayout, selectCouponLayout;

        public CouponsViewHolder(@NonNull View itemView) {
            super(itemView);
            descTv = itemView.findViewById(R.id.descTv);//券标题
            voucherTextTv = itemView.findViewById(R.id.voucherTextTv);//优惠券类型
            voucherBgState = voucherTextTv.getBackground() == null ? null : voucherTextTv.getBackground().getConstantState();
            couponTypeTv = itemView.findViewById(R.id.couponTypeTv);//使用门槛文案

            couponTimeTv = itemView.findViewById(R.id.couponTimeTv);//券使用时间
            moneyTv = itemView.findViewById(R.id.moneyTv);//券面值
            moneyUnitsTv = itemView.findViewById(R.id.moneyUnitsTv);//货币符

            scopeLayout = itemView.findViewById(R.id.scopeLayout);//适用场所包含布局
            showScopeLayout = itemView.findViewById(R.id.showScopeLayout);//显示隐藏适用场所布局

            selectCouponLayout = itemView.findViewById(R.id.selectCouponLayout);//选择券布局
            lastView = itemView.findViewById(R.id.lastView);//最后一个元素显示

            usedCityTv = itemView.findViewById(R.id.usedCityTv);//适用城市
            usedHotelTv = itemView.findViewById(R.id.usedHotelTv);//适用酒店

            openDescTv = itemView.findViewById(R.id.openDescTv);
            //显示适用场所文案
            scopeTv = itemView.findViewById(R.id.scopeTv);
            selectedTv = itemView.findViewById(R.id.selectedTv);//选中按钮
        }
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /**
     * Returns null when the list is empty or nothing is chosen (-1); otherwise the entity at the
     * chosen index.
     */
    public CouponEntity getSelectedItem() {
        if (mDataList != null && mDataList.size() > 0 && mSelectPosition != -1) {
            return mDataList.get(mSelectPosition);
        }
        return null;
    }


    /**
     * Stores the new index and rebinds all rows so the selection mark moves. -1 clears it; the
     * entities' select flags are left as they are.
     */
    public void setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }


}
