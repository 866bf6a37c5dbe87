package unnamed;

public class WidgetPayload2 {

    /**
     * Fields are public and unchecked, so any may be null.
     */
    public BookingConfirmModel action;
    public String name;
    public String description;
    public String url;
    public String label;
    public boolean isVisible;

}
