package unnamed;

import android.net.Uri;

/**
 * Callbacks for dismissing, retrying, and receiving a clicked link's Uri.
 */
public interface LinkListener {
  void onDismiss();

  void onLinkClicked(Uri uri);

  void onRetry();
}
