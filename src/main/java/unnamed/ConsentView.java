/*
 * Data binding base for a layout holding a consent checkbox and its text; the constructor passes
 * the binding arguments to ViewDataBinding and keeps both views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ConsentView extends ViewDataBinding {
    public final OyoCheckBox checkBox;
    public final OyoTextView textView;

    public ConsentView(Object bindingComponent, View view, int localFieldCount, OyoCheckBox oyoCheckBox, OyoTextView oyoTextView) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = oyoCheckBox;
        this.textView = oyoTextView;
    }
}
