/*
 * Abstract binding base that holds six view references, an icon, an arrow, their containers, a
 * close icon and a title, which a concrete subclass pulls from its mapped views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class IconRowBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final ConstraintLayout iconContainer;
    public final ImageView arrowImage;
    public final ConstraintLayout arrowContainer;
    public final SimpleIconView closeIcon;
    public final OyoTextView titleText;

    /**
     * Stores the views exactly as passed and forwards localFieldCount to ViewDataBinding. Argument
     * order must match the field a subclass means to fill, since all six are plain view
     * parameters.
     */
    public IconRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, ConstraintLayout iconContainer, ImageView arrowImage, ConstraintLayout arrowContainer, SimpleIconView closeIcon, OyoTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.iconContainer = iconContainer;
        this.arrowImage = arrowImage;
        this.arrowContainer = arrowContainer;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
    }
}
