/*
 * Holder for the adapter's footer row, carrying an animator slot.
 */
package unnamed;

import android.view.View;

public final class FooterViewHolder extends BaseWidgetListAdapter.ViewHolderWithAnimator {
    public FooterViewHolder(View view) {
        super(view);
    }
}
