package unnamed;

/**
 * A start and an end value and the layout direction they were given for (1 left-to-right, 2
 * right-to-left), read back as start/end or as left/right.
 */
public class StartEndPair<T> {

    private T start;
    private T end;
    private int direction;

    public void set(T start, T end, int direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }

    /** Swaps start and end and records the other direction. */
    public void mirror() {
        T first = start;
        start = end;
        end = first;
        direction = direction == 2 ? 1 : 2;
    }

    public int getDirection() {
        return direction;
    }

    public T getStart() {
        return start;
    }

    public T getEnd() {
        return end;
    }

    public T getLeft() {
        return direction == 2 ? end : start;
    }

    public T getRight() {
        return direction == 2 ? start : end;
    }
}
