package unnamed;

/**
 * The stay that a search header shows: date texts, check-in and check-out times (or subtitles), the
 * micro stay slot, and the night, guest and room counts.
 */
public class DateRoomSelectionData {
    public String checkInDateText;
    public String checkOutDateText;
    public String checkInTime;
    public String checkOutTime;
    public String slotName;
    public boolean isMicroStay;
    public int nightCount;
    public int adultCount;
    public int childCount;
    public int roomCount;
}
