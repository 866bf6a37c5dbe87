/*
 * RecyclerView holder base that keeps the item view and makes subclasses bind an IntValueHolder
 * item.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
   public BaseViewHolder(View itemView) {
      super(itemView);
   }

   public abstract void bindItem(IntValueHolder item);
}
