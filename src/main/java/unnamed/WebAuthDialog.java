/*
 * A ServiceRequestClient for the given URL with fixed constructor arguments; its request bundle
 * gets no extra parameters.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class WebAuthDialog extends ServiceRequestClient {
  public WebAuthDialog(Context context, String url) {
    super(context, 0x00010000, 0x00010001, 20121101, url);
  }

  @Override
  public void fillRequestBundle(Bundle parameters) {
    // No extra request parameters are added.
  }
}
