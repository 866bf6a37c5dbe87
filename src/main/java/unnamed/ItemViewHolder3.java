/*
 * RecyclerView view holder base that rejects a null item view and requires subclasses to return it
 * from getItemView.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public ItemViewHolder3(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public abstract View getItemView();
}
