package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of view_cancel_reason_options: the cancellation reason sheet with its options and button.
 */
public abstract class BaseBinding2 extends ViewDataBinding {
    public final LinearLayout bottomContainer;
    public final OyoTextView cancelButton;
    public final ScrollView rootScrollView;
    public final LinearLayout optionsContainer;
    public final ConstraintLayout reasonSheet;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    public BaseBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomContainer, OyoTextView cancelButton, ScrollView rootScrollView, LinearLayout optionsContainer, ConstraintLayout reasonSheet, OyoTextView subtitleText, OyoTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomContainer = bottomContainer;
        this.cancelButton = cancelButton;
        this.rootScrollView = rootScrollView;
        this.optionsContainer = optionsContainer;
        this.reasonSheet = reasonSheet;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
