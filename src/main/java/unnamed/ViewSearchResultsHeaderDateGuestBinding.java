/*
 * Abstract data-binding class for the view_search_results_header_date_guest layout, holding final
 * references to its views. Those are a container with a leading icon, divider and title; a
 * secondary section with icon, text and divider; subtitle and value text; and a footer with
 * divider and icon. Both inflate methods create the concrete binding through
 * ViewDataBinding.inflateInternal, and the three-argument form supplies the default binding
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ViewSearchResultsHeaderDateGuestBinding extends ViewDataBinding {
    public final OyoConstraintLayout containerLayout;
    public final View divider;
    public final View footerDivider;
    public final IconTextView footerIcon;
    public final OyoConstraintLayout footerLayout;
    public final IconTextView leadingIcon;
    public final IconTextView secondaryIcon;
    public final View secondaryDivider;
    public final OyoConstraintLayout secondaryLayout;
    public final OyoTextView secondaryText;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;
    public final OyoTextView valueText;

    /**
     * The views arrive already looked up and are only stored here, so the argument order must
     * match the subclass call. localFieldCount goes to the base class, which uses it to size its
     * observed fields.
     */
    public ViewSearchResultsHeaderDateGuestBinding(Object bindingComponent, View root, int localFieldCount, OyoConstraintLayout containerLayout, IconTextView leadingIcon, View divider, OyoTextView titleText, OyoConstraintLayout secondaryLayout, IconTextView secondaryIcon, OyoTextView secondaryText, View secondaryDivider, OyoTextView subtitleText, OyoTextView valueText, OyoConstraintLayout footerLayout, View footerDivider, IconTextView footerIcon) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.leadingIcon = leadingIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.secondaryLayout = secondaryLayout;
        this.secondaryIcon = secondaryIcon;
        this.secondaryText = secondaryText;
        this.secondaryDivider = secondaryDivider;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.footerDivider = footerDivider;
        this.footerIcon = footerIcon;
    }

    @Deprecated
    public static ViewSearchResultsHeaderDateGuestBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast holds only if this layout inflates to a binding of this type. When
        // attachToParent is true, the view is added to viewGroup.
        return (ViewSearchResultsHeaderDateGuestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search_results_header_date_guest, viewGroup, attachToParent, component);
    }

    public static ViewSearchResultsHeaderDateGuestBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes the component from DataBindingUtil.getDefaultComponent, which may be null if none
        // has been set.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
