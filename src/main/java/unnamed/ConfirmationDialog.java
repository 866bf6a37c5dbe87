package unnamed;

import android.content.Context;

/**
 * The confirm dialog (see {@link ConfirmDialog}) under the name payment screens use.
 */
public class ConfirmationDialog extends ConfirmDialog {

    public interface Listener extends ConfirmDialog.Listener {
    }

    public ConfirmationDialog(Context context) {
        super(context);
    }
}
