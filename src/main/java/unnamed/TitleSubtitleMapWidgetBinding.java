/*
 * An abstract data binding class for the title-subtitle map widget layout that exposes its title
 * text view. The static inflate helpers inflate layout_title_subtitle_map_widget_view through
 * ViewDataBinding.inflateInternal and return the binding made for it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class TitleSubtitleMapWidgetBinding extends ViewDataBinding {
    public final OyoTextView title;

    public TitleSubtitleMapWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OyoTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }


    /**
     * Uses the default binding component from DataBindingUtil.getDefaultComponent().
     */
    public static TitleSubtitleMapWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleSubtitleMapWidgetBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TitleSubtitleMapWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_subtitle_map_widget_view, root, attachToRoot, bindingComponent);
    }


}
