/*
 * Passes item-selection, location-selection and clear events on to a listener held through a
 * WeakReference, so the relay does not keep the listener alive. Once the listener is collected,
 * every event is dropped silently. The class also stores a query string that none of the relaying
 * methods use.
 */
package unnamed;

import google.place.details.model.SearchLocation;

import java.lang.ref.WeakReference;

public class RecentSearchPlugin extends BaseEventWidget implements ItemEventListener {

    public final WeakReference<ItemEventListener> listenerRef;

    public String query;

    public RecentSearchPlugin(ItemEventListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onItemSelected(int position) {
        ItemEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    @Override
    public void onLocationSelected(SearchLocation location, int position) {
        ItemEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onLocationSelected(location, position);
        }
    }

    @Override
    public void onClearSelection() {
        ItemEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onClearSelection();
        }
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
