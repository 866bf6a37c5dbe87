package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Blank space as tall as the item's value, the height of the results header, so the widgets
 * below start under it.
 */
public class TypedItemView implements ViewProvider {
    public final View view;

    public TypedItemView(Context context, TypedItem item) {
        view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.type));
    }

    @Override
    public View getView() {
        return view;
    }
}
