package unnamed;

/**
 * Changes the mode only when it is 1 or 2 and differs from the current mode.
 */
public abstract class ModeController {

    public void setModeIfValid(final int mode) {
        // With current mode 2, setModeIfValid(2) and setModeIfValid(3) both skip applyMode.
        if (isValidMode(mode) && mode != getCurrentMode()) {
            applyMode(mode);
        }
    }

    public final boolean isValidMode(final int mode) {
        return mode == 2 || mode == 1;
    }

    public abstract void applyMode(final int mode);

    public abstract int getCurrentMode();

}
