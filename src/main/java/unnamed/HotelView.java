package unnamed;

/**
 * The hotel page's host screen as its presenter and detail fragment drive it.
 */
public interface HotelView {
    /** Puts the hotel detail content in place. */
    void initContent();

    /** Colours the top bar, with light or dark icons over it. */
    void setStatusBarStyle(int statusBarColor, boolean drawableIconsWhite);
}
