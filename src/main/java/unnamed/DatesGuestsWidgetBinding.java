package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DatesGuestBinder;
import com.lormevan.consumer.hotel_v2.view.custom.HotelDateGuestLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for hotel_dates_guests_view (HotelDatesGuestsViewBinding fills it): the title and
 * corporate message from its binder, the dates and guests layout and the corporate mode block.
 */
public abstract class DatesGuestsWidgetBinding extends ViewDataBinding {
    public final LinearLayout textContainer;
    public final OyoTextView titleText;
    public final OyoTextView messageText;
    public final HotelDateGuestLayout datesGuestsView;
    public final OyoTextView guestsRoomTv;
    public final EditText guestNumber;
    public final LinearLayout corporateModeLayout;
    public final SwitchCompat corporateModeSwitch;
    public final LinearLayout corporateFullDetailLayout;
    public final OyoTextView corporateNameTv;
    public final OyoTextView corporateAgentTv;
    public DatesGuestBinder binder;

    public DatesGuestsWidgetBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout textContainer, OyoTextView titleText, OyoTextView messageText,
            HotelDateGuestLayout datesGuestsView, OyoTextView guestsRoomTv, EditText guestNumber,
            LinearLayout corporateModeLayout, SwitchCompat corporateModeSwitch,
            LinearLayout corporateFullDetailLayout, OyoTextView corporateNameTv, OyoTextView corporateAgentTv) {
        super(bindingComponent, root, localFieldCount);
        this.textContainer = textContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.datesGuestsView = datesGuestsView;
        this.guestsRoomTv = guestsRoomTv;
        this.guestNumber = guestNumber;
        this.corporateModeLayout = corporateModeLayout;
        this.corporateModeSwitch = corporateModeSwitch;
        this.corporateFullDetailLayout = corporateFullDetailLayout;
        this.corporateNameTv = corporateNameTv;
        this.corporateAgentTv = corporateAgentTv;
    }

    public abstract void setBinder(DatesGuestBinder binder);

    public DatesGuestBinder getBinder() {
        return binder;
    }

    /**
     * Not attached to a parent: the caller adds the root.
     */
    public static DatesGuestsWidgetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.hotel_dates_guests_view, null, false);
    }
}
