/*
 * Data-binding holder for the view_hce_title_subtitle_image layout, with a title, a subtitle, an
 * image and a container view. It offers four static inflate overloads. The two without a component
 * argument delegate to the deprecated ones, passing DataBindingUtil.getDefaultComponent(), and the
 * deprecated ones call ViewDataBinding.inflateInternal with the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class HceTitleSubtitleImageBinding extends ViewDataBinding {
    public final View container;
    public final UrlImageView uivHceImageWidgetImage;
    public final OyoTextView tvHceImageWidgetSubtitle;
    public final OyoTextView tvHceImageWidgetTitle;

    /**
     * Argument order is title, subtitle, image, container, which differs from the order the fields
     * are declared in.
     */
    public HceTitleSubtitleImageBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView tvHceImageWidgetTitle, OyoTextView tvHceImageWidgetSubtitle, UrlImageView uivHceImageWidgetImage, View container) {
        super(bindingComponent, root, localFieldCount);
        this.tvHceImageWidgetTitle = tvHceImageWidgetTitle;
        this.tvHceImageWidgetSubtitle = tvHceImageWidgetSubtitle;
        this.uivHceImageWidgetImage = uivHceImageWidgetImage;
        this.container = container;
    }

    /**
     * Inflates without a parent, passing the component returned by DataBindingUtil.getDefaultComponent().
     */
    public static HceTitleSubtitleImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HceTitleSubtitleImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // attachToParent decides whether the inflated root is added to viewGroup; the binding is
        // returned in either case.
        return (HceTitleSubtitleImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_hce_title_subtitle_image, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static HceTitleSubtitleImageBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attach set to false means the root gets no parent layout params.
        return (HceTitleSubtitleImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_hce_title_subtitle_image, null, false, bindingComponent);
    }

    /**
     * This is the non-deprecated route for inflating into a parent; it supplies the default
     * component.
     */
    public static HceTitleSubtitleImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
