// Stand-in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection isn't served
// here): keeps the selected keys of a RecyclerView's items. A long press selects an item; while anything
// is selected a tap toggles an item, otherwise a tap activates it. Observers and the adapter are told of
// each change, and the selection outlives the activity through onSaveInstanceState.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {

    private static final String STATE_PREFIX = "androidx.recyclerview.selection:";

    private final String id;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final StorageStrategy<K> storage;
    private final SelectionPredicate<K> predicate;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    SelectionTracker(String id, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            StorageStrategy<K> storage, SelectionPredicate<K> predicate) {
        this.id = id;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.storage = storage;
        this.predicate = predicate;
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public boolean select(K key) {
        if (!setState(key, true)) {
            return false;
        }
        notifySelectionChanged();
        return true;
    }

    public boolean deselect(K key) {
        if (!setState(key, false)) {
            return false;
        }
        notifySelectionChanged();
        return true;
    }

    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        for (K key : new ArrayList<>(selection.keys)) {
            setState(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    public void onSaveInstanceState(Bundle state) {
        if (!selection.isEmpty()) {
            state.putBundle(STATE_PREFIX + id, storage.asBundle(selection));
        }
    }

    public void onRestoreInstanceState(Bundle state) {
        Bundle saved = state == null ? null : state.getBundle(STATE_PREFIX + id);
        Selection<K> restored = saved == null ? null : storage.asSelection(saved);
        if (restored == null || restored.isEmpty()) {
            return;
        }
        for (K key : restored) {
            setState(key, true);
        }
        notifySelectionChanged();
    }

    private boolean setState(K key, boolean selected) {
        if (selection.contains(key) == selected || !predicate.canSetStateForKey(key, selected)) {
            return false;
        }
        if (selected) {
            selection.keys.add(key);
        } else {
            selection.keys.remove(key);
        }
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
        for (SelectionObserver<K> observer : observers) {
            observer.onItemStateChanged(key, selected);
        }
        return true;
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : observers) {
            observer.onSelectionChanged();
        }
    }

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);
    }

    public static final class Builder<K> {
        private final String id;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();
        private OnItemActivatedListener<K> activatedListener;

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.id = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder<K> withOnItemActivatedListener(OnItemActivatedListener<K> listener) {
            this.activatedListener = listener;
            return this;
        }

        /** Makes the tracker and has it follow the taps and long presses on the list's items. */
        public SelectionTracker<K> build() {
            final SelectionTracker<K> tracker =
                    new SelectionTracker<>(id, recyclerView, keyProvider, storage, predicate);
            final GestureDetector gestures = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
                            if (item == null) {
                                return false;
                            }
                            K key = item.getSelectionKey();
                            if (tracker.hasSelection()) {
                                return tracker.isSelected(key) ? tracker.deselect(key) : tracker.select(key);
                            }
                            return activatedListener != null && activatedListener.onItemActivated(item, e);
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
                            if (item != null) {
                                tracker.select(item.getSelectionKey());
                            }
                        }
                    });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                    gestures.onTouchEvent(e);
                    return false;
                }
            });
            return tracker;
        }
    }
}
