/*
 * Abstract data binding that keeps the icon, container, card and title views handed over by a
 * generated subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SanitisedStayListingTagBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final OyoTextView titleView;

    /**
     * The parameter order icon, container, cardView, titleView differs from the field order, so
     * callers must follow the parameters.
     */
    public SanitisedStayListingTagBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, ConstraintLayout container, CardView cardView, OyoTextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.cardView = cardView;
        this.titleView = titleView;
    }
}
