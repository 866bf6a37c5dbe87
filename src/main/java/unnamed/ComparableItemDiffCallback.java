package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.lormevan.consumer.api.model.ComparableItem;

/**
 * Diffs ComparableItems: the same key is the same item, equal data is unchanged content, and a
 * changed item is handed to the adapter as its own payload.
 */
public class ComparableItemDiffCallback<T extends ComparableItem<?>> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        String key = oldItem.getKey();
        return key == null ? newItem.getKey() == null : key.equals(newItem.getKey());
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        Object data = oldItem.getData();
        return data == null ? newItem.getData() == null : data.equals(newItem.getData());
    }

    @Override
    public Object getChangePayload(T oldItem, T newItem) {
        return newItem;
    }
}
