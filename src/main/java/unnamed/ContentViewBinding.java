/*
 * Data-binding class that holds the views of one layout: an icon image, a root container, and
 * title and subtitle text views. The constructor passes the binding component, root view and local
 * field count to ViewDataBinding and stores the four views in final fields, so they stay fixed for
 * the life of the binding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ContentViewBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final OyoConstraintLayout rootLayout;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    public ContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, OyoTextView titleText2, AppCompatImageView iconImage2, OyoConstraintLayout rootLayout2, OyoTextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.iconImage = iconImage2;
        this.rootLayout = rootLayout2;
        this.subtitleText = subtitleText2;
    }
}
