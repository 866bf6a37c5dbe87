package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding base holding the title, subtitle and icon views of a text row.
 */
public abstract class TextIconBinding extends ViewDataBinding {

    public final SimpleIconView icon;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    public TextIconBinding(Object obj, View view, int i, OyoTextView oyoTextView, SimpleIconView simpleIconView, OyoTextView oyoTextView2) {
        super(obj, view, i);
        this.titleText = oyoTextView;
        this.icon = simpleIconView;
        this.subtitleText = oyoTextView2;
    }
}
