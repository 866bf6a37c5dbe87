package unnamed;

public class WidgetPayload2 {

    /**
     * Fields are public and unchecked, so any may be null.
     */
    public ActionInfo action;
    public String name;
    public String description;
    public String url;
    public String label;
    public boolean isVisible;

}
