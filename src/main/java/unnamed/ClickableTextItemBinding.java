package unnamed;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextItem;

/**
 * Views of clickable_text_item, one tappable text row of the expandable content widget and the
 * wizard FAQ page: the item's title in its colour and size.
 */
public final class ClickableTextItemBinding {
    public final View root;
    public final OyoTextView titleText;
    public ClickableTextItem data;

    public ClickableTextItemBinding(View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.title_text);
    }

    public static ClickableTextItemBinding inflate(LayoutInflater inflater) {
        return new ClickableTextItemBinding(inflater.inflate(R.layout.clickable_text_item, null, false));
    }

    /** Shows the item: its title, in its colour when that parses and its size when one is given. */
    public void setData(ClickableTextItem item) {
        this.data = item;
        titleText.setText(item != null ? item.getTitle() : null);
        if (item == null) {
            return;
        }
        titleText.setTextColor(AppUtils2.parseColorOrDefault(item.getTitleColor(),
                titleText.getCurrentTextColor()));
        if (item.getTitleSize() > 0) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
        }
    }

    public View getRoot() {
        return root;
    }
}
