package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.view.View;

import androidx.lifecycle.runtime.R;

public class ViewTreeLifecycleUtils {

    /**
     * Stores the lifecycle owner in the view's tags.
     */
    public static void setLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        // Stored under the lifecycle library's view tree id, so it can be read back from this view
        // by that key.
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }
}
