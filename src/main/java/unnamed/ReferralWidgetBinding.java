/*
 * Abstract data-binding base for the referral widget layout. It keeps the layout's views as final
 * fields and declares setters for three bound variables, one ReferralCodeDetails and two
 * TextItemConfig objects, whose values sit in the m-prefixed fields. Both static inflate methods
 * inflate the layout through ViewDataBinding.inflateInternal and cast the result to this type, so
 * the concrete binding made for that layout has to extend this class. The three abstract setters
 * are left to that subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;
import com.lormevan.consumer.widgets.wizardreferralwidget.ReferralCodeDetails;

public abstract class ReferralWidgetBinding extends ViewDataBinding {

    public final IconTextView copyIcon;
    public final SimpleIconView infoIcon;
    public final IconTextView shareIcon;
    public final LinearLayout copyContainer;
    public final OyoTextView titleText;
    public final LinearLayout shareContainer;
    public final OyoTextView subtitleText;
    public final LinearLayout infoContainer;
    public final LinearLayout buttonContainer;
    /**
     * Values of the bound variables; this class never assigns them, so they stay null until a
     * subclass does.
     */
    public ReferralCodeDetails mWidgetConfig;
    public TextItemConfig mTitleConfig;
    public TextItemConfig mSubtitleConfig;

    /**
     * View arguments arrive in a fixed order that callers must follow; _localFieldCount is passed
     * to the superclass as the number of observed local fields.
     */
    public ReferralWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, IconTextView copyIcon, SimpleIconView infoIcon, IconTextView shareIcon, LinearLayout copyContainer, OyoTextView titleText, LinearLayout shareContainer, OyoTextView subtitleText, LinearLayout infoContainer, LinearLayout buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyIcon = copyIcon;
        this.infoIcon = infoIcon;
        this.shareIcon = shareIcon;
        this.copyContainer = copyContainer;
        this.titleText = titleText;
        this.shareContainer = shareContainer;
        this.subtitleText = subtitleText;
        this.infoContainer = infoContainer;
        this.buttonContainer = buttonContainer;
    }

    public static ReferralWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object and handed to inflateInternal unchanged.
     */
    @Deprecated
    public static ReferralWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout's binding is not a
        // ReferralWidgetBinding.
        return (ReferralWidgetBinding) inflateInternal(inflater, R.layout.wizard_referral_widget_view, root, attachToRoot, component);
    }

    public abstract void setReferralCodeDetails(ReferralCodeDetails widgetConfig);
    /**
     * The subtitle setter is named bindSubtitleConfig, unlike the two set methods, and
     * implementers must use these exact names.
     */
    public abstract void bindSubtitleConfig(TextItemConfig subtitleConfig);
    public abstract void setTitleConfig(TextItemConfig titleConfig);

}
