/*
 * Data-binding holder that exposes three views of an item layout, an IconTextView, a UrlImageView
 * and an OyoLinearLayout, as final fields. It passes the binding component, root view and local
 * field count straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ItemLayoutBinding2 extends ViewDataBinding {

    public final IconTextView iconText;
    public final UrlImageView image;
    public final OyoLinearLayout container;

    public ItemLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, IconTextView iconText, UrlImageView image, OyoLinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText;
        this.image = image;
        this.container = container;
    }
}
