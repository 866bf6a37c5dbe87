/*
 * Gives typed access to a payment option row with a title, a subtitle and a radio button, and
 * inflates it from its layout resource. The short inflate passes the default binding component to
 * the long one. The long one inflates the layout through ViewDataBinding and casts the result to
 * this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoRadioButton;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class PaylaterOptionItemBinding extends ViewDataBinding {

    public final OyoConstraintLayout rootLayout;

    public final OyoTextView titleView;

    public final OyoTextView subtitleView;

    public final OyoRadioButton optionRadio;

    public PaylaterOptionItemBinding(Object bindingComponent, View root, int localFieldCount, OyoConstraintLayout rootLayout, OyoTextView titleView, OyoTextView subtitleView, OyoRadioButton optionRadio) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.optionRadio = optionRadio;
    }

    /**
     * When attachToParent is true, the inflated root is added to parent. Otherwise parent only
     * supplies layout parameters.
     */
    public static PaylaterOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaylaterOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (PaylaterOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.paylater_option_item_view, parent, attachToParent, component);
    }
}
