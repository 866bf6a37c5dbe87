package unnamed;

import android.view.View;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of the consent row: its check box and text, the ConsentView that the rows including it
 * (saved cards, the CVV sheet) bind.
 */
public abstract class ConsentCheckBoxLayoutBinding extends ConsentView {

    public ConsentCheckBoxLayoutBinding(Object component, View root, int localFieldCount,
            OyoCheckBox consentCheckbox, OyoTextView consentText) {
        super(component, root, localFieldCount, consentCheckbox, consentText);
    }
}
