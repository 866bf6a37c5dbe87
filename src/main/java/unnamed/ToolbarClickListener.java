package unnamed;

/** Taps on a toolbar's back icon, its done action and its title icon. */
public interface ToolbarClickListener {
    default void onBack() {
    }

    default void onDone() {
    }

    default void onTitleIconClick() {
    }
}
