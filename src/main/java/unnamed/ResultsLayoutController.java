package unnamed;

import android.view.View;

/**
 * Switches the search results between their list and their map: one shows while the other is
 * gone, faded in when asked to animate.
 */
public class ResultsLayoutController {
    public final View listView;
    public final View mapView;

    public ResultsLayoutController(View listView, View mapView) {
        this.listView = listView;
        this.mapView = mapView;
    }

    /** The list is what shows first. */
    public void setup() {
        show(listView, mapView, false);
    }

    public void showMap(boolean animate) {
        show(mapView, listView, animate);
    }

    public void showList(boolean animate) {
        show(listView, mapView, animate);
    }

    private void show(View shown, View hidden, boolean animate) {
        hidden.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
        if (animate) {
            shown.setAlpha(0f);
            shown.animate().alpha(1f).start();
        }
    }
}
