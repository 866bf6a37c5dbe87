/*
 * Holds direct references to the child views of an expandable options layout, so callers can reach
 * each view without looking it up. The constructor passes the binding component, the root view and
 * the local field count to ViewDataBinding, then stores each of the 18 views in a final field. The
 * class is abstract and has no inflate method, so a concrete subclass must supply the views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class ExpandableOptionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout, topLayout;
    @NonNull
    public final OyoTextView titleText, subtitleText, captionText, hintText, labelText,
            footerText, valueText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final ExpandView expandView;
    @NonNull
    public final SimpleIconView firstIcon, secondIcon, thirdIcon, fourthIcon, actionIcon;
    @NonNull
    public final IconTextView iconText;
    @NonNull
    public final OyoSwitch toggleSwitch;

    /**
     * Views are matched to fields by parameter name, but the parameter order is not the field
     * declaration order. A caller must pass arguments in this constructor's order, for example the
     * four icons before topLayout and toggleSwitch last.
     */
    public ExpandableOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       OyoTextView titleText, OyoTextView subtitleText,
                                       SimpleIconView firstIcon, SimpleIconView secondIcon,
                                       SimpleIconView thirdIcon, SimpleIconView fourthIcon,
                                       LinearLayout topLayout, ExpandView expandView,
                                       OyoTextView valueText, IconTextView iconText,
                                       LinearLayout bottomLayout, OyoTextView captionText,
                                       OyoTextView hintText, SimpleIconView actionIcon,
                                       OyoTextView labelText, OyoTextView footerText, Space spacer,
                                       OyoSwitch toggleSwitch) {
        // Java requires the super call before any field is assigned. ViewDataBinding keeps the
        // component, the root and the field count; the subclass then stores its views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.topLayout = topLayout;
        this.expandView = expandView;
        this.valueText = valueText;
        this.iconText = iconText;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
        this.hintText = hintText;
        this.actionIcon = actionIcon;
        this.labelText = labelText;
        this.footerText = footerText;
        this.spacer = spacer;
        this.toggleSwitch = toggleSwitch;
    }
}
