package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of show_more_view: the show-more text.
 */
public abstract class ShowMoreTextBaseBinding extends ViewDataBinding {
    public final OyoTextView showMoreText;

    public ShowMoreTextBaseBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView showMoreText) {
        super(bindingComponent, root, localFieldCount);
        this.showMoreText = showMoreText;
    }
}
