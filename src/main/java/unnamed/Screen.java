package unnamed;

/**
 * A screen that a {@link ScreenFactory} builds from its arguments. Nothing reads a member of it
 * yet, so it declares none.
 */
public interface Screen {
}
