/*
 * Shows a user's coupons in a RecyclerView, with an optional header row for typing a coupon code
 * to exchange. The status string picks the date line and grey colouring, and the source string
 * decides whether rows offer a single choice. Each coupon bind is split into price, type and scope
 * helpers that set views on every bind because rows are recycled. Row taps go through onClick into
 * the ClickThrottle aspect, and handleItemClick flips a coupon's expansion or selection and then
 * refreshes the whole list.
 */
package com.symerel.module.utility.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.modules.coupons.entity.AreaEntity;
import com.symerel.consumer.modules.coupons.entity.CouponEntity;
import com.symerel.consumer.modules.coupons.entity.HotelEntity;
import com.symerel.consumer.widgets.RightIconClickableEditText;
import com.symerel.module.utility.R;
import com.symerel.module.utility.fragment.AllCouponsFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;
import unnamed.ClickThrottle;
import unnamed.DateUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.TipDialog;

@NBSInstrumented
public class AllCouponsRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Coupons in display order; coupon index i sits at adapter position i + 1 when a header is
     * set.
     */
    private List<CouponEntity> coupons = new ArrayList<>();
    /**
     * Exchange header set through setHeaderView; when non-null it takes adapter position 0 and
     * shifts every coupon down by one.
     */
    private View headerView;
    /**
     * Coupon index, not adapter position, of the chosen coupon in select mode, with -1 meaning
     * none. It starts at 0 and goes back to 0 on refresh, so the first coupon shows as chosen
     * until the user taps.
     */
    private int selectedPosition = 0;
    /**
     * source and status are fixed for the adapter's life, so every row takes the same branch:
     * source "SelectCouponDialog" turns on selection, and status "0", "1" or "2" picks the date
     * line.
     */
    private String source;
    private String status;
    /**
     * Receives the typed code when the header's confirm button is tapped.
     */
    private AllCouponsFragment.ExchangeCouponsListener couponListener;

    public AllCouponsRecycleViewAdapter(Context context, String source, String status) {
        this.context = context;
        this.source = source;
        this.status = status;
    }

    public void setCouponListener(AllCouponsFragment.ExchangeCouponsListener listener) {
        couponListener = listener;
    }

    /**
     * With isRefresh the list reference is replaced by data and the selection resets to the first
     * coupon; otherwise data is appended, which fails on null. Both paths redraw every row.
     */
    public void setCoupons(List<CouponEntity> data, boolean isRefresh) {
        if (isRefresh) {
            coupons = data;
            selectedPosition = 0;
        } else {
            coupons.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 wraps the existing header view instead of inflating one, type 1 inflates a coupon
        // row, and any other type gets the empty-list layout.
        if (viewType == 0) {
            return new ExchangeViewHolder(headerView);
        } else if (viewType == 1) {
            View mView = LayoutInflater.from(context).inflate(R.layout.used_coupon_view_item, parent, false);
            return new ContentViewHolder(mView);
        } else {
            View mView = LayoutInflater.from(context).inflate(R.layout.listview_empty_item, parent, false);
            return new EmptyViewHolder(mView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            // The header occupies position 0, so position is shifted to the coupon index; for
            // example, with a header, adapter position 3 shows coupons.get(2). The shifted index
            // is what goes into the tags and the selectedPosition check.
            if (headerView != null) {
                position--;
            }

            ContentViewHolder h = (ContentViewHolder) holder;
            CouponEntity bean = coupons.get(position);

            // Both tappable areas carry the coupon index as their tag and share this adapter as
            // their click listener; handleItemClick reads the tag back to find the coupon.
            h.expandLayout.setTag(position);
            h.expandLayout.setOnClickListener(this);
            h.selectLayout.setTag(position);
            h.selectLayout.setOnClickListener(this);

            // Order matters: the helpers set normal colours first, and applyGreyTextColor below
            // overwrites them, including the category background, for used and expired coupons.
            bindPriceViews(h, bean);
            bindTypeViews(h, bean);
            h.descText.setText(bean.getShowName());
            bindScopeViews(h, bean);

            // Status "0" shows start and end dates, "1" the used date plus a suffix string, and
            // "2" the end date plus another suffix; each date is cut from the full date-time form
            // to the day by formatDate.
            if ("0".equals(status)) {
                h.timeText.setText(formatDate(bean.getStartTime()) + " - " + formatDate(bean.getEndTime()));
            } else if ("1".equals(status)) {
                applyGreyTextColor(h);
                h.timeText.setText(formatDate(bean.getUsedTime()) + context.getResources().getString(R.string.use_text));
            } else if ("2".equals(status)) {
                applyGreyTextColor(h);
                h.timeText.setText(formatDate(bean.getEndTime()) + context.getResources().getString(R.string.overdue_text));
            }

            // Only the row whose coupon index equals selectedPosition shows the chosen icon, so -1
            // leaves every circle empty.
            if ("SelectCouponDialog".equals(source)) {
                h.selectedText.setVisibility(View.VISIBLE);
                h.selectLayout.setClickable(true);
                if (selectedPosition == position) {
                    h.selectedText.setBackgroundResource(R.drawable.ic_selected_coupons);
                } else {
                    h.selectedText.setBackgroundResource(R.drawable.shape_border_circle_dark);
                }
                // The note appears on the last row only when it is the third coupon or later; with
                // two coupons, index 1 is last but not above 1, so the note stays hidden.
                if ((position > 1) && position == coupons.size() - 1) {
                    h.lastText.setVisibility(View.VISIBLE);
                } else {
                    h.lastText.setVisibility(View.GONE);
                }
            } else {
                h.selectedText.setVisibility(View.GONE);
                h.selectLayout.setClickable(false);
                // Outside select mode the last row shows the usage rule note in grey at 12 scaled
                // pixels.
                if (coupons.size() != 0 && position == coupons.size() - 1) {
                    h.lastText.setVisibility(View.VISIBLE);
                    h.lastText.setText(context.getResources().getString(R.string.coupon_use_right_of_interpretation));
                    h.lastText.setTextSize(12);
                    h.lastText.setTextColor(context.getResources().getColor(R.color.color_999999));
                } else {
                    h.lastText.setVisibility(View.GONE);
                }
            }
        }

        if (holder instanceof ExchangeViewHolder) {
            ExchangeViewHolder couponExchangeViewHolder = (ExchangeViewHolder) holder;
            // The button's tag is the code field itself, so onExchangeClicked can read the typed
            // text from the clicked view alone.
            couponExchangeViewHolder.confirmButton.setTag(couponExchangeViewHolder.couponCodeInput);
            couponExchangeViewHolder.confirmButton.setOnClickListener(view -> onExchangeClicked(view));
            // The code field is made focusable here, so it can be typed into directly.
            couponExchangeViewHolder.couponCodeInput.setFocusable(true);
            couponExchangeViewHolder.couponCodeInput.setFocusableInTouchMode(true);
            couponExchangeViewHolder.couponCodeInput.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(view, hasFocus));
            // Tapping the field's right icon opens the coupon code explanation.
            couponExchangeViewHolder.couponCodeInput.setOnRightIconlickListener(() -> {
                showCouponCodeTip();
            });
            couponExchangeViewHolder.couponCodeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The button is enabled only when the field holds exactly 12 characters; 11 or
                    // 13 disable it.
                    if (couponExchangeViewHolder.couponCodeInput.length() == 12) {
                        couponExchangeViewHolder.confirmButton.setEnabled(true);
                    } else {
                        couponExchangeViewHolder.confirmButton.setEnabled(false);
                    }
                }
            });
        }
    }

    @SensorsDataInstrumented
    private void onExchangeClicked (View v){
        //点击兑换码：
        if (couponListener != null) {
            // The text is trimmed, so surrounding spaces never reach the listener; with no
            // listener set, the tap is only tracked.
            couponListener.getExchangeCoupons(((RightIconClickableEditText) v.getTag()).getText().toString().trim());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showCouponCodeTip(){
        // A new dialog is built on each tap, showing the code explanation, and a touch outside it
        // closes it.
        TipDialog tipDialog = new TipDialog(context);
        tipDialog.setMessage(context.getString(R.string.coupon_code_tip_content));
        tipDialog.setCloseOnTouchOutsideEnabled();
        if (!tipDialog.isShowing()){
            tipDialog.show();
        }
    }

    private void bindPriceViews(ContentViewHolder h, CouponEntity bean) {
        // Categories other than 3 show a yuan sign and the amount in orange, with trailing zeros
        // removed by trimZeros. Category 3 hides the unit and shows a fixed zero amount in teal.
        if (bean.getCategory() != 3) {
            h.moneyUnitText.setText("¥");
            h.moneyUnitText.setVisibility(View.VISIBLE);
            h.moneyText.setText(trimZeros(bean.getAmount()));
            h.moneyText.setTextColor(Color.parseColor("#FE6500"));
        } else {
            h.moneyUnitText.setVisibility(View.GONE);
            SpannableStringBuilder builder = new SpannableStringBuilder("0元");
            // The span covers only the last character, drawing it at 40 pixels while the digit
            // keeps the view's own text size.
            builder.setSpan(new AbsoluteSizeSpan(40), builder.length() - 1, builder.length(), 18);
            h.moneyText.setText(builder);
            h.moneyText.setTextColor(Color.parseColor("#00A4A1"));
        }
    }

    private void bindTypeViews(ContentViewHolder h, CouponEntity bean) {
        // A new drawable is made from the holder's cached ConstantState on every bind instead of
        // sharing one instance; a null state clears the background.
        h.categoryText.setBackgroundDrawable(h.categoryBgState == null ? null : h.categoryBgState.newDrawable(context.getResources()));
        // A minimum price of 0 means no spending threshold; both branches use the same orange.
        if (bean.getMinPrice() == 0) {
            h.thresholdText.setText(context.getResources().getString(R.string.no_threshold_text));
            h.thresholdText.setTextColor(Color.parseColor("#FE6500"));
        } else {
            h.thresholdText.setText(context.getResources().getString(R.string.have_threshold_text));
            h.thresholdText.setTextColor(Color.parseColor("#FE6500"));
        }

        // Categories 1, 2 and 3 each set their own label; any other category leaves categoryText's
        // label as the recycled row had it.
        if (bean.getCategory() == 1) {
            h.categoryText.setText(context.getResources().getString(R.string.vouchers_coupons_text));
            h.categoryText.setTextColor(Color.parseColor("#FE6500"));
        } else if (bean.getCategory() == 2) {
            h.categoryText.setText(context.getResources().getString(R.string.discount_coupons_text));
            h.categoryText.setTextColor(Color.parseColor("#FE6500"));
        } else if (bean.getCategory() == 3) {
            h.categoryText.setText(context.getResources().getString(R.string.free_coupons_text));
            h.categoryText.setTextColor(Color.parseColor("#00A4A1"));
            // Only category 3 changes the background; other rows get the layout's original
            // background back above.
            h.categoryText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_border_rectangle_green_dark));
            h.thresholdText.setText(context.getResources().getString(R.string.free_exchange_coupons_text));
            h.thresholdText.setTextColor(Color.parseColor("#00A4A1"));
        }
    }

    private void bindScopeViews(ContentViewHolder h, CouponEntity bean) {
        // Category 3 always shows the free-use text and cannot expand. Other categories count as
        // usable everywhere only when all four area and hotel lists are null or empty, and any
        // non-empty list makes the row expandable with details.
        if (bean.getCategory() != 3) {
            if ((bean.getIncludeAreaList() == null || bean.getIncludeAreaList().size() == 0)
                    && (bean.getExcludeAreaList() == null || bean.getExcludeAreaList().size() == 0)
                    && (bean.getIncludeHotelList() == null || bean.getIncludeHotelList().size() == 0)
                    && (bean.getExcludeHotelList() == null || bean.getExcludeHotelList().size() == 0)) {
                h.scopeText.setText(context.getResources().getString(R.string.coupon_use_all_description));
                h.openDescText.setVisibility(View.GONE);
                h.expandLayout.setClickable(false);
                h.scopeContainer.setVisibility(View.GONE);
            } else {
                h.scopeText.setText(context.getResources().getString(R.string.coupon_use_part_description));
                h.openDescText.setVisibility(View.VISIBLE);
                h.expandLayout.setClickable(true);
                bindScopeDetails(h, bean);
                // The expansion flag lives on the coupon bean, so it survives recycling; a 180
                // degree turn about X flips openDescText vertically while the row is expanded.
                if (bean.isExpansion()) {
                    h.scopeContainer.setVisibility(View.VISIBLE);
                    h.openDescText.setRotationX(180.0f);
                } else {
                    h.scopeContainer.setVisibility(View.GONE);
                    h.openDescText.setRotationX(0.0f);
                }
            }
        } else {
            h.scopeText.setText(context.getResources().getString(R.string.coupon_use_free_description));
            h.openDescText.setVisibility(View.GONE);
            h.expandLayout.setClickable(false);
            h.scopeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only strings with a dot after the first character are trimmed. "12.50" loses one trailing
     * zero and becomes "12.5"; "12.00" loses both zeros and then the bare dot and becomes "12".
     * "100" has no dot and stays as it is, so whole-number zeros are never cut. A null amount
     * throws.
     */
    public String trimZeros(String money) {
        if (money.indexOf(".") > 0) {
            money = money.replaceAll("0+?$", "");
            money = money.replaceAll("[.]$", "");
        }
        return money;
    }

    // 格式化时间
    private String formatDate(String date) {
        // Parses the full date-time form and keeps only the day, with dots as separators; null
        // gives an empty string.
        if (date != null) {
            Date dateS = DateUtils.parse(date, "yyyy-MM-dd HH:mm:ss");
            String times = DateUtils.format(dateS, "yyyy.MM.dd");
            return times;
        }
        return "";
    }

    // 使用范围
    private void bindScopeDetails(ContentViewHolder h, CouponEntity bean) {
        // 适用城市
        StringBuilder cityBuilder = new StringBuilder();
        // 部分城市
        if (bean.getIncludeAreaList() != null && bean.getIncludeAreaList().size() != 0) {
            AreaEntity area = null;
            // Names are joined with the Chinese enumeration comma and no trailing separator, so
            // cities A, B and C give "A、B、C" after the prefix text.
            for (int i = 0; i < bean.getIncludeAreaList().size(); i++) {
                area = bean.getIncludeAreaList().get(i);
                cityBuilder.append(area.getCityName());
                if (i < bean.getIncludeAreaList().size() - 1) {
                    cityBuilder.append("、");
                }
            }
            h.cityNameText.setText(context.getResources().getString(R.string.apply_to_the_city_text) + cityBuilder.toString());
        }
        // 不适用城市
        StringBuilder hotelBuilder = new StringBuilder();
        // hotelBuilder collects the excluded city names. When there is no included list, the line
        // holds only the unsuitable-city prefix and these names.
        if (bean.getExcludeAreaList() != null && bean.getExcludeAreaList().size() != 0) {
            AreaEntity area = null;
            for (int i = 0; i < bean.getExcludeAreaList().size(); i++) {
                area = bean.getExcludeAreaList().get(i);
                hotelBuilder.append(area.getCityName());
                if (i < bean.getExcludeAreaList().size() - 1) {
                    hotelBuilder.append("、");
                }
            }
            // When both lists exist the excluded cities are shown below the included ones.
            h.cityNameText.setText((cityBuilder.length() > 0 ? h.cityNameText.getText() + "\n" : "") + context.getResources().getString(R.string.unsuitable_city_text) + hotelBuilder.toString());
        }
        // The builders are trimmed before the check, so names made only of spaces count as none
        // and the line is hidden.
        if (cityBuilder.toString().trim().length() == 0
                && hotelBuilder.toString().trim().length() == 0) {
            h.cityNameText.setVisibility(View.GONE);
        } else {
            h.cityNameText.setVisibility(View.VISIBLE);
        }

        // 适用酒店
        StringBuilder builder = new StringBuilder();
        // 部分酒店
        if (bean.getIncludeHotelList() != null && bean.getIncludeHotelList().size() != 0) {
            HotelEntity hotel = null;
            // The included hotels are joined the same way as the cities, after the
            // applicable-hotel prefix.
            for (int i = 0; i < bean.getIncludeHotelList().size(); i++) {
                hotel = bean.getIncludeHotelList().get(i);
                builder.append(hotel.getHotelName());
                if (i < bean.getIncludeHotelList().size() - 1) {
                    builder.append("、");
                }
            }
            h.hotelNameText.setText(context.getResources().getString(R.string.apply_to_the_hotel_text) + builder.toString());
        }
        // 不可用酒店
        StringBuilder unusableBuilder = new StringBuilder();
        if (bean.getExcludeHotelList() != null && bean.getExcludeHotelList().size() != 0) {
            HotelEntity hotel = null;
            for (int i = 0; i < bean.getExcludeHotelList().size(); i++) {
                hotel = bean.getExcludeHotelList().get(i);
                unusableBuilder.append(hotel.getHotelName());
                if (i < bean.getExcludeHotelList().size() - 1) {
                    unusableBuilder.append("、");
                }
            }
            // As with cities, the excluded hotels line is shown below the included one when both
            // exist.
            h.hotelNameText.setText((builder.length() > 0 ? h.hotelNameText.getText() + "\n" : "") + context.getResources().getString(R.string.unsuitable_hotel_text) + unusableBuilder.toString());
        }
        // The hotel line is hidden when neither hotel list produced visible text, in the same way
        // as the city line.
        if (builder.toString().trim().length() == 0
                && unusableBuilder.toString().trim().length() == 0) {
            h.hotelNameText.setVisibility(View.GONE);
        } else {
            h.hotelNameText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Greys every text in the row and swaps the category background for a dark border; it is
     * called after the type and price helpers so that its colours win.
     */
    private void applyGreyTextColor(ContentViewHolder h) {
        h.hotelNameText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.cityNameText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.openDescText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.scopeText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.selectedText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.timeText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.descText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.categoryText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.categoryText.setBackgroundResource(R.drawable.shape_border_rectangle_dark);
        h.thresholdText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.moneyText.setTextColor(context.getResources().getColor(R.color.color_999999));
        h.moneyUnitText.setTextColor(context.getResources().getColor(R.color.color_999999));
    }

    @Override
    public int getItemViewType(int position) {
        final int TYPE_HEADER = 0;
        final int TYPE_NORMAL = 1;
        // Only 0 and 1 are returned: with a header, position 0 is the header and every other
        // position is a coupon.
        return (headerView != null && (position == 0)) ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The header adds one row, so 5 coupons and a header give 6 items.
        return (headerView != null) ? coupons.size() + 1 : coupons.size();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header is announced as an insert at position 0 instead of a full refresh.
        notifyItemInserted(0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The click is bracketed by the NBS enter and exit calls, and the handling is passed
            // to ClickThrottle's aroundClick with the adapter, the view and a join point for
            // onClick packed into an array.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // 点击处理经由切面执行 handleItemClick
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickThrottle clickThrottle = ClickThrottle.aspectOf();
            Object[] args = {this, view, joinPoint};
            clickThrottle.aroundClick(new AroundClosure(args).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so onClick
            // needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    private static void onFocusChanged (View v, boolean hasFocus){

    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Looks up the row's views once for each inflated row.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView selectedText, lastText, hotelNameText,
                cityNameText, openDescText, scopeText, timeText,
                descText, categoryText, thresholdText, moneyText, moneyUnitText;
        RelativeLayout expandLayout, selectLayout;
        LinearLayout scopeContainer;
        Drawable.ConstantState categoryBgState;

        public ContentViewHolder(View itemView) {
            super(itemView);
            hotelNameText = (TextView) itemView.findViewById(R.id.usedHotelTv);
            cityNameText = (TextView) itemView.findViewById(R.id.usedCityTv);
            openDescText = (TextView) itemView.findViewById(R.id.openDescTv);
            scopeText = (TextView) itemView.findViewById(R.id.scopeTv);
            selectedText = (TextView) itemView.findViewById(R.id.selectedTv);
            timeText = (TextView) itemView.findViewById(R.id.couponTimeTv);
            descText = (TextView) itemView.findViewById(R.id.descTv);
            categoryText = (TextView) itemView.findViewById(R.id.voucherTextTv);
            // The layout's original category background is cached as a ConstantState before any
            // bind changes it, so bindTypeViews can make a fresh copy each time.
            categoryBgState = categoryText.getBackground() == null ? null : categoryText.getBackground().getConstantState();
            thresholdText = (TextView) itemView.findViewById(R.id.couponTypeTv);
            moneyText = (TextView) itemView.findViewById(R.id.moneyTv);
            moneyUnitText = (TextView) itemView.findViewById(R.id.moneyUnitsTv);
            scopeContainer = (LinearLayout) itemView.findViewById(R.id.scopeLayout);
            expandLayout = (RelativeLayout) itemView.findViewById(R.id.showScopeLayout);
            selectLayout = (RelativeLayout) itemView.findViewById(R.id.selectCouponLayout);
            lastText = (TextView) itemView.findViewById(R.id.lastView);
        }

    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the header's code field and confirm button; the view it receives is the adapter's
     * headerView.
     */
    class ExchangeViewHolder extends RecyclerView.ViewHolder {
        RightIconClickableEditText couponCodeInput;
        Button confirmButton;

        ExchangeViewHolder(View itemView) {
            super(itemView);
            confirmButton = itemView.findViewById(R.id.btn_exchange_confirm);
            couponCodeInput = itemView.findViewById(R.id.ed_input_coupon_code);
        }
    }

    static {
        // Builds the static join point that describes onClick, which onClick passes to
        // Factory.makeJP on each tap.
        Factory factory = new Factory("AllCouponsRecycleViewAdapter.java", AllCouponsRecycleViewAdapter.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.module.utility.adpter.AllCouponsRecycleViewAdapter", "android.view.View", "view", "", "void"), 451);
    }

    private static final JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Static, so it takes the adapter as an argument; the view's tag is the coupon index set in
     * onBindViewHolder and is used directly on coupons.
     */
    public static final void handleItemClick(AllCouponsRecycleViewAdapter allCouponsRecycleViewAdapter, View view, JoinPoint joinPoint) {
        int position;

        // 展开、收起按钮
        if (view.getId() == R.id.showScopeLayout) {
            position = (Integer) view.getTag();

            // Flips the coupon's expansion flag and redraws everything, so bindScopeViews picks up
            // the new state.
            if (allCouponsRecycleViewAdapter.coupons.get(position).isExpansion()) {
                allCouponsRecycleViewAdapter.coupons.get(position).setExpansion(false);
            } else {
                allCouponsRecycleViewAdapter.coupons.get(position).setExpansion(true);
            }
            allCouponsRecycleViewAdapter.notifyDataSetChanged();

            // 选择
        } else if (view.getId() == R.id.selectCouponLayout) {
            position = (Integer) view.getTag();

            // Tapping the chosen coupon again clears the choice to -1, and tapping another one
            // makes it the choice; with selectedPosition 2, tapping 2 gives -1 and tapping 4 gives
            // 4.
            if (allCouponsRecycleViewAdapter.selectedPosition == position) {
                allCouponsRecycleViewAdapter.coupons.get(position).setSelect(false);
                allCouponsRecycleViewAdapter.selectedPosition = -1;
            } else {
                allCouponsRecycleViewAdapter.selectedPosition = position;
                allCouponsRecycleViewAdapter.coupons.get(position).setSelect(true);
            }
            // Clearing the flag on every other coupon leaves at most one bean marked as selected.
            for (int i = 0; i < allCouponsRecycleViewAdapter.coupons.size(); i++) {
                if (i != position) {
                    allCouponsRecycleViewAdapter.coupons.get(i).setSelect(false);
                }
            }

            allCouponsRecycleViewAdapter.notifyDataSetChanged();
        }
        // The click is tracked for both branches and for any other view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
