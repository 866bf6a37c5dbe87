package unnamed;

/**
 * Four corner values and the layout direction they were given for (1 left-to-right, 2
 * right-to-left). {@link AnimationHelper#resolve} mirrors them for the current direction.
 */
public class AnimatedValues<T> {

    private T topLeft;
    private T topRight;
    private T bottomRight;
    private T bottomLeft;
    private int direction;

    public void set(T topLeft, T topRight, T bottomRight, T bottomLeft, int direction) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        this.direction = direction;
    }

    /** Swaps the left and right corners and records the other direction. */
    public void mirror() {
        T top = topLeft;
        topLeft = topRight;
        topRight = top;
        T bottom = bottomLeft;
        bottomLeft = bottomRight;
        bottomRight = bottom;
        direction = direction == 2 ? 1 : 2;
    }

    public int getDirection() {
        return direction;
    }

    public T getTopLeft() {
        return topLeft;
    }

    public T getTopRight() {
        return topRight;
    }

    public T getBottomRight() {
        return bottomRight;
    }

    public T getBottomLeft() {
        return bottomLeft;
    }
}
