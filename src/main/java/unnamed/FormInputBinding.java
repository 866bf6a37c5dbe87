/*
 * Abstract data binding for a form input layout. It only stores views that a concrete subclass
 * hands in: the label, input field, hint, subtitle and action texts, and the two containers. The
 * fields are final and set once in the constructor, so callers reach the layout's widgets through
 * them without looking them up by id.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class FormInputBinding extends ViewDataBinding {
    public final TextView label;
    public final FrameLayout container;
    public final OyoFrameLayout overlayContainer;
    public final OyoTextView subtitleView;
    public final OyoEditText inputField;
    public final OyoTextView actionView;
    public final OyoTextView hintView;

    public FormInputBinding(Object component, View root, int childCount,
                                        TextView label, FrameLayout container,
                                        OyoFrameLayout overlayContainer, OyoTextView subtitleView, OyoEditText inputField,
                                        OyoTextView actionView, OyoTextView hintView) {
        // The int is passed unchanged to ViewDataBinding, which uses it as the number of
        // observable local fields this binding tracks.
        super(component, root, childCount);
        this.label = label;
        this.container = container;
        this.overlayContainer = overlayContainer;
        this.subtitleView = subtitleView;
        this.inputField = inputField;
        this.actionView = actionView;
        this.hintView = hintView;
    }
}
