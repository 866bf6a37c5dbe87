/*
 * Data-binding base for the marquee note layout that holds its icon and text views. Its static
 * factories inflate R.layout.marquee_widget_note_view either with the default binding component or
 * with a given one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class MarqueeWidgetNoteBinding extends ViewDataBinding {


    public final SimpleIconView iconView;

    public final OyoTextView noteText;

    public MarqueeWidgetNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       SimpleIconView iconView, OyoTextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.noteText = noteText;
    }

    public static MarqueeWidgetNoteBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarqueeWidgetNoteBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself. The cast assumes the layout's generated binding extends this class.
        return (MarqueeWidgetNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.marquee_widget_note_view, null, false, component);
    }
}
