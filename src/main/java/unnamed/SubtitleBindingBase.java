package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem;

/**
 * Binding base of layout_subtitle_element: a title and subtitle row with an icon or logo at its
 * start, bound to a subtitle item and its text properties.
 */
public abstract class SubtitleBindingBase extends ViewDataBinding {
    public final IconTextView iconView;
    public final UrlImageView imageView;
    public final OyoLinearLayout containerSubtitleItem;
    public final OyoTextView subtitle;
    public final OyoTextView title;
    public final OyoLinearLayout titleSubtitleContainer;
    public SubtitleItem mItem;
    public Properties mProperties;

    public SubtitleBindingBase(Object component, View root, int localFieldCount, IconTextView iconView,
            UrlImageView imageView, OyoLinearLayout containerSubtitleItem, OyoTextView subtitle, OyoTextView title,
            OyoLinearLayout titleSubtitleContainer) {
        super(component, root, localFieldCount);
        this.iconView = iconView;
        this.imageView = imageView;
        this.containerSubtitleItem = containerSubtitleItem;
        this.subtitle = subtitle;
        this.title = title;
        this.titleSubtitleContainer = titleSubtitleContainer;
    }

    public abstract void setItem(SubtitleItem item);

    public abstract void setProperties(Properties properties);

    public static SubtitleBindingBase inflate(LayoutInflater inflater) {
        return (SubtitleBindingBase) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_subtitle_element, null, false, DataBindingUtil.getDefaultComponent());
    }
}
