/*
 * Data-binding base that keeps direct references to a card's image view, its linear container and
 * two icon text views, each handed in by the generated subclass constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class CardContentBinding extends ViewDataBinding {

    public final UrlImageView imageView;
    public final OyoLinearLayout container;
    public final IconTextView firstIcon;
    public final IconTextView secondIcon;

    /**
     * The first three arguments go unchanged to the ViewDataBinding constructor; the four views
     * are stored as final fields without any checks.
     */
    public CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount, UrlImageView imageView, OyoLinearLayout container, IconTextView firstIcon, IconTextView secondIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

}
