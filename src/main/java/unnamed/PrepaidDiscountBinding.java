/*
 * Declares the view references of the prepaid discount layout and inflates that layout into this
 * binding type. The deprecated overload takes an explicit binding component, and the other
 * overload supplies the default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class PrepaidDiscountBinding extends ViewDataBinding {

    public final OyoTextView amountText;
    public final DottedLine dottedLine;
    public final UrlImageView iconImage;
    public final OyoTextView labelText;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    /**
     * The parameters come in a different order from the fields, with titleText second after
     * amountText, so callers must follow the parameter list, not the field list.
     */
    public PrepaidDiscountBinding(Object bindingComponent, View root, int localFieldCount,
                                  OyoTextView amountText, OyoTextView titleText,
                                  DottedLine dottedLine, UrlImageView iconImage,
                                  OyoTextView labelText, OyoTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.titleText = titleText;
        this.dottedLine = dottedLine;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    public static PrepaidDiscountBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, Object bindingComponent) {
        // The cast assumes that R.layout.view_prepaid_discount binds to this type; attachToRoot
        // behaves as in LayoutInflater.inflate.
        return (PrepaidDiscountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_prepaid_discount, root,
                attachToRoot, bindingComponent);
    }


    public static PrepaidDiscountBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil.getDefaultComponent(), so both
        // paths share one inflation route.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
