/*
 * Shows a list of bookings as RecyclerView rows, each with stay dates, hotel name and image, room
 * details, price, a status label and an optional action button. setDatas swaps the whole list.
 * onCreateViewHolder captures the Context that binding later uses for strings and image loading.
 * Each bind sets the action button first, then the status label and row click. Taps on the row or
 * button reach the OperatorListener only when one is set. The status text comes from paymentType,
 * orderStatus and payStatus together.
 */
package com.symerel.consumer.booking.booking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.symerel.android.core.image.DisplayImageOptions;
import cn.symerel.android.core.image.ImageLoaderManager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerel.booking.R;
import com.symerel.consumer.api.model.booking.BookingListResInfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class BookingsListAdapter extends RecyclerView.Adapter<BookingsListAdapter.BookingInfoHolder> {

    /**
     * The list is stored as given, not copied, and stays null until setDatas is called.
     */
    private List<BookingListResInfo.BookingListDetailInfo> datas;
    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind of that holder.
     */
    private Context context;
    /**
     * Optional, and clicks are silently dropped while it is null.
     */
    private OperatorListener operatorListener;

    /**
     * Redraws every row, and passing null shows an empty list.
     */
    public void setDatas(List<BookingListResInfo.BookingListDetailInfo> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOperatorListener(OperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BookingInfoHolder holder, int position) {
        holder.startTime.getPaint().setFakeBoldText(true);
        holder.endTime.getPaint().setFakeBoldText(true);
        holder.hotelName.getPaint().setFakeBoldText(true);
        // The first row hides its top connector and the last row hides its bottom one. INVISIBLE
        // keeps that line's space in the layout. With three items, row 0 has no top line and row 2
        // no visible bottom line.
        holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.bottomLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        BookingListResInfo.BookingListDetailInfo bookingInfo = datas.get(position);
        // A null entry returns after the connectors are set, so the other views keep what this
        // recycled holder showed before.
        if(bookingInfo == null) {
            return;
        }
        holder.startTime.setText(transforDate(bookingInfo.getCheckInDate()));
        holder.endTime.setText(transforDate(bookingInfo.getCheckOutDate()));
        holder.hotelName.setText(bookingInfo.getHotelName());
        holder.roomCategory.setText(bookingInfo.getRoomTypeDesc());
        holder.roomNum.setText(context.getString(R.string.room_type_desc, String.valueOf(bookingInfo.getRoomNum())));
        holder.price.setText(context.getString(R.string.order_amount, String.valueOf(bookingInfo.getActualAmount())));

        // A null or empty URL sets the default picture directly instead of starting a load, and
        // the same picture is the placeholder while a load runs.
        if(TextUtils.isEmpty(bookingInfo.getHotelImgUrl())) {
            holder.hotelPic.setImageResource(R.drawable.hotel_detail_default_image);
        } else {
            DisplayImageOptions imgOption = new DisplayImageOptions.Builder()
                    .roundedCorners(10, 1)
                    .placeholder(R.drawable.hotel_detail_default_image)
                    .build();
            ImageLoaderManager.getInstance().displayImage(context, bookingInfo.getHotelImgUrl(), holder.hotelPic, imgOption);
        }

        // The button is set up before the status, and changeStatus also attaches the row click
        // listener.
        setOperatorBtnStatus(holder, bookingInfo);
        changeStatus(holder, bookingInfo.getPayStatus(), bookingInfo.getOrderStatus(), bookingInfo);
    }

    /**
     * 订单状态字段
     */
    private  void changeStatus(BookingInfoHolder holder, int payStatus, int orderStatus, BookingListResInfo.BookingListDetailInfo bookingInfo){
        // For paymentType 1 with orderStatus 0, payStatus 0 or 2 shows "支付中", 1 or 6 shows "已支付",
        // and 3 or 4 shows "待支付" in red. Every other shown label is grey. Any other payStatus
        // here, or any paymentType other than 0 and 1, leaves the label untouched.
        if(bookingInfo.getPaymentType() == 1) {
            switch (orderStatus) {
                case 0://未入住
                    switch (payStatus) {
                        case 0:
                        case 2:
                            holder.status.setText("支付中");
                            holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                            break;
                        case 1:
                        case 6:
                            holder.status.setText("已支付");
                            holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                            break;
                        case 3:
                        case 4:
                            holder.status.setText("待支付");
                            holder.status.setTextColor(Color.parseColor("#FC3C3C"));
                            break;
                    }
                    break;
                case 1://入住中
                    holder.status.setText("入住中");
                    holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                    break;
                case 2://已离店
                    holder.status.setText("已离店");
                    holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                    break;
                case 3://已取消
                    // Cancelled orders refine the text by payStatus, with any value outside 7 to
                    // 10 falling back to "已取消". The grey color is set once after the switch for
                    // all of them. For example, payStatus 9 gives "退款成功".
                    switch (payStatus){
                        case 7:
                        case 8:
                            holder.status.setText("退款中");
                            break;
                        case 9:
                            holder.status.setText("退款成功");
                            break;
                        case 10:
                            holder.status.setText("退款失败");
                            break;
                        default:
                            holder.status.setText("已取消");
                    }
                    holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                    break;
                // orderStatus 4 shows "未入住" under both payment types.
                case 4://已失约
                    holder.status.setText("未入住");
                    holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                    break;
            }
        } else if(bookingInfo.getPaymentType() == 0){//线下支付
            // The offline branch ignores payStatus and picks the text from orderStatus alone.
            switch (orderStatus){
                case 0://未入住
                    holder.status.setText("到店支付");
                    holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                    break;
                case 1://入住中
                    holder.status.setText("入住中");
                    holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                    break;
                case 2://已离店
                    holder.status.setText("已离店");
                    holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                    break;
                case 3://已取消
                    holder.status.setText("已取消");
                    holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                    break;
                case 4://已失约
                    holder.status.setText("未入住");
                    holder.status.setTextColor(Color.parseColor("#A5ABB1"));
                    break;
            }
        }
        // Reattached on every bind, so the lambda always captures the entry currently shown in
        // this row.
        holder.itemView.setOnClickListener(v -> {
            if(operatorListener != null) {
                operatorListener.itemClick(bookingInfo);
            }
        });
    }


    private void setOperatorBtnStatus(BookingInfoHolder holder, BookingListResInfo.BookingListDetailInfo bookingInfo) {
        // The codes are passed unchanged to OperatorListener.operate.
        int operator = -1;//1:支付;2:评论;3:重新预订;-1:无操作
        // Reset to visible first, because a recycled row may have had the button hidden by an
        // earlier bind.
        holder.operatorBtn.setVisibility(View.VISIBLE);
        // Flags are checked in priority order. If both payBtn and commentBtn are true, only the
        // pay action shows.
        if(bookingInfo.getPayBtn()) {//待支付
            operator = 1;
            holder.operatorBtn.setText(context.getString(R.string.to_payment_operator));
            setBackgound(holder.operatorBtn, R.drawable.red_round_bg);
        } else if (bookingInfo.getCommentBtn()){//需要评论
            operator = 2;
            holder.operatorBtn.setText(context.getString(R.string.to_comment_operator));
            setBackgound(holder.operatorBtn, R.drawable.white_round_bg);
        } else if(bookingInfo.getReBookingBtn()) {//需要重新预订
            operator = 3;
            holder.operatorBtn.setText(context.getString(R.string.booking_again_operator));
            setBackgound(holder.operatorBtn, R.drawable.white_round_bg);
        } else {//无操作
            holder.operatorBtn.setVisibility(View.GONE);
        }
        // Copied into an effectively final local so the lambda below can capture it.
        int finalOperator = operator;
        // The listener is attached in every case and passes -1 when no action applies.
        holder.operatorBtn.setOnClickListener(v -> {
            if(operatorListener != null) {
                operatorListener.operate(finalOperator, bookingInfo);
            }
        });
    }

    /**
     * operate receives the code chosen in setOperatorBtnStatus, and itemClick receives taps on the
     * whole row.
     */
    public interface OperatorListener {
        void operate(int operateType, BookingListResInfo.BookingListDetailInfo bookingInfo);

        void itemClick(BookingListResInfo.BookingListDetailInfo bookingInfo);
    }

    private static void setBackgound(View view, @DrawableRes int drawableRes) {
        // The two-argument getDrawable(int, Theme) exists only from API 21, so older devices fall
        // back to setBackgroundResource.
        if(Build.VERSION.SDK_INT < 21) {
            view.setBackgroundResource(drawableRes);
        } else {
            view.setBackground(view.getContext().getResources().getDrawable(drawableRes, null));
        }
    }

    @NonNull
    @Override
    public BookingInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        BookingInfoHolder holder = new BookingInfoHolder(LayoutInflater.from(context)
                .inflate(R.layout.booking_item_info, parent, false));
        return holder;
    }

    //转换日期格式
    private String transforDate(String dateStr) {
        // Both formatters are created on every call and use the default locale. Input must be
        // year-month-day joined by dashes, and output is month and day with Chinese markers.
        SimpleDateFormat outFormat = new SimpleDateFormat("MM月dd日");//格式化输出日期
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");//格式化输入日期
        String dateResult;
        try {
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over. Any exception while parsing or formatting gives "--".
            inFormat.setLenient(false);
            dateResult = outFormat.format(inFormat.parse(dateStr));
        } catch (Exception e) {
            e.printStackTrace();
            dateResult = "--";
        }
        return dateResult;
    }

    /**
     * Looks up each child view once when the row is created, so binding never searches the view
     * tree.
     */
    static class BookingInfoHolder extends RecyclerView.ViewHolder{

        private TextView startTime;
        private TextView endTime;
        private TextView status;
        private RoundedImageView hotelPic;
        private TextView hotelName;
        private TextView roomNum;
        private TextView roomCategory;
        private TextView operatorBtn;
        private TextView price;
        private View topLine;
        private View bottomLine;

        public BookingInfoHolder(View itemView) {
            super(itemView);
            startTime = itemView.findViewById(R.id.start_time);
            endTime = itemView.findViewById(R.id.end_time);
            status = itemView.findViewById(R.id.status);
            hotelPic = itemView.findViewById(R.id.hotel_pic);
            hotelName = itemView.findViewById(R.id.hotel_name);
            roomNum = itemView.findViewById(R.id.room_num);
            roomCategory = itemView.findViewById(R.id.room_category);
            operatorBtn = itemView.findViewById(R.id.operator_btn);
            price = itemView.findViewById(R.id.price);
            topLine = itemView.findViewById(R.id.top_line);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }
}
