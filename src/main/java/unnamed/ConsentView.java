package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data-binding holder for a checkbox and its text. Both views are fixed at construction.
 */
public abstract class ConsentView extends ViewDataBinding {
    public final OyoCheckBox checkBox;
    public final OyoTextView textView;

    public ConsentView(Object obj, View view, int i, OyoCheckBox oyoCheckBox, OyoTextView oyoTextView) {
        super(obj, view, i);
        this.checkBox = oyoCheckBox;
        this.textView = oyoTextView;
    }
}
