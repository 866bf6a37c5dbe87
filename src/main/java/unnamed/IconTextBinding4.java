/*
 * Abstract data-binding base that holds a title text view, a subtitle text view, an icon view and
 * a constraint-layout container. The concrete binding's constructor passes each one in, and they
 * stay fixed for the binding's lifetime.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class IconTextBinding4 extends ViewDataBinding {
    public final OyoTextView titleView;
    
    public final SimpleIconView iconView;
    
    public final OyoTextView subtitleView;
    
    public final OyoConstraintLayout layoutContainer;
    
    public IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                               OyoTextView titleView, SimpleIconView iconView, OyoTextView subtitleView,
                               OyoConstraintLayout layoutContainer) {
        // The parent constructor must run first, and the view fields are assigned once after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.layoutContainer = layoutContainer;
    }
}
