/*
 * Snapshots a MorphButton's enabled flag and progress when constructed, and later restores them.
 */
package unnamed;

import com.lormevan.consumer.lib.MorphButton;

public class MorphButtonState {
    public boolean wasEnabled;
    public int savedProgress;

    public MorphButtonState(MorphButton button) {
        this.wasEnabled = button.isEnabled();
        this.savedProgress = button.getProgress();
    }

    public void restoreState(MorphButton button) {
        // Changes at most one property per call: progress if it differs, otherwise the enabled
        // flag.
        if (button.getProgress() != this.getSavedProgress()) {
            button.setProgress(this.getSavedProgress());
        } else if (button.isEnabled() != this.isSavedEnabled()) {
            button.setEnabled(this.isSavedEnabled());
        }

    }

    public int getSavedProgress() {
        return this.savedProgress;
    }

    public boolean isSavedEnabled() {
        return this.wasEnabled;
    }

    /**
     * Updates only the progress; the saved enabled flag keeps its value from construction.
     */
    public void saveState(MorphButton button) {
        this.savedProgress = button.getProgress();
    }
}
