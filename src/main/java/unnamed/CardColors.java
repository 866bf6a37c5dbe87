package unnamed;

/**
 * The colours of a hotel card, one set for plain cards and one for showcased hotels.
 */
public abstract class CardColors {

    public abstract int getBackgroundColor();

    public abstract int getSecondaryBackgroundColor();

    public abstract int getTitleColor();

    public abstract int getSubtitleColor();

    public abstract int getHighlightColor();

    public abstract int getSecondaryBadgeColor();

    public abstract int getNeutralColor();

    public abstract int getSurfaceColor();

    public abstract int getOverlayColor();

    public abstract int getBadgeColor();
}
