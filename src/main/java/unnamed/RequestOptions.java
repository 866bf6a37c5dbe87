package unnamed;

/**
 * A mutable options holder. Apart from the deprecated ranges setter, every field except ranges and
 * index has a setter.
 */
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
        // -1 marks priority, start time, end time and count as unset. index starts at 0, enabled
        // at false, and strings at null.
        this.priority = -1;
        this.startTime = -1L;
        this.endTime = -1L;
        this.count = -1;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setStartTime(long j) {
        this.startTime = j;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Deprecated
    public void setRanges(int[] iArr) {
        this.ranges = iArr;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setEndTime(long j) {
        this.endTime = j;
    }
}
