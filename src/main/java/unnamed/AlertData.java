package unnamed;

/** A message the results screen shows in a dialog: its title and text. */
public final class AlertData {
    private final String title;
    private final String message;

    public AlertData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
