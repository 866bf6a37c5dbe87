package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class DialogLauncher {
    public Uri uri;

    /**
     * A null bundle becomes an empty one, so the URI always has a query map; the path is the SDK
     * value followed by /dialog/ and the dialog name.
     */
    public DialogLauncher(String dialog, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        uri = UriUtils.buildUri(DialogEndpoint.getAuthority(), com.facebook.b.o()+"/dialog/"+dialog, bundle);
    }

    public void launch(Activity activity, String packageName) {
        uv0 intent = new uv0.a().a();
        intent.a.setPackage(packageName);
        // NO_HISTORY keeps the launched screen off the back stack once the user leaves it.
        intent.a.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        intent.b(activity, uri);
    }
}
