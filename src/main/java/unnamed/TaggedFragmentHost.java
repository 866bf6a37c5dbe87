package unnamed;

import android.os.Bundle;

/**
 * Host that creates and exposes a tagged fragment view.
 */
public interface TaggedFragmentHost {
    /**
     * Tag key built from the LifecycleDelegate class name plus ".tag".
     */
    public static final String TAG = (LifecycleDelegate.class.getName() + ".tag");

    Object create(Bundle data);

    LifecycleDelegate getHostTag();

    Object getHostView();
}
