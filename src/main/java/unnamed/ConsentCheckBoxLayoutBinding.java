package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of the consent row: its check box and text.
 */
public abstract class ConsentCheckBoxLayoutBinding extends ViewDataBinding {
    public final OyoCheckBox consentCheckbox;
    public final OyoTextView consentText;

    public ConsentCheckBoxLayoutBinding(Object component, View root, int localFieldCount,
            OyoCheckBox consentCheckbox, OyoTextView consentText) {
        super(component, root, localFieldCount);
        this.consentCheckbox = consentCheckbox;
        this.consentText = consentText;
    }
}
