package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.expandablecontentwidget.ImageTextItem;

/**
 * Binding of one numbered item of the expandable content widget (text_image_list_item): its label, text, title row and image list; ImageTextItemBinding is the one the mapper builds.
 */
public abstract class BaseImageTextItemBinding extends ViewDataBinding {
    public final LinearLayout imageContainer;
    public final OyoTextView labelView;
    public final LinearLayout rootLayout;
    public final LinearLayout titleContainer;
    public final OyoTextView textView;
    public ImageTextItem item;

    public BaseImageTextItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout imageContainer, OyoTextView labelView, LinearLayout rootLayout, LinearLayout titleContainer, OyoTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageContainer = imageContainer;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.titleContainer = titleContainer;
        this.textView = textView;
    }
    public abstract void setData(ImageTextItem item);

    public ImageTextItem getData() {
        return item;
    }

}
