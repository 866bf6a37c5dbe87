/*
 * View holder whose whole item view reports clicks to an ItemClickListener. The position passed in
 * at bind time is the one given to the listener.
 */
package unnamed;

import android.view.View;

public class ItemClickViewHolder extends BaseRecyclerAdapter.ViewHolder {

    public ItemClickViewHolder(View itemView) {
        super(itemView);
    }

    public void bindClickListener(int position, ItemClickListener callback) {
        // The position is captured when the listener is set. The callback receives that value even
        // if the item moves later without being bound again.
        itemView.setOnClickListener(view -> handleItemClick(callback, position, view));
    }

    public static void handleItemClick(ItemClickListener callback, int position, View view) {
        callback.onItemClick(position);
    }
}
