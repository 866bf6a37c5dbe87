package com.symerel.consumer.booking.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.symerel.booking.R;
import com.symerel.consumer.booking.presenter.BookingPresenter;
import com.symerel.consumer.booking.viewmodel.CheckInTimeItemVM;
import com.symerel.consumer.booking.viewmodel.CheckInTimeListVM;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.ArrayResourceUtils;
import unnamed.BaseDialog;
import unnamed.DateUtils;
import unnamed.PriceFormatter;

/**
 * Bottom dialog for picking an expected check-in time slot; slots after midnight are labelled for
 * the next day.
 */
public class TimeSlotDialog extends BaseDialog {

    private String[] timeList;
    private CheckInTimeListVM checkInTimeListVM;
    private TimeAdapter timeAdapter;
    private ListView mView;
    private Context mContext;
    private String checkInStr;
    private TimeSelectedListener mListener;
    private BookingPresenter presenter;
    private String selectedTime;

    public void setListener(TimeSelectedListener listener) {
        mListener = listener;
    }

    public TimeSlotDialog(final Context context) {
        super(context);
        mContext = context;
        init();
        // The presenter is only available when the dialog is hosted by BookingDetailsActivity, and
        // only in that case does a tap also dismiss the dialog.
        if (context instanceof BookingDetailsActivity) {
            this.presenter = ((BookingDetailsActivity) context).getPresenter();
        }
    }

