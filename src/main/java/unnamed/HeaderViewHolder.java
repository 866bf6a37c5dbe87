/*
 * Holder for the adapter's header row, carrying an animator slot.
 */
package unnamed;

import android.view.View;

public final class HeaderViewHolder extends BaseWidgetListAdapter.ViewHolderWithAnimator {
    public HeaderViewHolder(View view) {
        super(view);
    }
}
