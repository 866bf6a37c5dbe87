/*
 * Base RecyclerView holder for search list items of type T, keeping the Context it was given.
 * Subclasses fill their views in bind and wire clicks in bindActions.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search.landing.models.SearchListItem;

public abstract class SearchListItemViewHolder<T extends SearchListItem>
        extends RecyclerView.ViewHolder {

    public final Context context;

    public SearchListItemViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    abstract public void bind(T item);

    abstract public void bindActions(BaseSearchItemListener baseSearchItemListener);
}
