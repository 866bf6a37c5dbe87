package unnamed;

import android.app.Dialog;

/**
 * A screen that owns a loading dialog other parts of the flow may show and hide.
 */
public interface LoaderHost {
    Dialog getLoader();
}
