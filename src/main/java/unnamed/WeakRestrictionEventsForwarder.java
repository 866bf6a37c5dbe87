package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Forwards each restriction callback to another RestrictionsCallbacks implementation and drops the
 * call when there is no target.
 */
public final class WeakRestrictionEventsForwarder extends BaseEventWidget
        implements RestrictionsCallbacks {

    public WeakReference<RestrictionsCallbacks> weakEvents;
    public RestrictionsCallbacks events;

    public WeakRestrictionEventsForwarder(RestrictionsCallbacks hotelRestrictionlWidgetEvents) {
        super();
        this.weakEvents = new WeakReference<>(hotelRestrictionlWidgetEvents);
        // The reference is read right after it is created, while the constructor argument still
        // holds the target, so events is null only when null was passed in. The forwarding methods
        // read events, not weakEvents.
        this.events = this.weakEvents.get();
    }

    @Override
    public void showShareDialog(Context context, ArrayList<String> selectedTags,
            boolean isCancelled) {
        // Copying the field into a local keeps the null check and the call on the same value.
        RestrictionsCallbacks events = this.events;
        if (events != null) {
            events.showShareDialog(context, selectedTags, isCancelled);
        }
    }

    @Override
    public void onCancel() {
        RestrictionsCallbacks events = this.events;
        if (events != null) {
            events.onCancel();
        }
    }

    @Override
    public void onItemSelected(String selectedItem) {
        RestrictionsCallbacks events = this.events;
        if (events != null) {
            events.onItemSelected(selectedItem);
        }
    }

    @Override
    public void onTextChanged(String updatedText) {
        RestrictionsCallbacks events = this.events;
        if (events != null) {
            events.onTextChanged(updatedText);
        }
    }
}
