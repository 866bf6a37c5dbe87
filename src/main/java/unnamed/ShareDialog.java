package unnamed;

import android.content.Context;

/**
 * Loading dialog with a message, shown while a page loads or a share is prepared.
 */
public class ShareDialog extends LoadingDialog {

    public ShareDialog(Context context) {
        super(context, false);
    }

    public void setLoadingMessage(String message) {
        setMessage(message);
    }

    public void setMessage(int messageRes) {
        setMessage(getContext().getString(messageRes));
    }
}
