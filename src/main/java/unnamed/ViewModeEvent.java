package unnamed;

/** The three labels (category, screen or view mode, and source) that a search or calendar event is logged with. */
public final class ViewModeEvent {
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String tertiaryCode;

    public ViewModeEvent(String primaryLabel, String secondaryLabel, String tertiaryCode) {
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryCode = tertiaryCode;
    }
}
