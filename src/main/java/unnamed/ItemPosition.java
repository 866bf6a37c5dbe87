package unnamed;

import android.view.View;

/** A voice suggestion view and the screen rows it spans, top to bottom, once laid out. */
public class ItemPosition {
    public final int top;
    public final int bottom;
    public final View view;

    public ItemPosition(int top, int bottom, View view) {
        this.top = top;
        this.bottom = bottom;
        this.view = view;
    }
}
