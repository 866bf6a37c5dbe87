package unnamed;

import android.view.View;

/** A click listener that tells its callback which section of a bound layout was clicked. */
public final class ViewClickListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sectionId;

    public ViewClickListener(ClickCallback callback, int sectionId) {
        this.callback = callback;
        this.sectionId = sectionId;
    }

    @Override
    public void onClick(View view) {
        callback.onSectionClick(sectionId, view);
    }

    public interface ClickCallback {
        void onSectionClick(int sectionId, View view);
    }
}
