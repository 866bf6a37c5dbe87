/*
 * Sets up long-keyed item selection on a recycler view and lets progress events fill or clear it.
 * Keys come from adapter item ids and are mapped straight back to positions. A touch resolves to
 * an item only through view holders that provide their own details. Activation clicks go to the
 * adapter when it is a DevOptionLogsAdapter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.SelectionPredicates;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.RecyclerView;

public class SelectionController implements ProgressListener{




    public SelectionTracker<Long> selection;

    public SelectionController(RecyclerView recyclerView) {
        selection = createSelectionTracker(recyclerView);
    }

    @Override
    public void onProgress(long downloadIndex) {
        // A zero or negative count changes nothing.
        if (downloadIndex <= 0)
            return;
        // Example: with a count of 5 and 2 keys selected, keys 0 to 4 get selected; with 5 or more
        // already selected, the selection is cleared.
        boolean allExpanded = selection.getSelection().size() < downloadIndex;
        if (allExpanded) {
            for (long i = 0; i < downloadIndex; i++) {
                selection.select(i);
            }
        } else {
            selection.clearSelection();
        }
    }

    public void addObserver(SelectionTracker.SelectionObserver observer) {
        selection.addObserver(observer);
    }

    public final SelectionTracker<Long> createSelectionTracker(RecyclerView recyclerView) {
        return new SelectionTracker.Builder<>(
                "devOptions-selection",
                recyclerView,
                new ItemKeyProvider<Long>(0) {
                    @Override
                    public Long getKey(int position) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter == null) {
                            // Without an adapter the position has no key.
                            return null;
                        }
                        return adapter.getItemId(position);

                    }

                    @Override
                    public int getPosition(Long aLong) {
                        // Treats the key itself as the position, so selection maps correctly only
                        // while each item id equals its adapter position.
                        return aLong.intValue();
                    }

                },
                new RecyclerViewItemDetailsLookup(recyclerView),
                StorageStrategy.createLongStorage())
                .withSelectionPredicate(SelectionPredicates.createSelectAnything())
                .withOnItemActivatedListener((selectionLookup, eventPoint) -> isSelectable(recyclerView, selectionLookup, eventPoint))
                .build();
    }

    /**
     * Returns true only when the adapter is a DevOptionLogsAdapter and its handleItemClick reports
     * the click as handled; with any other adapter the click stays unhandled.
     */
    public static boolean isSelectable(RecyclerView recyclerView, ItemDetailsLookup.ItemDetails selectionLookup, MotionEvent eventPoint) {
        if (recyclerView.getAdapter() instanceof DevOptionLogsAdapter) {
            return ((DevOptionLogsAdapter) recyclerView.getAdapter()).handleItemClick(selectionLookup.getPosition());
        }
        return false;
    }

    public SelectionTracker<Long> getSelection() {
        return selection;
    }

    public class RecyclerViewItemDetailsLookup extends ItemDetailsLookup<Long> {

        public final RecyclerView recyclerView;

        public RecyclerViewItemDetailsLookup(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        @SuppressWarnings("unchecked")
        public ItemDetailsLookup.ItemDetails<Long> getItemDetails(MotionEvent e) {
            // A touch on empty space, or on a row whose holder does not implement
            // SelectionKeyProvider, yields null and so starts no selection.
            View view = recyclerView.findChildViewUnder(e.getX(), e .getY());
            if (view == null) {
                return null;
            } else {
                return (recyclerView.getChildViewHolder(view) instanceof SelectionKeyProvider) ?
                        ((SelectionKeyProvider) recyclerView.getChildViewHolder(view))
                                .createKeyProvider()
                        :
                        null;
            }
        }
    }

}
