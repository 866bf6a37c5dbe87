/*
 * Abstract data binding base that stores the six filter row views a subclass hands in: check box,
 * title, radio button, constraint layout, icon text and switch.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoRadioButton;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SearchFilterBinding2  extends ViewDataBinding {
    /**
     * localFieldCount goes to ViewDataBinding unchanged. The rootView parameter is stored as
     * constraintLayout, separate from root, which is the binding's own root view.
     */
    public SearchFilterBinding2(Object bindingComponent, View root, int localFieldCount, OyoCheckBox oyoCheckBox, OyoTextView titleText, OyoRadioButton oyoRadioButton, OyoConstraintLayout rootView, IconTextView icon, OyoSwitch aSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = oyoCheckBox;
        this.titleText = titleText;
        this.radioButton = oyoRadioButton;
        this.constraintLayout = rootView;
        this.iconTextView = icon;
        this.switchView = aSwitch;
    }

    public final OyoCheckBox checkBox;
    public final OyoTextView titleText;
    public final OyoRadioButton radioButton;
    public final OyoConstraintLayout constraintLayout;
    public final IconTextView iconTextView;
    public final OyoSwitch switchView;
}
