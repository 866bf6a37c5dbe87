/*
 * Base binding for a form layout with an edit field and two text views. The constructor passes the
 * component, root view and local field count to ViewDataBinding and keeps the three views as final
 * fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class FormLayoutBinding extends ViewDataBinding
{
    public final OyoEditText inputField;
    public final OyoTextView primaryText;
    public final OyoTextView secondaryText;
    
    public FormLayoutBinding(final Object o, final View view, final int n, final OyoEditText inputField, final OyoTextView primaryText, final OyoTextView secondaryText) {
        super(o, view, n);
        this.inputField = inputField;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
