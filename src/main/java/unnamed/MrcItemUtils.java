package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

/**
 * Helpers for the room category lists.
 */
public final class MrcItemUtils {

    private MrcItemUtils() {
    }

    /** 12dp of blank space between the room category cards of a vertical list. */
    public static RecyclerView.ItemDecoration createItemDecoration(Context context) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        decoration.setDivider(DrawableUtils.createDividerDrawable(context, 12, R.color.transparent));
        return decoration;
    }
}
