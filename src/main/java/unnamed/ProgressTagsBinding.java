/*
 * Abstract binding that holds the views of a layout with a progress bar, a container, title and
 * description texts, and a flow layout of tags. All of them are passed in by a concrete subclass
 * and kept in final fields. The count argument goes straight to ViewDataBinding as its number of
 * observed local fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ProgressTagsBinding extends ViewDataBinding {
    public final OyoProgressBar progressBar;
    public final LinearLayout container;
    public final OyoTextView titleText;
    public final OyoTextView descriptionText;
    public final FlowLayout tagsLayout;

    public ProgressTagsBinding(Object component, View root, int childCount,
            OyoProgressBar progressBar, LinearLayout container,
            OyoTextView titleText, OyoTextView descriptionText, FlowLayout tagsLayout) {
        super(component, root, childCount);
        this.progressBar = progressBar;
        this.container = container;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.tagsLayout = tagsLayout;
    }
}
