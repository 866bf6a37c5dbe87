package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.hotel_v2.model.PromotionItem;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of a hotel promotion item: image or logo card with a title and subtitle, bound to its PromotionItem.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final UrlImageView imageView;
    public final UrlImageView logoView;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public PromotionItem promotionItem;

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, UrlImageView imageView, UrlImageView logoView, ConstraintLayout contentLayout, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.logoView = logoView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setItem(PromotionItem promotionItem);
}
