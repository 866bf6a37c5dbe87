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

/**
 * Abstract binding for the date and guest header layout. Fields are final and set once from the
 * views passed to the constructor.
 */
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
     * The parameter order differs from the field declaration order. The field assignments below
     * define the mapping, so any subclass must pass views in exactly this order.
     */
    public ViewSearchResultsHeaderDateGuestBinding(Object obj, View view, int i, OyoConstraintLayout oyoConstraintLayout, IconTextView iconTextView, View view2, OyoTextView oyoTextView, OyoConstraintLayout oyoConstraintLayout2, IconTextView iconTextView2, OyoTextView oyoTextView2, View view3, OyoTextView oyoTextView3, OyoTextView oyoTextView4, OyoConstraintLayout oyoConstraintLayout3, View view4, IconTextView iconTextView3) {
        super(obj, view, i);
        this.containerLayout = oyoConstraintLayout;
        this.leadingIcon = iconTextView;
        this.divider = view2;
        this.titleText = oyoTextView;
        this.secondaryLayout = oyoConstraintLayout2;
        this.secondaryIcon = iconTextView2;
        this.secondaryText = oyoTextView2;
        this.secondaryDivider = view3;
        this.subtitleText = oyoTextView3;
        this.valueText = oyoTextView4;
        this.footerLayout = oyoConstraintLayout3;
        this.footerDivider = view4;
        this.footerIcon = iconTextView3;
    }

    @Deprecated
    public static ViewSearchResultsHeaderDateGuestBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ViewSearchResultsHeaderDateGuestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search_results_header_date_guest, viewGroup, z, obj);
    }

    public static ViewSearchResultsHeaderDateGuestBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component.
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
