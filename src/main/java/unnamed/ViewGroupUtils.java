package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Child views of a ViewGroup as a list, in layout order.
 */
public final class ViewGroupUtils {
    private ViewGroupUtils() {
    }

    public static List<View> getChildren(ViewGroup group) {
        List<View> children = new ArrayList<>(group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        return children;
    }
}
