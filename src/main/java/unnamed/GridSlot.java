/*
 * Holds a slot's start, end and x/y position, and derives a cell index from the position.
 */
package unnamed;

public final class GridSlot {
    public final int start;
    public final int end;
    public final int x;
    public final int y;
    public int index;

    public GridSlot(int start, int end, int x, int y) {
        this.start = start;
        this.end = end;
        this.x = x;
        this.y = y;
        this.index = -1;
    }

    public int getX() {
        return this.x;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getY() {
        return this.y;
    }

    public final int getSpan() {
        return this.end - this.start;
    }

    public final boolean isCurrent() {
        return this.matchesIndex(this.index);
    }

    /**
     * Compares the column of other, multiplied by 3, with x. An index of -1 means no index and
     * never matches.
     */
    public final boolean matchesIndex(int other) {
        return other != -1 && this.x == other % 3 * 3;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Example: x=6, y=65 gives 65/30*3 + 6/3 = 2*3 + 2 = 8, and matchesIndex(8) is true since 8 %
     * 3 * 3 = 6.
     */
    public final void updateIndex() {
        this.index = this.y / 30 * 3 + this.x / 3;
    }

    @Override
    public String toString() {
        return this.index + "|" + this.y;
    }
}
