package unnamed;

import android.app.Activity;

/** Builds the dependency component of one activity. */
public interface ActivityBuilder {
    ActivityBuilder activity(Activity activity);

    ActivityComponentBase build();
}
