package unnamed;

import java.lang.ref.WeakReference;

/** Plugin of the pending-membership widget: each refresh of the view fires the presenter's trigger. */
public class WizardPendingPlugin extends BaseEventWidget {
    private final WeakReference<TriggerListener> listenerRef;

    public WizardPendingPlugin(TriggerListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public void refresh() {
        TriggerListener listener = listenerRef.get();
        if (listener != null) {
            listener.onTriggered();
        }
    }
}
