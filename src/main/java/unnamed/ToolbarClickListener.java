package unnamed;

/** Taps on a toolbar's back icon and its done action. */
public interface ToolbarClickListener {
    default void onBack() {
    }

    default void onDone() {
    }
}
