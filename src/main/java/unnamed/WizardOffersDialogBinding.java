/*
 * Abstract data-binding type for the wizard_offers_dialog layout. It exposes the icon, container,
 * title, subtitle, coupons and footer views as fields, along with the bound widget data. inflate
 * uses the default binding component, and the concrete subclass supplies bindWidgetData.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetData;

public abstract class WizardOffersDialogBinding extends ViewDataBinding {
    public final SimpleIconView iconView;
    public final OyoLinearLayout container;
    public final OyoTextView titleView;
    public final LinearLayout couponsLayout;
    public final LinearLayout footerLayout;
    public final OyoTextView subtitleView;
    /**
     * Nothing in this class assigns this field.
     */
    public UpgradeWizardWidgetData mWidgetData;

    public WizardOffersDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleIconView iconView, OyoLinearLayout container, OyoTextView titleView, LinearLayout couponsLayout, LinearLayout footerLayout, OyoTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.couponsLayout = couponsLayout;
        this.footerLayout = footerLayout;
        this.subtitleView = subtitleView;
    }

    /**
     * Abstract here, so the subclass generated for the layout provides the implementation.
     */
    public abstract void bindWidgetData(UpgradeWizardWidgetData widgetData);

    public static WizardOffersDialogBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WizardOffersDialogBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself, and the root gets no layout parameters from a parent.
        return (WizardOffersDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wizard_offers_dialog, null, false, component);
    }
}
