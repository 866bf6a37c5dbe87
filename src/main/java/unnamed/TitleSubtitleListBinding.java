package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import android.widget.LinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of title_subtitle_list_widget: the widget's title, the container its subtitle rows go into and the container of its CTAs.
 */
public abstract class TitleSubtitleListBinding extends ViewDataBinding {
    public final LinearLayout ctaContainer;
    public final LinearLayout subtitleContainer;
    public final OyoTextView titleView;

    public TitleSubtitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout ctaContainer
            , LinearLayout subtitleContainer
            , OyoTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaContainer = ctaContainer;
        this.subtitleContainer = subtitleContainer;
        this.titleView = titleView;
    }

    public static TitleSubtitleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.title_subtitle_list_widget, root, attachToRoot);
    }

    public static TitleSubtitleListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.title_subtitle_list_widget, null, false);
    }
}
