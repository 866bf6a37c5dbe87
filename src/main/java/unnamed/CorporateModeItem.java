package unnamed;

/** The corporate mode switch among the search results info widgets: its state and who hears a toggle. */
public class CorporateModeItem implements Typed {
    public boolean isChecked;
    public LimitsListener listener;

    @Override
    public int getType() {
        // Widget code 7 makes the info widgets show it with CorporateModeHeader.
        return 7;
    }
}
