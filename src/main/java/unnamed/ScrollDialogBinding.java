package unnamed;

import android.view.View;
import android.widget.ScrollView;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of the scrolling dialog: title, subtitle and the two buttons.
 */
public abstract class ScrollDialogBinding extends ViewDataBinding {
    public final OyoTextView negativeBtn;
    public final OyoTextView positiveBtn;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    public ScrollDialogBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView negativeBtn, OyoTextView positiveBtn, OyoTextView subtitleText, OyoTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
