/*
 * Data-binding class for the bcp_food_menu layout that holds its photo image and its name and
 * price text views as final fields. bindView attaches it to an already inflated view through the
 * default binding component. bindWithComponent does the same with a component the caller gives and
 * casts the result of ViewDataBinding.bind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class BaseDataBinding2 extends ViewDataBinding {
    public final OyoTextView nameText;
    public final UrlImageView photoImage;
    public final OyoTextView priceText;

    /**
     * localFieldCount goes straight to ViewDataBinding. The three views are set once here and
     * never reassigned.
     */
    public BaseDataBinding2(Object bindingComponent, View root, int localFieldCount, UrlImageView photoImage, OyoTextView nameText, OyoTextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.photoImage = photoImage;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    public static BaseDataBinding2 bindView(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseDataBinding2 bindWithComponent(View view, Object bindingComponent) {
        return (BaseDataBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.bcp_food_menu);
    }
}
