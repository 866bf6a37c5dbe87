/*
 * Abstract binding base for the wizard benefits layout, exposing its root layout, benefits list
 * and two text views as final fields. The static inflate methods inflate
 * view_wizard_benefits_widget with no parent and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ViewWizardBenefitsBinding extends ViewDataBinding {

    public ViewWizardBenefitsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout
            , RecyclerView benefitsList, OyoTextView titleText, OyoTextView subtitleText
    ) {
        // The fields are set after super, from views that subclasses have already mapped out of
        // the layout.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;

        this.benefitsList = benefitsList;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

    }

    public final ConstraintLayout rootLayout;
    public final RecyclerView benefitsList;
    public final OyoTextView titleText;
    public final OyoTextView subtitleText;

    @Deprecated
    public static ViewWizardBenefitsBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Passes a null parent and attach false, so the caller must add the returned root to a
        // view hierarchy.
        return (ViewWizardBenefitsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_wizard_benefits_widget, null, false, component);
    }

    public static ViewWizardBenefitsBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil, which is null unless one was
        // set.
        return ViewWizardBenefitsBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
