/*
 * Wraps a SimpleMessageInfoView as a ViewProvider for a pair of search dates. The constructor
 * builds the view at full width with the tooltip background, then runs updateMessage, which either
 * fills and shows the message or hides it and opens a dialog. getView hands out that same view,
 * and updateMessage can be called again with new dates.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.TimeSlot;
import com.lormevan.consumer.ui.view.SimpleMessageInfoView;

import java.util.Calendar;

/**
 * Message view shown for searches spanning more than one day; otherwise the view is hidden
 * and a dialog asks the user to look at the search dates again.
 */
public class DateSearchTooltipView implements ViewProvider{

    public SimpleMessageInfoView messageView;
    public Context context;

    public DateSearchTooltipView(Context context, DateSearchTooltipItem messageData) {
        this.context = context;
        this.messageView = new SimpleMessageInfoView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        this.messageView.setLayoutParams(params);
        messageView.setBackgroundClr(R.color.tooltip_bg_clr);
        updateMessage(messageData);
    }

    /**
     * Being final, this method cannot be overridden, so the constructor's call always runs this
     * body. m, its checkIn and its checkOut must be non-null.
     */
    public final void updateMessage(DateSearchTooltipItem m) {
        SearchDate checkIn = m.checkIn;
        SearchDate checkOut = m.checkOut;

        // The message names the day after check-in, formatted "dd MMM": a 14 Mar check-in gives
        // "15 Mar".
        Calendar nextDayCal = Calendar.getInstance();
        nextDayCal.setTime(checkIn.getTime());
        nextDayCal.add(Calendar.DATE, 1);
        String nextDay = DateUtils.formatDate(nextDayCal.getTime(),"dd MMM");
        messageView.setCloseButtonVisible(true);

        // A null or empty start time falls back to the default time slot's start string.
        String startTime = !StringUtils4.isEmpty(m.startTime) ? m.startTime : TimeSlot.getDefault().getStartTimeString();

        // A check-in of 14 Mar with check-out 16 Mar gives 2 and shows the message. A one-night
        // stay gives 1 and takes the dialog path.
        if(DateUtils.daysBetween(checkIn.getCalendar(), checkOut.getCalendar()) > 1){
            String message = ResourceUtils.getString(R.string.msg_prev_multi_day_search, startTime, nextDay);
            messageView.setMessage(message);
            messageView.setIcon(ResourceUtils.getString(R.string.icon_ic_clock));
            messageView.setVisibility(View.VISIBLE);
        } else {
            this.messageView.setVisibility(View.GONE);
            CustomAlertDialog cad = new CustomAlertDialog.Builder(context,
                        R.string.relook_search_dates,R.string.got_it_thanks)
                    .setContent(ResourceUtils.getString(R.string.post_12_am_message))
                    .setContentSize(14)
                    .setTitleColour(ResourceUtils.getColor(R.color.black))
                    .setTitleSize(16)
                    .setTransparent(true)
                    .build();
            // The dialog window is dimmed to 0.8 and given a filled background with a 4-pixel
            // corner radius. The 30dp side margins are applied through setMarginsDelayed only
            // after show().
            Window window = cad.getWindow();
            window.setDimAmount(0.8f);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(ResourceUtils.getColor(R.color.border_fill_color));
            gd.setCornerRadius(4.0f);
            cad.setBackground(gd);
            cad.show();
            int padding = AppUtils2.dpToPx(30);
            cad.setMarginsDelayed(padding,0,padding,0);
        }
    }

    @Override
    public View getView() {
        return this.messageView;
    }

}
