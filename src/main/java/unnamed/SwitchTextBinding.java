/*
 * Data binding base that exposes an OyoSwitch and an OyoTextView as final fields, stored after the
 * ViewDataBinding base is initialised.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SwitchTextBinding extends ViewDataBinding {

    public final OyoSwitch switchView;
    public final OyoTextView textView;

    public SwitchTextBinding(Object _bindingComponent, View _root, int _localFieldCount, OyoSwitch switchView, OyoTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
        this.textView = textView;
    }
}
