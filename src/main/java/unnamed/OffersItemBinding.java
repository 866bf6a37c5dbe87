/*
 * Abstract data-binding base for the offers_item layout. It holds the layout's views (title,
 * subtitle and price text, an image, two dividers and four containers) and two bound variables,
 * offerItem and properties, whose setters subclasses implement. The static inflate methods inflate
 * the layout without attaching it to a parent; the one-argument form uses the default binding
 * component. The result is cast to this type, so the layout's binding must extend it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.widgets.offerlist.OfferItem;
import com.lormevan.consumer.widgets.shared.configs.Properties;

public abstract class OffersItemBinding extends ViewDataBinding {
    public final LinearLayout actionContainer;
    public final LinearLayout footerContainer;
    public final LinearLayout leftContainer;
    public final UrlImageView imageView;
    public OfferItem offerItem;
    public Properties properties;
    public final OyoTextView priceView;
    public final LinearLayout rightContainer;
    public final View bottomDivider;
    public final OyoTextView subtitleView;
    public final OyoTextView titleView;
    public final View topDivider;

    public OffersItemBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView oyoTextView, LinearLayout linearLayout, LinearLayout linearLayout2,
                                UrlImageView urlImageView, View topDivider, View bottomDivider, OyoTextView oyoTextView2, LinearLayout linearLayout3,
                                LinearLayout linearLayout4, OyoTextView oyoTextView3) {
        // Views are assigned by position, not by type: the first text view becomes titleView, the
        // second subtitleView and the third priceView, so swapping two arguments of the same type
        // swaps those views without any error.
        super(bindingComponent, root, localFieldCount);
        this.titleView = oyoTextView;
        this.leftContainer = linearLayout;
        this.rightContainer = linearLayout2;
        this.imageView = urlImageView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.subtitleView = oyoTextView2;
        this.footerContainer = linearLayout3;
        this.actionContainer = linearLayout4;
        this.priceView = oyoTextView3;
    }

    @Deprecated
    public static OffersItemBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent and false attach mean the root is not added to any view group; the caller
        // has to place it.
        return (OffersItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.offers_item, null, false, component);
    }

    public static OffersItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setOfferItem(OfferItem offerItem);

    public abstract void setProperties(Properties properties);
}
