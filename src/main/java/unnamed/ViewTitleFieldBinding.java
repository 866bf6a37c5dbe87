package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

/** Binding of an onboarding form field: its title, the text input and the error line under it. */
public abstract class ViewTitleFieldBinding extends ViewDataBinding {
    public final OyoEditText editText;
    public final OyoTextView errorTv;
    public final OyoTextView title;

    protected ViewTitleFieldBinding(Object bindingComponent, View root, int localFieldCount,
                                    OyoEditText editText, OyoTextView errorTv, OyoTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.errorTv = errorTv;
        this.title = title;
    }
}
