package unnamed;

/**
 * Loading state of the hotel map's place sheet.
 */
public class ListingMeta {
    public boolean isLoading;
    /** The last load failed; the sheet is then shown expanded. */
    public boolean isError;
}
