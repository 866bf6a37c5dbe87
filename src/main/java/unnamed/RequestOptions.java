/*
 * Mutable holder of request settings with public fields and setters; only enabled has a getter.
 */
package unnamed;

public final class RequestOptions {
    public int count;
    public boolean enabled;
    public long endTime;
    public int index;
    public String key;
    public String label;
    public int priority;
    public int[] ranges;
    public long startTime;
    public String subtitle;
    public String title;

    public RequestOptions() {
        // priority, startTime, endTime and count start at -1, which a caller cannot tell apart
        // from an explicit -1 set later. index defaults to 0, enabled to false, and the strings
        // and ranges to null.
        this.priority = -1;
        this.startTime = -1L;
        this.endTime = -1L;
        this.count = -1;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Deprecated
    public void setRanges(int[] ranges) {
        // Keeps the caller's array reference, so later changes to that array show through this
        // field.
        this.ranges = ranges;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
