package unnamed;

/** How many hotels the results show, out of how many the search found. */
public final class HotelCount {
    private final int shown;
    private final int total;

    public HotelCount(int shown, int total) {
        this.shown = shown;
        this.total = total;
    }

    public int getShown() {
        return shown;
    }

    public int getTotal() {
        return total;
    }
}
