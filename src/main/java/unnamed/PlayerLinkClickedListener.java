package unnamed;

import android.net.Uri;

/**
 * Events of the membership player: a link tapped in it, closing it, and retrying a failed load.
 */
public interface PlayerLinkClickedListener {

    void onLinkClicked(Uri uri);

    void onDismiss();

    void onRetry();
}
