package unnamed;

import android.view.View;

/**
 * Holds a widget of a kind the invite page does not know; it shows nothing.
 */
public class EmptyViewHolder extends BaseWidgetViewHolder<Object> {
    public EmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindItem(Object item) {
    }
}