    private void init() {
        setWindowAnimation(R.style.DialogFromBottomAnimation);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.view_check_in_time_selection);
        mView = (ListView) findViewById(R.id.time_list);
        timeAdapter = new TimeAdapter();
        mView.setAdapter(timeAdapter);
        mView.setOnItemClickListener((parent, view, position, id) -> {
            CheckInTimeItemVM timeItemVM = checkInTimeListVM.timesList.get(position);
            if (mListener != null) {
                mListener.onTimeSlotSelected(timeItemVM.timeText, getExpectTimePoint(timeItemVM.getSlot()), getEndTimePoint(timeItemVM.getSlot()));
            }
            if (presenter != null) {
                presenter.onCheckInTimeSelected(timeItemVM.timeText);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        timeList = ArrayResourceUtils.getStringArray(R.array.expected_time_slots);
    }

    public void setCheckInDate(String date) {
        checkInStr = date;
    }

    public void setSelectorTimer(String selectorTimer) {
        this.selectedTime = selectorTimer;
    }

    /**
     * Returns the first space-separated token of the slot, or "" when the slot is empty. For
     * "14:00 - 17:00" it gives "14:00".
     */
    public String getExpectTimePoint(String slot) {
        String timePoint = "";
        if (PriceFormatter.isEmpty(slot)) {
            return timePoint;
        }
        String[] times = slot.split(" ");
        if (times.length > 0) {
            timePoint = times[0];
        }
        return timePoint;
    }

    /**
     * Returns the last space-separated token. For "14:00 - 17:00" it gives "17:00".
     */
    public String getEndTimePoint(String slot) {
        String timePoint = "";
        if (PriceFormatter.isEmpty(slot)) {
            return timePoint;
        }
        String[] times = slot.split(" ");
        if (times.length > 0) {
            timePoint = times[times.length - 1];
        }
        return timePoint;
    }

    /**
     * Turns the slot start into epoch millis on the check-in date. Hours below 6 count as early
     * morning and move to the following day, so "02:00" lands on the next date.
     */
    public String getExpectTimeStamp(String slot) {
        String timeStamp = "";
        if (PriceFormatter.isEmpty(slot)) {
            return timeStamp;
        }
        String[] times = slot.split(" ");
        if (times.length > 0) {
            String timePoint = times[0];
            Calendar calendar = DateUtils.parse(checkInStr, getCheckInFormat(checkInStr));
            if (calendar == null) {
                return timeStamp;
            }
            Calendar currentCalendar = Calendar.getInstance();
            // Throws NumberFormatException if the first token does not start with a numeric hour.
            int hour = Integer.parseInt(timePoint.split(":")[0]);
            currentCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            currentCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            if (hour < 6) {
                //凌晨
                currentCalendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            } else {
                currentCalendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
            }
            currentCalendar.set(Calendar.HOUR_OF_DAY, hour);
            currentCalendar.set(Calendar.MINUTE, 0);
            currentCalendar.set(Calendar.SECOND, 0);
            currentCalendar.set(Calendar.MILLISECOND, 0);
            timeStamp = String.valueOf(currentCalendar.getTimeInMillis());
        }
        return timeStamp;
    }

    /**
     * Must give the same default as onStart. It indexes timeList by three-hour blocks and expects
     * at least five entries.
     */
    public String getDefaultExpectTime() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        //只能选当天及将来的入住时间
        int diff = DateUtils.daysBetween(Calendar.getInstance(), DateUtils.parse(checkInStr, getCheckInFormat(checkInStr)));
        if (diff < 0) {
            //异常 范围之前的时间
            int index = currentHour / 3;
            if (index == 0) {
                return timeList[0];
            } else if (index == 1) {
                return timeList[1];
            } else {
                return timeList[4];
            }
        } else if (diff == 0) {
            //当天内
            int index = currentHour / 3;
            // The index is clamped to at least 2; select is at least 4. At 16:00 the index is 5,
            // so the default is timeList[5].
            index = index > 2 ? index : 2;
            int select = index > 4 ? index : 4;
            return timeList[select];
        } else {
            return timeList[4];
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        checkInTimeListVM = new CheckInTimeListVM();
        ArrayList<CheckInTimeItemVM> timesList = new ArrayList<>();

        String defaultSelectedTime;

        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        //只能选当天及将来的入住时间
        int diff = DateUtils.daysBetween(Calendar.getInstance(), DateUtils.parse(checkInStr, getCheckInFormat(checkInStr)));
        if (diff < 0) {
            //异常 范围之前的时间
            int index = currentHour / 3;
            if (index == 0) {
                defaultSelectedTime = timeList[0];
                timesList.add(new CheckInTimeItemVM(timeList[0]));
                timesList.add(new CheckInTimeItemVM(timeList[1]));
            } else if (index == 1) {
                defaultSelectedTime = timeList[1];
                timesList.add(new CheckInTimeItemVM(timeList[1]));
            } else {
                defaultSelectedTime = timeList[4];
                addSelectTimeSlotItem(timesList, 2, 2);
            }
        } else if (diff == 0) {
            //当天内
            int index = currentHour / 3;
            // Slots that have already passed today are skipped, but the list never starts before
            // index 2. The next-day part is always the first two slots.
            index = index > 2 ? index : 2;
            int select = index > 4 ? index : 4;
            addSelectTimeSlotItem(timesList, index, 2);
            defaultSelectedTime = timeList[select];
        } else {
            addSelectTimeSlotItem(timesList, 2, 2);
            defaultSelectedTime = timeList[4];
        }

        // A time set earlier through setSelectorTimer takes precedence over the computed default.
        if (PriceFormatter.isEmpty(selectedTime)) {
            selectedTime = defaultSelectedTime;
        }

        checkInTimeListVM.timesList = timesList;
        timeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取checkInTime的日期格式
     */
    private String getCheckInFormat(String checkInTime) {
        // Every branch returns "yyyy-MM-dd", so the year check has no effect on the result.
        if (PriceFormatter.isEmpty(checkInTime)
                || !checkInTime.contains("-")) {
            return "yyyy-MM-dd";
        }
        String y = checkInTime.split("-")[0];
        try {
            int year = Integer.parseInt(y);
            if (year >= 2018) {
                return "yyyy-MM-dd";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "yyyy-MM-dd";
    }

    /**
     * Adds today's slots from leftBound to the end, then the first rightBound slots again as
     * next-day items. Their text gets a prefix, but slot keeps the raw range so the time parsing
     * still works.
     */
    private void addSelectTimeSlotItem(ArrayList<CheckInTimeItemVM> timesList,
                                       int leftBound, int rightBound) {
        List<String> todaySlot = Arrays.asList(timeList).subList(leftBound, timeList.length);
        for (String s : todaySlot) {
            timesList.add(new CheckInTimeItemVM(s));
        }

        List<String> tomorrowSlot = Arrays.asList(timeList).subList(0, rightBound);
        for (String s : tomorrowSlot) {
            CheckInTimeItemVM timeItemVM = new CheckInTimeItemVM();
            timeItemVM.slot = s;
            timeItemVM.timeText = "次日" + s;
            timesList.add(timeItemVM);
        }
    }

    class TimeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (checkInTimeListVM == null || checkInTimeListVM.timesList == null) {
                return 0;
            }
            return checkInTimeListVM.timesList.size();
        }

        @Override
        public Object getItem(int position) {
            return checkInTimeListVM.timesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TimeHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_view_check_in_time, parent, false);
                holder = new TimeHolder();
                holder.tvTime = (TextView) convertView.findViewById(R.id.text);
                holder.vLine = convertView.findViewById(R.id.v_line);
                convertView.setTag(holder);
            } else {
                holder = (TimeHolder) convertView.getTag();
            }

            holder.vLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            CheckInTimeItemVM model = checkInTimeListVM.timesList.get(position);
            holder.tvTime.setText(model.timeText);
            // Highlighting matches on the display text, so a next-day item is only marked when
            // selectedTime includes the same prefix.
            if (!TextUtils.isEmpty(selectedTime) && model.timeText.equals(selectedTime)) {
                holder.tvTime.setTextColor(Color.parseColor("#F20220"));
            } else {
                holder.tvTime.setTextColor(Color.parseColor("#333333"));
            }
            return convertView;
        }
    }

    class TimeHolder {
        TextView tvTime;
        View vLine;
    }

    public interface TimeSelectedListener {
        void onTimeSlotSelected(String timeText, String expectTimePoint, String endTimePoint);
    }
}
