package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * A push notification layout that a {@link ScreenFactory} builds for a payload: its expanded and
 * collapsed views, and whether it may be shown.
 */
public interface Screen {

    RemoteViews createBigView(Context context, Bundle payload);

    RemoteViews createCompactView(Context context, Bundle payload);

    boolean canShow();
}
