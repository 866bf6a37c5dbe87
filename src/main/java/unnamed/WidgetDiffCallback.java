package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Diffs list items by their own equals: equal items are the same item with the same content. */
public class WidgetDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return oldItem == newItem || oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
