package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.userrating.TextChipsView;

/**
 * Binding base of the rating options view: a title, the text chips and the dim view.
 */
public abstract class RatingOptionsBinding extends ViewDataBinding {
    public final View dimView;
    public final TextChipsView optionsView;
    public final TextView titleText;

    public RatingOptionsBinding(Object bindingComponent, View root, int localFieldCount, View dimView, TextChipsView optionsView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.dimView = dimView;
        this.optionsView = optionsView;
        this.titleText = titleText;
    }
}
