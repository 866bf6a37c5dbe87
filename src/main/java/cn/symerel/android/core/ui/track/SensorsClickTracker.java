package cn.symerel.android.core.ui.track;

/**
 * A tracker for a click; button_name names what was clicked.
 */
public abstract class SensorsClickTracker extends SensorsTracker {

    protected String button_name;

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }
}
