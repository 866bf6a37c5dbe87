/*
 * Abstract data-binding base holding two text views, which the concrete binding's constructor
 * passes in and which are assigned after the parent ViewDataBinding constructor runs.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    public final OyoTextView firstText;
    
    public final OyoTextView secondText;
    
    public TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              OyoTextView firstText, OyoTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
