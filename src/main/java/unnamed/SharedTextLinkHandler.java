package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Handles a "share/text_link" deep link: the text the link's extras carry (under "shared_message",
 * as the web page's share bridge and the rewards page put it) is offered to the share chooser.
 * Without a text nothing opens.
 */
public class SharedTextLinkHandler {
    public final Context context;
    public final Bundle extras;

    public SharedTextLinkHandler(Context context, Bundle extras) {
        this.context = context;
        this.extras = extras;
    }

    public void handle() {
        String text = extras == null ? null : extras.getString("shared_message");
        if (StringUtils4.isEmpty(text)) {
            return;
        }
        ShareHelper.shareText(context, extras.getString(Intent.EXTRA_SUBJECT), text, text);
    }
}
