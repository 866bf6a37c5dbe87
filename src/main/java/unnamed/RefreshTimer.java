/*
 * Abstract FlagSet carrying a count field and a millisecond time field, with refresh() supplied by
 * subclasses.
 */
package unnamed;

public abstract class RefreshTimer extends FlagSet {

    public int refreshCount;
    public long lastRefreshMillis;

    public abstract void refresh();
}
