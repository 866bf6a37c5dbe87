package unnamed;

/**
 * The home search widget's view as its presenter fills it: the titles, the destination, dates and
 * rooms lines, the search button and a message.
 */
public interface SearchWidgetMvpView {
    void setTitle(String title);

    void setSearchTitle(String title);

    void setLocationText(String text);

    void setDatesTitle(String title);

    void setDatesText(String text);

    void setGuestTitle(String title);

    void setRoomsText(String text);

    void setSearchButtonTitle(String title);

    void showMessage(String message);
}
