package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.shared.configs.Tag;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;
import com.lormevan.consumer.widgets.wizardPlans.TabHeader;

/**
 * Binding base of the wizard plan tab header: logo, subtitle, tag and the cover shown on a disabled tab.
 */
public abstract class BaseTabHeaderBinding extends ViewDataBinding {
    public final View disabilityCover;
    public final View gradientStart;
    public final SimpleIconView logo;
    public final OyoTextView subtitle;
    public final ConstraintLayout container;
    public final LinearLayout tabHeader;
    public final OyoTextView tagText;
    public TabHeader mHeader;

    public BaseTabHeaderBinding(Object bindingComponent, View root, int localFieldCount, View disabilityCover, View gradientStart, SimpleIconView logo, OyoTextView subtitle, ConstraintLayout container, LinearLayout tabHeader, OyoTextView tagText) {
        super(bindingComponent, root, localFieldCount);
        this.disabilityCover = disabilityCover;
        this.gradientStart = gradientStart;
        this.logo = logo;
        this.subtitle = subtitle;
        this.container = container;
        this.tabHeader = tabHeader;
        this.tagText = tagText;
    }

    public abstract void setHeader(TabHeader header);

    /**
     * Inflates the wizard_tab_view layout through the default binding component.
     */
    public static BaseTabHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        return (BaseTabHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wizard_tab_view, parent, attached,
                DataBindingUtil.getDefaultComponent());
    }
}
