package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Base of the email field's binding: the input, its title, its error and the verify states.
 */
public abstract class BaseEmailFieldBinding extends ViewDataBinding {
    public final OyoEditText editText;
    public final OyoTextView errorTv;
    public final OyoTextView title;
    public final OyoTextView verifiedTv;
    public final OyoTextView verifyTv;

    protected BaseEmailFieldBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, OyoEditText editText,
                                    OyoTextView errorTv, OyoTextView title, OyoTextView verifiedTv, OyoTextView verifyTv) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.errorTv = errorTv;
        this.title = title;
        this.verifiedTv = verifiedTv;
        this.verifyTv = verifyTv;
    }
}
