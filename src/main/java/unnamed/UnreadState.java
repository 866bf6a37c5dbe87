package unnamed;

/** The notification centre's header: the unread count text, and whether "clear" is offered. */
public final class UnreadState {
    private final String countText;
    private final boolean clearVisible;

    public UnreadState(String countText, boolean clearVisible) {
        this.countText = countText;
        this.clearVisible = clearVisible;
    }

    public String getCountText() {
        return countText;
    }

    public boolean isClearVisible() {
        return clearVisible;
    }
}
