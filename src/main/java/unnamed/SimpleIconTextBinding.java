/*
 * Data-binding class for a layout with a title text view, an icon view and a subtitle text view.
 * The constructor passes the binding component, root view and field count to ViewDataBinding and
 * keeps the three child views for direct access.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class SimpleIconTextBinding extends ViewDataBinding {
    public final OyoTextView titleView;
    public final SimpleIconView iconView;
    public final OyoTextView subtitleView;

    public SimpleIconTextBinding(Object bindingComponent, View view, int localFieldCount, OyoTextView oyoTextView, SimpleIconView simpleIconView, OyoTextView oyoTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = oyoTextView;
        this.iconView = simpleIconView;
        this.subtitleView = oyoTextView2;
    }
}
