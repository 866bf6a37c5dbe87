/*
 * Abstract data-binding base for a toggle row holding an icon, a switch and a text label. inflate
 * hands DataBindingUtil's default component to inflateWithBindingComponent, which inflates
 * R.layout.search_result_toggle_widget_view through ViewDataBinding.inflateInternal and casts the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class SearchResultToggleWidgetBinding extends ViewDataBinding {
    public final SimpleIconView icon;
    public final OyoSwitch toggle;
    public final OyoTextView label;

    public SearchResultToggleWidgetBinding(Object dataBindingComponent, View view, int i,SimpleIconView si, OyoSwitch sw, OyoTextView tv) {
        super(dataBindingComponent, view, i);
        this.icon = si;
        this.toggle = sw;
        this.label = tv;
    }

    public static SearchResultToggleWidgetBinding inflate(LayoutInflater inflater, ViewGroup vg, boolean attachToRoot) {
        return inflateWithBindingComponent(inflater, vg, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultToggleWidgetBinding inflateWithBindingComponent(LayoutInflater inflater, ViewGroup vg, boolean attachToRoot, Object component) {
        // The cast holds only if the binding generated for that layout is a subclass of this type;
        // otherwise a ClassCastException is thrown.
        return (SearchResultToggleWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_result_toggle_widget_view, vg, attachToRoot, component);
    }
}
