package unnamed;

import android.os.Bundle;

/**
 * Host that creates and exposes a tagged fragment view.
 */
public interface TaggedFragmentHost {
    /**
     * Tag key built from the ri8 class name plus ".tag".
     */
    public static final String TAG = (ri8.class.getName() + ".tag");

    Object create(Bundle data);

    ri8 getHostTag();

    Object getHostView();
}
