package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import android.widget.LinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of title_subtitle_img_widget_view, the home title-subtitle-image card: its heading, and the bordered container with title, subtitle and image.
 */
public abstract class TitleSubtitleImgV2WidgetBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final OyoTextView heading;
    public final UrlImageView image;
    public final OyoTextView subtitle;
    public final OyoTextView title;

    public TitleSubtitleImgV2WidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , OyoTextView heading
            , UrlImageView image
            , OyoTextView subtitle
            , OyoTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.heading = heading;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static TitleSubtitleImgV2WidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.title_subtitle_img_widget_view, root, attachToRoot);
    }

    public static TitleSubtitleImgV2WidgetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.title_subtitle_img_widget_view, null, false);
    }
}
