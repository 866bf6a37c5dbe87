package unnamed;

/**
 * The shake-and-win dialog shown when a shake wins nothing.
 */
public final class NoRewardDialog {

    private NoRewardDialog() {
    }

    /** Taps on the no-reward dialog. */
    public interface NoRewardListener {

        void onClose();

        void onInfoTextClick();
    }
}
