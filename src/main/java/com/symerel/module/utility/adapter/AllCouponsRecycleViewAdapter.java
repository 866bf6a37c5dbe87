/*
 * Shows a user's coupons in a RecyclerView, optionally preceded by a code-entry row, and formats
 * each coupon's amount, threshold, usage scope, dates and area or hotel restrictions. setCoupons
 * replaces or extends the list and rebinds everything. getItemCount, getItemViewType and
 * onBindViewHolder all shift by one when footerView is set, because that view then occupies
 * position 0. Coupon rows are filled by bindScope, bindAmount and bindCouponType, and bindScope
 * calls bindDetails. bindDetails keeps each coupon's expanded state on the CouponEntity itself, so
 * recycled holders redraw it correctly. The code-entry row hands the typed code to
 * exchangeListener and enables its button only for a 12-character input.
 */
package com.symerel.module.utility.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.symerel.android.utils.CalendarUtil;

import com.lormevan.hotel.loginmodule.R;
import com.symerel.consumer.modules.coupons.entity.CouponEntity;
import com.symerel.consumer.ui.dialog.CouponCodeDialog;
import com.symerel.consumer.widgets.RightIconClickableEditText;
import com.symerel.module.utility.fragment.AllCouponsFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AllCouponsRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list. A refresh swaps in the caller's list, while a load-more appends to whichever
     * list is current.
     */
    private List<CouponEntity> coupons = new ArrayList<CouponEntity>();
    private Context context;
    private String source;
    /**
     * Chooses the date line and styling in onBindViewHolder. "0" shows the validity range at full
     * opacity, "1" shows the used date, and any other value shows the expiry date. Both non-"0"
     * cases dim the row to 60% alpha and mute its text colors.
     */
    private String status;
    private int position = 0;
    /**
     * When set, this view becomes the single code-entry row at position 0 and every coupon index
     * shifts by one; when null, only coupon rows exist.
     */
    private View footerView;
    private AllCouponsFragment.ExchangeCouponsListener exchangeListener;

    public AllCouponsRecycleViewAdapter(Context mContext, String source, String status) {
        this.context = mContext;
        this.source = source;
        this.status = status;
    }

    /**
     * Builds a new tip dialog on each tap of the input's right icon, fills it with the coupon-code
     * help text, and lets a touch outside close it.
     */
    private void showCouponCodeTip() {
        CouponCodeDialog couponCodeDialog = new CouponCodeDialog(context);
        couponCodeDialog.setContent(context.getString(R.string.coupon_code_tip_content));
        couponCodeDialog.setCloseOnTouchOutsideEnabled();
        if (!couponCodeDialog.isShowing()) {
            couponCodeDialog.show();
        }
    }

    /**
     * Reads the EditText stored as the button's tag in onBindViewHolder, trims the code and passes
     * it to the listener if one is set. The click is reported to the Sensors Data tracker whether
     * or not a listener exists.
     */
    @SensorsDataInstrumented
    private void onExchangeClick(View v) {
        if (exchangeListener != null) {
            exchangeListener.getExchangeCoupons(((RightIconClickableEditText) v.getTag()).getText().toString().trim());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void onCodeFocusChanged(View v, boolean hasFocus) {

    }

    /**
     * Flips the entity's expanded flag together with the label selection, panel and arrow. Because
     * the flag lives on the entity rather than the holder, bindDetails can restore the same state
     * when the row is rebound.
     */
    private static void toggleExpansion(CouponEntity item, CouponsViewHolder holder, View view) {
        if (item.isExpansion()) {
            holder.scopeTv.setSelected(false);
            holder.scopeLayout.setVisibility(View.GONE);
            holder.scopeArrowTv.setVisibility(View.GONE);
            item.setExpansion(false);
        } else {
            holder.scopeTv.setSelected(true);
            holder.scopeLayout.setVisibility(View.VISIBLE);
            holder.scopeArrowTv.setVisibility(View.VISIBLE);
            item.setExpansion(true);
        }
    }

    /**
     * Called only for used or expired coupons, so rows bound with status "0" keep their own
     * colors.
     */
    private void setGrayTextColors(CouponsViewHolder holder) {
        holder.descTv.setTextColor(Color.parseColor("#c0c0c0"));
        holder.couponTimeTv.setTextColor(Color.parseColor("#c0c0c0"));
        holder.couponStyleTv.setTextColor(Color.parseColor("#c0c0c0"));
        holder.moneyTv.setTextColor(Color.parseColor("#c0c0c0"));
        holder.moneyUnitsTv.setTextColor(Color.parseColor("#c0c0c0"));
        holder.couponTypeTv.setTextColor(Color.parseColor("#c0c0c0"));
        holder.scopeTv.setTextColor(Color.parseColor("#c0c0c0"));
        holder.useRuleTv.setTextColor(Color.parseColor("#c0c0c0"));
        holder.ruleDescription.setTextColor(Color.parseColor("#c0c0c0"));
        holder.usedCityTv.setTextColor(Color.parseColor("#c0c0c0"));
        holder.usedHotelTv.setTextColor(Color.parseColor("#c0c0c0"));
    }

    /**
     * Category 3 coupons always show an amount of "0" in one accent color. All others show their
     * amount with trailing decimal zeros removed, in a different color.
     */
    private void bindAmount(CouponsViewHolder holder, CouponEntity item) {
        if (item.getCategory() == 3) {
            holder.moneyTv.setText("0");
            holder.moneyTv.setTextColor(Color.parseColor("#F5A623"));
            holder.moneyUnitsTv.setTextColor(Color.parseColor("#F5A623"));
        } else {
            holder.moneyTv.setText(trimTrailingZeros(item.getAmount()));
            holder.moneyTv.setTextColor(Color.parseColor("#FC3C3C"));
            holder.moneyUnitsTv.setTextColor(Color.parseColor("#FC3C3C"));
        }
    }

    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp to "yyyy.MM.dd". A null date yields an empty
     * string, so the concatenated date line can still be built.
     */
    private String formatDate(String date1) {
        if (date1 != null) {
            return CalendarUtil.formatDate(CalendarUtil.parseDate(date1, "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd");
        } else {
            return "";
        }
    }

    /**
     * Category 3 gets the free-exchange label. Otherwise a nonzero minPrice produces a threshold
     * label, such as "满100可用" for a minimum of 100, and zero selects the no-threshold text.
     */
    private void bindCouponType(CouponsViewHolder holder, CouponEntity item) {
        if (item.getCategory() == 3) {
            holder.couponTypeTv.setText(context.getResources().getString(R.string.free_exchange_coupons_text));
        } else {
            if (item.getMinPrice() != 0) {
                holder.couponTypeTv.setText("满" + item.getMinPrice() + "可用");
            } else {
                holder.couponTypeTv.setText(context.getResources().getString(R.string.no_threshold_text));
            }
        }
    }

    /**
     * Picks the scope label in priority order: hourly-room coupons (checkinType 2) first, then a
     * single payment type, where 0 means pay at the hotel and any other value means online.
     * Anything else gets the generic usage-rules label. For example, [1] yields the online label,
     * while [0, 1] falls through to the generic one.
     */
    private void bindScope(CouponsViewHolder holder, CouponEntity item) {
        if (item.getCheckinType() == 2) {
            holder.scopeTv.setText("限钟点房使用");
        } else {
            if (item.getPaySupportTypeList() != null && !item.getPaySupportTypeList().isEmpty() && 1 == item.getPaySupportTypeList().size()) {
                if (0 == item.getPaySupportTypeList().get(0)) {
                    holder.scopeTv.setText("限到店支付使用");
                } else {
                    holder.scopeTv.setText("限在线支付使用");
                }
            } else {
                holder.scopeTv.setText("使用规则");
            }
        }
        holder.couponStyleTv.setText(item.getTag());

        // Details are bound only when there is at least one area or hotel restriction or a rule
        // description. Otherwise the scope label loses its drawables and the panel is hidden.
        if ((item.getIncludeAreaList() == null || item.getIncludeAreaList().size() == 0) && (item.getExcludeAreaList() == null || item.getExcludeAreaList().size() == 0)
                && (item.getIncludeHotelList() == null || item.getIncludeHotelList().size() == 0) && (item.getExcludeHotelList() == null || item.getExcludeHotelList().size() == 0)
                && TextUtils.isEmpty(item.getRuleDescription())) {
            holder.scopeTv.setCompoundDrawables(null, null, null, null);
            holder.scopeTv.setSelected(false);
            holder.scopeLayout.setVisibility(View.GONE);
            holder.scopeArrowTv.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from toggling a panel that has no
            // content.
            holder.scopeTv.setOnClickListener(null);
        } else {
            bindDetails(holder, item);
        }
    }

    /**
     * Fills the expandable panel. Each area or hotel list is joined with "、" after its prefix
     * string; for example, include cities A and B give the include prefix followed by "A、B". When
     * its lists are empty, a text view keeps its earlier text, but the visibility checks below
     * hide it.
     */
    private void bindDetails(CouponsViewHolder holder, CouponEntity item) {
        if (item != null && !TextUtils.isEmpty(item.getRuleDescription())) {
            holder.ruleDescription.setVisibility(View.VISIBLE);
            holder.ruleDescription.setText(item.getRuleDescription());
        } else {
            holder.ruleDescription.setVisibility(View.GONE);
        }
        StringBuilder cityNames = new StringBuilder();
        if (!(item.getIncludeAreaList() == null || item.getIncludeAreaList().size() == 0)) {
            for (int i = 0; i < item.getIncludeAreaList().size(); i++) {
                cityNames.append(item.getIncludeAreaList().get(i).getCityName());
                if (i < item.getIncludeAreaList().size() - 1) {
                    cityNames.append("、");
                }
            }
            holder.usedCityTv.setText(context.getResources().getString(R.string.apply_to_the_city_text) + cityNames.toString());
        }
        // Both lists write to the same view; when include and exclude areas both exist, the
        // exclude text is shown below the include text.
        StringBuilder ucityNames = new StringBuilder();
        if (!(item.getExcludeAreaList() == null || item.getExcludeAreaList().size() == 0)) {
            for (int i = 0; i < item.getExcludeAreaList().size(); i++) {
                ucityNames.append(item.getExcludeAreaList().get(i).getCityName());
                if (i < item.getExcludeAreaList().size() - 1) {
                    ucityNames.append("、");
                }
            }
            holder.usedCityTv.setText((cityNames.length() > 0 ? holder.usedCityTv.getText() + "\n" : "") + context.getResources().getString(R.string.unsuitable_city_text) + ucityNames.toString());
        }
        // Visibility is decided from the trimmed joined names, so a view with neither include nor
        // exclude text is hidden.
        if (cityNames.toString().trim().length() == 0 && ucityNames.toString().trim().length() == 0) {
            holder.usedCityTv.setVisibility(View.GONE);
        } else {
            holder.usedCityTv.setVisibility(View.VISIBLE);
        }

        StringBuilder hotelNames = new StringBuilder();
        if (!(item.getIncludeHotelList() == null || item.getIncludeHotelList().size() == 0)) {
            for (int i = 0; i < item.getIncludeHotelList().size(); i++) {
                hotelNames.append(item.getIncludeHotelList().get(i).getHotelName());
                if (i < item.getIncludeHotelList().size() - 1) {
                    hotelNames.append("、");
                }
            }
            holder.usedHotelTv.setText(context.getResources().getString(R.string.apply_to_the_hotel_text) + hotelNames.toString());
        }
        // As with cities, the exclude text is shown below the include text in the shared hotel view.
        StringBuilder uhotelNames = new StringBuilder();
        if (!(item.getExcludeHotelList() == null || item.getExcludeHotelList().size() == 0)) {
            for (int i = 0; i < item.getExcludeHotelList().size(); i++) {
                uhotelNames.append(item.getExcludeHotelList().get(i).getHotelName());
                if (i < item.getExcludeHotelList().size() - 1) {
                    uhotelNames.append("、");
                }
            }
            holder.usedHotelTv.setText((hotelNames.length() > 0 ? holder.usedHotelTv.getText() + "\n" : "") + context.getResources().getString(R.string.unsuitable_hotel_text) + uhotelNames.toString());
        }
        if (hotelNames.toString().trim().length() == 0 && uhotelNames.toString().trim().length() == 0) {
            holder.usedHotelTv.setVisibility(View.GONE);
        } else {
            holder.usedHotelTv.setVisibility(View.VISIBLE);
        }

        // Reapplies the stored expanded state on every bind, because the holder may last have
        // shown a different coupon.
        if (item.isExpansion()) {
            holder.scopeTv.setSelected(true);
            holder.scopeLayout.setVisibility(View.VISIBLE);
            holder.scopeArrowTv.setVisibility(View.VISIBLE);
        } else {
            holder.scopeTv.setSelected(false);
            holder.scopeLayout.setVisibility(View.GONE);
            holder.scopeArrowTv.setVisibility(View.GONE);
        }
        // The lambda captures this item and holder, so it is replaced on each bind to target the
        // coupon now shown.
        holder.scopeTv.setOnClickListener(v -> toggleExpansion(item, holder, v));
    }

    /**
     * Input must be non-null, since indexOf is called on it. Only strings with a '.' after the
     * first character are trimmed: "12.50" becomes "12.5", and "12.00" becomes "12." and then
     * "12". "100" is returned unchanged, so its integer zeros survive.
     */
    public String trimTrailingZeros(String input) {
        // 如果输入不包含小数点，直接返回原字符串
        if (input.indexOf(".") > 0) {
            // 去除字符串末尾的所有零
            return input.replaceAll("0+?$", "")
                    // 如果所有零都去除后，去除末尾的小数点
                    .replaceAll("[.]$", "");
        } else {
            return input;
        }
    }

    /**
     * 加载数据
     *
     * @param list
     */
    @SuppressWarnings("unchecked")
    public void setCoupons(List<CouponEntity> list, boolean isRefresh) {
        // A refresh keeps a reference to the caller's list itself and resets position, so later
        // appends also change that caller-owned list.
        if (isRefresh) {
            this.coupons = list;
            position = 0;
        } else {
            this.coupons.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts one extra slot for the code-entry row when footerView is set.
        return footerView == null ? coupons.size() : coupons.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with footerView present yields type 0, the code-entry row; every other
        // position is type 1, a coupon row.
        return footerView != null && position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponsViewHolder) {
            // Removes the code-entry row's offset; for example, adapter position 3 maps to coupons
            // index 2.
            if (footerView != null) {
                position = position - 1;
            }
            CouponsViewHolder couponsHolder = ((CouponsViewHolder) holder);
            CouponEntity coupon = coupons.get(position);

            bindScope(couponsHolder, coupon);
            bindAmount(couponsHolder, coupon);
            bindCouponType(couponsHolder, coupon);
            couponsHolder.descTv.setText(coupon.getShowName());
            if ("0".equals(status)) {
                couponsHolder.couponTimeTv.setText(formatDate(coupon.getStartTime()) +
                        "—" + formatDate(coupon.getEndTime()));
            } else {
                if ("1".equals(status)) {
                    couponsHolder.itemCoupon.setAlpha((float) 0.6);
                    couponsHolder.couponTimeTv.setText(formatDate(coupon.getUsedTime()) + "使用");
                } else {
                    couponsHolder.itemCoupon.setAlpha((float) 0.6);
                    couponsHolder.couponTimeTv.setText(formatDate(coupon.getEndTime()) + "到期");
                }
                setGrayTextColors(couponsHolder);
            }

            // The usage note appears only under the last coupon (index 4 when there are 5
            // coupons). Every other row hides it again, because recycled holders may still show
            // it.
            boolean isEmpty = coupons.isEmpty();
            if (!isEmpty && position == coupons.size() - 1) {
                couponsHolder.selectCouponFooter.setVisibility(View.VISIBLE);
                couponsHolder.selectCouponFooter.setText(context.getResources().getString(R.string.coupon_use_interpretation));
                couponsHolder.selectCouponFooter.setTextSize(14);
                couponsHolder.selectCouponFooter.setTextColor(context.getResources().getColor(R.color.color_C0C0C0));
            } else {
                couponsHolder.selectCouponFooter.setVisibility(View.GONE);
            }

        } else if (holder instanceof CouponCodeViewHolder) {
            CouponCodeViewHolder couponCodeHolder = ((CouponCodeViewHolder) holder);
            // The button carries its input as a tag, so the shared click handler knows which
            // EditText to read.
            couponCodeHolder.exchangeConfirmButton.setTag(couponCodeHolder.couponCodeInput);
            couponCodeHolder.exchangeConfirmButton.setOnClickListener(AllCouponsRecycleViewAdapter.this::onExchangeClick);
            // Lets the input take focus through touch or keyboard navigation.
            couponCodeHolder.couponCodeInput.setFocusable(true);
            couponCodeHolder.couponCodeInput.setFocusableInTouchMode(true);
            couponCodeHolder.couponCodeInput.setOnFocusChangeListener(AllCouponsRecycleViewAdapter::onCodeFocusChanged);//监听edittext是否获取焦点
            couponCodeHolder.couponCodeInput.setOnRightIconlickListener(AllCouponsRecycleViewAdapter.this::showCouponCodeTip);
            couponCodeHolder.couponCodeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts the raw text length, spaces included, so exactly 12 characters enable
                    // the button and 11 or 13 disable it.
                    if (couponCodeHolder.couponCodeInput.length() == 12) {
                        couponCodeHolder.exchangeConfirmButton.setEnabled(true);
                    } else {
                        couponCodeHolder.exchangeConfirmButton.setEnabled(false);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 wraps footerView itself rather than inflating a layout, so the code-entry row is
        // always that one view instance.
        if (viewType == 0)
        {
            return new CouponCodeViewHolder(footerView);
        } else if (viewType == 1) {
            // attachToRoot is false, so adding the row to its parent is left to RecyclerView.
            View couponsView = LayoutInflater.from(context).inflate(
                    R.layout.used_coupon_view_item_new, parent, false);

            return new CouponsViewHolder(couponsView);
        } else {
            View emptyView = LayoutInflater.from(context).inflate(
                    R.layout.listview_empty_item, parent, false);
            return new EmptyViewHolder(emptyView);
        }
    }

    /**
     * Looks up the coupon row's child views once per holder, so binding avoids repeated
     * findViewById calls.
     */
    class CouponsViewHolder extends RecyclerView.ViewHolder {
        View itemCoupon;
        TextView ruleDescription, usedHotelTv, usedCityTv, scopeTv,
                couponTimeTv, descTv, couponTypeTv, moneyTv, moneyUnitsTv;
        TextView selectCouponFooter;
        LinearLayout scopeLayout;
        TextView couponStyleTv;
        ImageView scopeArrowTv;
        TextView useRuleTv;

        public CouponsViewHolder(@NonNull View view) {
            super(view);
            itemCoupon = view.findViewById(R.id.itemCoupon);
            ruleDescription = view.findViewById(R.id.ruleDescription);
            usedHotelTv = view.findViewById(R.id.usedHotelTv);
            usedCityTv = view.findViewById(R.id.usedCityTv);
            scopeTv = view.findViewById(R.id.scopeTv);
            couponTimeTv = view.findViewById(R.id.couponTimeTv);
            descTv = view.findViewById(R.id.descTv);
            couponTypeTv = view.findViewById(R.id.couponTypeTv);
            moneyTv = view.findViewById(R.id.moneyTv);
            moneyUnitsTv = view.findViewById(R.id.moneyUnitsTv);
            scopeLayout = view.findViewById(R.id.scopeLayout);
            selectCouponFooter = view.findViewById(R.id.selectCouponFooter);
            couponStyleTv = view.findViewById(R.id.couponStyleTv);
            scopeArrowTv = view.findViewById(R.id.scopeArrowTv);
            useRuleTv = view.findViewById(R.id.useRuleTv);
        }
    }

    /**
     * Holds the code-entry row's confirm button and input, both looked up inside footerView.
     */
    class CouponCodeViewHolder extends RecyclerView.ViewHolder {
        Button exchangeConfirmButton;
        RightIconClickableEditText couponCodeInput;

        CouponCodeViewHolder(View itemView) {
            super(itemView);
            exchangeConfirmButton = itemView.findViewById(R.id.btn_exchange_confirm);
            couponCodeInput = itemView.findViewById(R.id.ed_input_coupon_code);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
