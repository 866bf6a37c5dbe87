/*
 * Collects a view and all its descendants by recursion, each parent coming before its children in
 * depth-first pre-order.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewHierarchy {

    /**
     * @param v root of hierarchy
     * @return all views in hierarchy
     */
    public static ArrayList<View> getAllViews(View v) throws Exception {

        // A view that is not a ViewGroup yields a one-element list holding only itself.
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<>();

        ViewGroup vg = (ViewGroup) v;
        result.add(v);
        // Example: a root with children A and B, where A has child A1, gives [root, A, A1, B].
        for (int i = 0; i < vg.getChildCount(); i++) {

            ArrayList<View> viewArrayList = new ArrayList<View>();
            View child = vg.getChildAt(i);

            viewArrayList.addAll(getAllViews(child));

            result.addAll(viewArrayList);
        }
        return result;
    }
}
