package unnamed;

import com.lormevan.consumer.api.model.Amenity;
import com.lormevan.consumer.booking.model.HotelShiftingInfo;
import com.lormevan.consumer.hotel_v2.model.vm.UpgradeCategoryVm;

import java.util.ArrayList;
import java.util.List;

/**
 * What the booking info card shows of one booking; a booking modification confirms with it too.
 */
public class BookingInfoVm {
    public int modificationType;
    public String name;
    public String checkInDate;
    public String checkOutDate;
    public String nights;
    public boolean showSlot;
    public String slotText;
    public String hotelName;
    public String oyoName;
    public String hotelImageUrl;
    public String guestsInfo;
    public String roomCount;
    public String roomLabel;
    public boolean hasPricing;
    public String priceInfo;
    public boolean hideAddress;
    public String address;
    public boolean hideAmenities;
    public List<Amenity> amenities;
    public ArrayList<FormFieldState> actions;
    public FormFieldState cancelAction;
    public FormFieldState modifyAction;
    public String payNowText;
    public boolean showEditName;
    public UpgradeCategoryVm upgrade;
    public HotelShiftingInfo shiftingInfo;
}
