/*
 * Shows check-in and check-out dates, room count and guest count in one of two containers: a
 * compact single row, or a vertical block with separate dates, times, night count and edit titles.
 * The constructor creates a lazy binding through BindingFactory and forces it at once, so
 * inflation and font setup happen during construction. bindData turns DatesGuestsData into display
 * strings and pushes them to the binding as a DateGuestDataBinding; a null input hides the compact
 * container instead. Clicks are routed through a listener set on the binding.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.CheckInCheckOutTime;
import com.lormevan.consumer.hotel_v2.model.DatesGuestsData;
import com.lormevan.consumer.hotel_v2.model.RoomOccupancy;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestClickListener;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestDataBinding;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import unnamed.AnimationHelper;
import unnamed.BindingBase;
import unnamed.BooleanUtils;
import unnamed.DateUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ResourceUtils;
import unnamed.StringCompareUtils;
import unnamed.StringUtils;
import unnamed.ViewExtensionsKt;

public final class HotelDateGuestLayout extends LinearLayout {

    /**
     * Wraps a BindingFactory. The first getValue inflates the layout into this view, and every
     * later call returns that same binding.
     */
    public final Lazy bindingLazy;
    /**
     * Rewritten by each non-null bindData call. It chooses both the visible container and the long
     * or short date pattern. A null input leaves it at its previous value.
     */
    public boolean isVertical;

    // Applies the default arguments selected by the bit mask.
    public HotelDateGuestLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
                                DefaultConstructorMarker marker) {
        // For example, a mask of 2 gives this(context, null, defStyleAttr); bit 4 alone resets
        // only defStyleAttr to 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HotelDateGuestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelDateGuestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before getBinding is first called below. Passing this makes the
        // inflated layout attach to this LinearLayout.
        this.bindingLazy = LazyKt.lazy(new BindingFactory(context, this));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This call forces inflation, so every text view exists when the fonts are applied.
        BindingBase binding = getBinding();
        binding.checkInDateLabel.setTypeface(FontManager.semiBoldTypeface);
        binding.checkInTimeLabel.setTypeface(FontManager.regularTypeface);
        binding.checkOutTime.setTypeface(FontManager.regularTypeface);
        binding.checkOutDate.setTypeface(FontManager.semiBoldTypeface);
        binding.guestText.setTypeface(FontManager.semiBoldTypeface);
        binding.guestLabel.setTypeface(FontManager.regularTypeface);
        binding.checkInEdit.setTypeface(FontManager.semiBoldTypeface);
        binding.roomText.setTypeface(FontManager.semiBoldTypeface);
        binding.roomLabel.setTypeface(FontManager.regularTypeface);
        binding.checkOutEdit.setTypeface(FontManager.semiBoldTypeface);
        binding.nightCountText.setTypeface(FontManager.semiBoldTypeface);
        binding.checkInTime.setTypeface(FontManager.regularTypeface);
        binding.checkInDate.setTypeface(FontManager.semiBoldTypeface);
    }

    private final BindingBase getBinding() {
        return (BindingBase) bindingLazy.getValue();
    }

    /**
     * consume stays null only when datesGuestsData is null; that case triggers the hide step at
     * the end.
     */
    public final void bindData(DatesGuestsData datesGuestsData, boolean shouldShowTodayTomorrow) {
        Object consume = null;
        if (datesGuestsData != null) {
            this.isVertical = BooleanUtils.isTrue(datesGuestsData.isVertical());
            // A null check-in string is treated as "" and parsed as yyyy-MM-dd. A check-in of
            // today or tomorrow gets the short "dd MMM" form through formatShortDate. Any other
            // date uses "EEE, d MMM" in vertical mode and "dd MMM" in compact mode.
            String checkInFormatedDate = DateUtils.isToday(datesGuestsData.getCheckinTime() == null ? "" : datesGuestsData.getCheckinTime(), "yyyy-MM-dd") ?
                    DateUtils.formatShortDate(datesGuestsData.getCheckinTime() == null ? "" : datesGuestsData.getCheckinTime(), "dd MMM")
                    : DateUtils.isTomorrow(datesGuestsData.getCheckinTime() == null ? "" : datesGuestsData.getCheckinTime(), "yyyy-MM-dd") ?
                    DateUtils.formatShortDate(datesGuestsData.getCheckinTime() == null ? "" : datesGuestsData.getCheckinTime(), "dd MMM") :
                    this.isVertical ?
                    DateUtils.reformatDate(datesGuestsData.getCheckinTime() == null ? "" : datesGuestsData.getCheckinTime(), "yyyy-MM-dd", "EEE, d MMM") :
                    DateUtils.reformatDate(datesGuestsData.getCheckinTime() == null ? "" : datesGuestsData.getCheckinTime(), "yyyy-MM-dd", "dd MMM");
            // Check-out is tested only for tomorrow, not for today. Otherwise it follows the same
            // pattern choice as check-in.
            String checkOutFormatedDate = DateUtils.isTomorrow(datesGuestsData.getCheckoutTime() == null ? "" : datesGuestsData.getCheckoutTime(), "yyyy-MM-dd") ?
                    DateUtils.formatShortDate(datesGuestsData.getCheckoutTime() == null ? "" : datesGuestsData.getCheckoutTime(), "dd MMM") :
                    this.isVertical ?
                    DateUtils.reformatDate(datesGuestsData.getCheckoutTime() == null ? "" : datesGuestsData.getCheckoutTime(), "yyyy-MM-dd", "EEE, d MMM") :
                    DateUtils.reformatDate(datesGuestsData.getCheckoutTime() == null ? "" : datesGuestsData.getCheckoutTime(), "yyyy-MM-dd", "dd MMM");
            // Used here only to ask whether the layout runs right-to-left when joining the dates.
            AnimationHelper animationHelper = new AnimationHelper();
            CTA checkOutEditCta = datesGuestsData.getCheckOutEditCta();
            // May be blanked below when the stay collapses to a single date.
            String checkOutTitle = checkOutEditCta == null ? null : checkOutEditCta.getTitle();
            // When today/tomorrow display is off and either formatted date came back empty, both
            // are replaced by the today and tomorrow labels.
            if (!shouldShowTodayTomorrow && (checkInFormatedDate.isEmpty() || checkOutFormatedDate.isEmpty())) {
                checkInFormatedDate = ResourceUtils.getString(R.string.today);
                checkOutFormatedDate = ResourceUtils.getString(R.string.tomorrow);
            } else {
                // With today/tomorrow display on and identical check-in and check-out strings,
                // only one date is shown. Check-in becomes the today or tomorrow label when it
                // matches one, and check-out and its edit title are emptied, so dateText below
                // holds only check-in.
                if (shouldShowTodayTomorrow && StringCompareUtils.areEqualDefault(datesGuestsData.getCheckinTime(), datesGuestsData.getCheckoutTime(), false, 2, null)) {
                    checkInFormatedDate =
                            DateUtils.isToday(datesGuestsData.getCheckinTime() == null ? "" : datesGuestsData.getCheckinTime(), "yyyy-MM-dd") ?
                            ResourceUtils.getString(R.string.today) :
                                    DateUtils.isTomorrow(datesGuestsData.getCheckinTime() == null ? "" : datesGuestsData.getCheckinTime(), "yyyy-MM-dd") ?
                                            ResourceUtils.getString(R.string.tomorrow) :
                                            checkInFormatedDate;
                    checkOutFormatedDate = "";
                    checkOutTitle = "";
                }
            }
            RoomOccupancy roomOccupancy = datesGuestsData.getRoomOccupancy();
            // A missing occupancy or guest count becomes 0. The same number is used as the plural
            // quantity and as the format argument, so 2 guests selects the plural form and inserts
            // 2.
            String guestText = ResourceUtils.getQuantityString(R.plurals.guests,
                    BooleanUtils.toIntOrZero(roomOccupancy == null ? null : roomOccupancy.getGuestCount()),
                    new Object[]{BooleanUtils.toIntOrZero(roomOccupancy == null ? null : roomOccupancy.getGuestCount())});
            RoomOccupancy roomOccupancy2 = datesGuestsData.getRoomOccupancy();
            String roomText = ResourceUtils.getQuantityString(R.plurals.rooms,
                    BooleanUtils.toIntOrZero(roomOccupancy2 == null ? null : roomOccupancy2.getRoomCount()),
                    new Object[]{BooleanUtils.toIntOrZero(roomOccupancy2 == null ? null : roomOccupancy2.getRoomCount())});
            // Shows check-in alone when check-out is empty. Otherwise the two are joined with " -
            // " and swapped in right-to-left layouts. For example, check-in A and check-out B give
            // "A - B", or "B - A" in RTL.
            String dateText = StringUtils.isEmpty(checkOutFormatedDate) ? checkInFormatedDate : animationHelper.isRtl() ? checkOutFormatedDate + " - " + checkInFormatedDate : checkInFormatedDate + " - " + checkOutFormatedDate;
            BindingBase consume3 = getBinding();
            if (this.isVertical) {
                ViewExtensionsKt.setVisible(consume3.dateGuestViewContainer, false);
                ViewExtensionsKt.setVisible(consume3.newDateGuestViewContainer, true);

                CheckInCheckOutTime checkInCheckOutTime = datesGuestsData.getCheckInCheckOutTime();
                String checkInTime = checkInCheckOutTime == null ? null : checkInCheckOutTime.getCheckInTime();
                String checkOutTime = checkInCheckOutTime == null ? null : checkInCheckOutTime.getCheckOutTime();
                String numOfNights = datesGuestsData.getNumOfNights();
                CTA checkInEditCta = datesGuestsData.getCheckInEditCta();
                String checkInTitle = checkInEditCta == null ? null : checkInEditCta.getTitle();
                CTA guestRoomEditCta = datesGuestsData.getGuestRoomEditCta();
                String guestRoomTitle = guestRoomEditCta == null ? null : guestRoomEditCta.getTitle();
                // The constructor arguments are positional, so their order must match
                // DateGuestDataBinding exactly. Swapping two strings would put them in the wrong
                // slots without any compile error.
                DateGuestDataBinding dateGuestDataBinding = new DateGuestDataBinding(checkInFormatedDate, checkInTime, checkOutFormatedDate, checkOutTime, roomText, guestText, numOfNights, checkInTitle, checkOutTitle, guestRoomTitle);
                consume3.setBinding(dateGuestDataBinding);
            } else {
                ViewExtensionsKt.setVisible(consume3.dateGuestViewContainer, true);
                ViewExtensionsKt.setVisible(consume3.newDateGuestViewContainer, false);
                // The last four fields take their default, null.
                DateGuestDataBinding dateGuestDataBinding2 = new DateGuestDataBinding(dateText, datesGuestsData.getFormattedCheckInCheckOutTime(), null, null, roomText, guestText, null, null, null, null);
                consume3.setBinding(dateGuestDataBinding2);
            }
            consume = consume3;
        }
        // Only the compact container is hidden. The vertical container keeps whatever visibility
        // an earlier bind gave it.
        if (consume == null) {
            getBinding().dateGuestViewContainer.setVisibility(GONE);
        }
    }

    /**
     * Hands the listener to the binding. The binding already exists from the constructor, so no
     * inflation happens here.
     */
    public final void setClickListner(DateGuestClickListener clickListener) {
        getBinding().setListener(clickListener);
    }

}
