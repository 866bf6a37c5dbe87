/*
 * Gives typed access to the seven views of the wizard purchase widget layout: a barrier, a
 * constraint layout, an image, a container and three texts. Both inflate overloads load
 * view_wizard_purchase_widget with no parent. The constructor stores each view in its matching
 * final field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ViewWizardPurchaseWidgetBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final OyoLinearLayout container;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final OyoTextView titleText, subtitleText, descriptionText;
    @NonNull
    public final UrlImageView urlImage;

    public ViewWizardPurchaseWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Barrier barrier, ConstraintLayout layout, UrlImageView urlImage, OyoLinearLayout container,
                                              OyoTextView titleText, OyoTextView subtitleText, OyoTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.layout = layout;
        this.urlImage = urlImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Takes only an inflater and fills in DataBindingUtil's default component; no parent can be
     * passed.
     */
    @NonNull
    public static ViewWizardPurchaseWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWizardPurchaseWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflating with a null root and attachToRoot false returns a detached view. The layout
        // parameters of the XML root are not resolved until the caller adds the view to a parent.
        return inflateInternal(inflater, R.layout.view_wizard_purchase_widget, null, false, component);
    }

}
