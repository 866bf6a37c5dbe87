package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestClickListener;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestDataBinding;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of date_guest_view: the one-line date and guest summary in dateGuestViewContainer and the
 * detailed check-in, check-out and room layout in newDateGuestViewContainer.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final SimpleIconView dateIcon;
    public final TextView checkInEdit;
    public final OyoTextView roomText;
    public final OyoConstraintLayout dateContainer;
    public final OyoConstraintLayout dateGuestViewContainer;
    public final View guestBgLine;
    public final TextView roomGuestEdit;
    public final SimpleIconView guestIcon;
    public final OyoConstraintLayout guestRoomContainer;
    public final TextView nightCountText;
    public final Guideline iconGuideline;
    public final View lineView;
    public final OyoLinearLayout newDateGuestViewContainer;
    public final OyoTextView checkOutDate;
    public final Guideline rightIconGuideline;
    public final TextView guestText;
    public final View separator;
    public final Guideline seperatorLeftGuideline;
    public final Guideline seperatorRightGuideline;
    public final OyoTextView checkInDate;
    public final OyoTextView checkInTime;
    public final TextView checkInDateLabel;
    public final TextView checkInTimeLabel;
    public final OyoTextView checkOutTime;
    public final TextView checkOutEdit;
    public final OyoTextView guestLabel;
    public final OyoTextView roomLabel;
    public DateGuestClickListener clickListener;
    public DateGuestDataBinding dateGuestData;

    protected BindingBase(Object bindingComponent, View root, int localFieldCount, SimpleIconView dateIcon,
                          TextView checkInEdit, OyoTextView roomText, OyoConstraintLayout dateContainer,
                          OyoConstraintLayout dateGuestViewContainer, View guestBgLine, TextView roomGuestEdit,
                          SimpleIconView guestIcon, OyoConstraintLayout guestRoomContainer, TextView nightCountText,
                          Guideline iconGuideline, View lineView, OyoLinearLayout newDateGuestViewContainer,
                          OyoTextView checkOutDate, Guideline rightIconGuideline, TextView guestText, View separator,
                          Guideline seperatorLeftGuideline, Guideline seperatorRightGuideline, OyoTextView checkInDate,
                          OyoTextView checkInTime, TextView checkInDateLabel, TextView checkInTimeLabel,
                          OyoTextView checkOutTime, TextView checkOutEdit, OyoTextView guestLabel, OyoTextView roomLabel) {
        super(bindingComponent, root, localFieldCount);
        this.dateIcon = dateIcon;
        this.checkInEdit = checkInEdit;
        this.roomText = roomText;
        this.dateContainer = dateContainer;
        this.dateGuestViewContainer = dateGuestViewContainer;
        this.guestBgLine = guestBgLine;
        this.roomGuestEdit = roomGuestEdit;
        this.guestIcon = guestIcon;
        this.guestRoomContainer = guestRoomContainer;
        this.nightCountText = nightCountText;
        this.iconGuideline = iconGuideline;
        this.lineView = lineView;
        this.newDateGuestViewContainer = newDateGuestViewContainer;
        this.checkOutDate = checkOutDate;
        this.rightIconGuideline = rightIconGuideline;
        this.guestText = guestText;
        this.separator = separator;
        this.seperatorLeftGuideline = seperatorLeftGuideline;
        this.seperatorRightGuideline = seperatorRightGuideline;
        this.checkInDate = checkInDate;
        this.checkInTime = checkInTime;
        this.checkInDateLabel = checkInDateLabel;
        this.checkInTimeLabel = checkInTimeLabel;
        this.checkOutTime = checkOutTime;
        this.checkOutEdit = checkOutEdit;
        this.guestLabel = guestLabel;
        this.roomLabel = roomLabel;
    }

    public static BindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.date_guest_view, root, attachToRoot);
    }

    public abstract void setListener(DateGuestClickListener listener);

    public abstract void setBinding(DateGuestDataBinding binding);
}
