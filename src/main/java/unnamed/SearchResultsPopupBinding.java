/*
 * Data-binding holder for a popup view that exposes an icon image view and a title text view. The
 * static inflate methods inflate R.layout.search_results_popup_view through
 * ViewDataBinding.inflateInternal and cast the result to this type. attachToParent decides whether
 * the inflated root is added to viewGroup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SearchResultsPopupBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final OyoTextView title;

    /**
     * The views are stored exactly as given, and localFieldCount is passed through to
     * ViewDataBinding.
     */
    public SearchResultsPopupBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView, OyoTextView oyoTextView) {
        super(bindingComponent, view, localFieldCount);
        this.icon = appCompatImageView;
        this.title = oyoTextView;
    }

    /**
     * Inflates using the shared binding component from DataBindingUtil.
     */
    public static SearchResultsPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultsPopupBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (SearchResultsPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_results_popup_view, viewGroup, attachToParent, bindingComponent);
    }
}
