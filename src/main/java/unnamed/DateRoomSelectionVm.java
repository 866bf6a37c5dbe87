package unnamed;

/**
 * What the search header shows of the chosen stay: check-in and check-out texts, the night count,
 * an optional label for the default dates, and the room and guest counts.
 */
public class DateRoomSelectionVm {
    public String title;
    public String subtitle;
    public String checkOutTitle;
    public String checkOutSubtitle;
    public String powerBreakText;
    public String dateLabel;
    public boolean microStay;
    public int nightCount;
    public int adultCount;
    public int childCount;
    public int roomCount;
}
