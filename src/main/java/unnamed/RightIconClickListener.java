package unnamed;

/**
 * Called when the toolbar's right icon, shown after a failed login load, is tapped to retry.
 */
public interface RightIconClickListener {
    void onRightIconClick();
}
