package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.DetailItem;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of a promotion detail row: its logo (an icon or an image), title and subtitle,
 * bound from a DetailItem.
 */
public abstract class BaseDetailItemBinding extends ViewDataBinding {
    public final FrameLayout logo;
    public final SimpleIconView logoIcon;
    public final UrlImageView logoImage;
    public final OyoConstraintLayout containerView;
    public final OyoTextView subtitleView;
    public final OyoTextView titleView;
    public DetailItem item;

    public BaseDetailItemBinding(Object component, View root, int localFieldCount, FrameLayout logo,
            SimpleIconView logoIcon, UrlImageView logoImage, OyoConstraintLayout containerView, OyoTextView subtitleView,
            OyoTextView titleView) {
        super(component, root, localFieldCount);
        this.logo = logo;
        this.logoIcon = logoIcon;
        this.logoImage = logoImage;
        this.containerView = containerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(DetailItem item);

    public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DetailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promotion_detail_item, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
