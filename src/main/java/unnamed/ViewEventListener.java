package unnamed;

/** Marks the listeners that a widget view reports its user events to. */
public interface ViewEventListener {
}
