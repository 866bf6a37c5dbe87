package com.lormevan.consumer.comment.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.consumer.comment.R;
import com.lormevan.consumer.comment.activity.EvaluateActivity;
import com.lormevan.consumer.comment.ui.event.success.ClickContinueEvalEvent;
import com.lormevan.hotels.widgets.AnimStarBar;
import com.symerel.consumer.api.model.booking.BookingListResInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ToEvaluateListAdapter extends BaseQuickAdapter<BookingListResInfo.BookingListDetailInfo, BaseViewHolder> {

    private Context context;

    public ToEvaluateListAdapter(Context context, int layoutResId, @Nullable List<BookingListResInfo.BookingListDetailInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BookingListResInfo.BookingListDetailInfo item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, BookingListResInfo.BookingListDetailInfo info) {
        if (info != null) {
            SimpleDateFormat utcSDF = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat mySDF = new SimpleDateFormat("yyyy.MM.dd");
            try {
                helper.setText(R.id.txt_evaluate_hotel_name, info.getHotelName())
                        .setText(R.id.txt_evaluate_date, String.format(
                                context.getResources().getString(R.string.label_check_date),
                                mySDF.format(utcSDF.parse(info.getCheckInDate())), mySDF.format(utcSDF.parse(info.getCheckOutDate())))
                        )
                        .setText(R.id.txt_evaluate_hotel_type, String.format(
                                context.getResources().getString(R.string.label_room_type), info.getRoomTypeDesc(), String.valueOf(info.getRoomNum())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        ((AnimStarBar) helper.getView(R.id.starBar)).setNeedAnim(true);
        helper.getView(R.id.starBar).setOnClickListener(view -> {
            trackClick(view);
        });
        ((AnimStarBar) helper.getView(R.id.starBar)).setOnStarChangeListener(position -> {
            openEvaluate(info, position);
        });
    }

    @SensorsDataInstrumented
    private static void trackClick(View view) {
        new ClickContinueEvalEvent().post();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openEvaluate(BookingListResInfo.BookingListDetailInfo info, int position) {
        EvaluateActivity.EvaluateSubmitter.start(context, -1, position,
                (int) info.getBookingId(),
                (int) info.getHotelId(),
                info.getHotelName(),
                info.getCheckInDate() + "" + info.getCheckOutDate());
    }
}
