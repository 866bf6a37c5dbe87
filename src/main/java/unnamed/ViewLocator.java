package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/** Finds where a target view sits in its window: its bounds and its centre. */
public class ViewLocator {
    private final View view;

    public ViewLocator(View view) {
        this.view = view;
    }

    public Rect getBoundsInWindow() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public Point getCenterInWindow() {
        Rect bounds = getBoundsInWindow();
        return new Point(bounds.centerX(), bounds.centerY());
    }
}
