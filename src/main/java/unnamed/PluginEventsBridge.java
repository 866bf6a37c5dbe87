package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Plugin of the hotel restrictions widget: hands the view's events on to the widget's callbacks,
 * which track them and show the restrictions dialog.
 */
public class PluginEventsBridge extends BaseEventWidget {

    private final RestrictionsCallbacks callbacks;

    public PluginEventsBridge(RestrictionsCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void trackClick(String item) {
        callbacks.onItemSelected(item);
    }

    public void trackPolicyView(String text) {
        callbacks.onTextChanged(text);
    }

    /** The widget was shown again; the callbacks report it once. */
    public void refresh() {
        callbacks.onCancel();
    }

    public void showRestrictionsDialog(Context context, ArrayList<String> restrictions, boolean coupleRestriction) {
        callbacks.showShareDialog(context, restrictions, coupleRestriction);
    }
}
