package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Diffs list items by equality: an item is the same, and unchanged, when it equals the other.
 */
public class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return areItemsTheSame(oldItem, newItem);
    }
}
