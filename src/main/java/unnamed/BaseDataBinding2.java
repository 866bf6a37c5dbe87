package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding for the bcp_food_menu layout, with its image, name and price views.
 */
public abstract class BaseDataBinding2 extends ViewDataBinding {
    public final OyoTextView nameText;
    public final UrlImageView photoImage;
    public final OyoTextView priceText;

    public BaseDataBinding2(Object obj, View view, int i, UrlImageView imageView, OyoTextView textView, OyoTextView textView2) {
        super(obj, view, i);
        this.photoImage = imageView;
        this.nameText = textView;
        this.priceText = textView2;
    }

    public static BaseDataBinding2 bindView(View view) {
        // Uses the default binding component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseDataBinding2 bindWithComponent(View view, Object obj) {
        // Binds a view that is already inflated; the view must come from bcp_food_menu.
        return (BaseDataBinding2) ViewDataBinding.bind(obj, view, R.layout.bcp_food_menu);
    }
}
