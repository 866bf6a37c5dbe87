/*
 * Abstract data-binding base that keeps direct references to a layout's title text, icon and
 * subtitle text views. The constructor hands the root and local field count to ViewDataBinding,
 * then stores the three views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class TextIconBinding extends ViewDataBinding {

    public final SimpleIconView icon;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    public TextIconBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView titleText, SimpleIconView icon, OyoTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }
}
