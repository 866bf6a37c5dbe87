package unnamed;

import android.view.View;

/** Switches between two views in the same place, cross-fading when asked to animate. */
public class ViewSwitchTransition {
    private static final long DURATION_MS = 200;

    private final View first;
    private final View second;

    public ViewSwitchTransition(View first, View second) {
        this.first = first;
        this.second = second;
    }

    /** Starts with the first view shown and the second hidden. */
    public void setup() {
        first.setVisibility(View.VISIBLE);
        first.setAlpha(1f);
        second.setVisibility(View.GONE);
    }

    public void showFirst(boolean animate) {
        swap(second, first, animate);
    }

    public void showSecond(boolean animate) {
        swap(first, second, animate);
    }

    private void swap(final View out, View in, boolean animate) {
        out.animate().cancel();
        in.animate().cancel();
        if (!animate) {
            out.setVisibility(View.GONE);
            in.setAlpha(1f);
            in.setVisibility(View.VISIBLE);
            return;
        }
        in.setAlpha(0f);
        in.setVisibility(View.VISIBLE);
        in.animate().alpha(1f).setDuration(DURATION_MS).start();
        out.animate().alpha(0f).setDuration(DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                out.setVisibility(View.GONE);
                out.setAlpha(1f);
            }
        }).start();
    }
}
