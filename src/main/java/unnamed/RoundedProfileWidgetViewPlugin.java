package unnamed;

import java.lang.ref.WeakReference;

/**
 * The plugin a rounded profile config carries to its view: the view's confirm (shown) and cancel
 * (CTA tapped) go to the presenter's callback, held weakly so the view does not keep the presenter
 * alive.
 */
public class RoundedProfileWidgetViewPlugin extends BaseEventWidget {
    public final WeakReference<PluginCallback> callbackRef;

    public RoundedProfileWidgetViewPlugin(PluginCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    public void onConfirm() {
        PluginCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    public void onCancel() {
        PluginCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onCancel();
        }
    }
}
