package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the wizard detail list: each row binds the item of its view type. Subclasses
 * keep the context and the row listener they are built with.
 */
public abstract class ItemViewHolder2 extends RecyclerView.ViewHolder {

    public ItemViewHolder2(View itemView, Context context, Object listener) {
        super(itemView);
    }

    public abstract void bind(ViewTypeProvider item);
}
