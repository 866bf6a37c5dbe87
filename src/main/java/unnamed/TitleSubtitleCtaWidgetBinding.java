/*
 * Abstract data-binding base for the title, subtitle and call-to-action widget layout. It keeps
 * final references to the root and content layouts, the status icon, the image, the container
 * frame and the two text views. It also declares setters for the widget data and display
 * properties, which subclasses implement. Both inflate methods load the same layout through
 * ViewDataBinding.inflateInternal and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.titlesubtitlecta.TitleSubtitleWidgetData;

public abstract class TitleSubtitleCtaWidgetBinding extends ViewDataBinding {

    public final FrameLayout containerFrame;
    public final OyoTextView subtitleView;
    public final OyoTextView titleView;
    public TitleSubtitleWidgetData mData;
    public Properties mProperties;
    public final OyoLinearLayout contentLayout;
    public final UrlImageView imageView;
    public final OyoLinearLayout rootLayout;
    public final SimpleIconView statusIcon;

    /**
     * The views arrive by position: the first and second linear layouts become rootLayout and
     * contentLayout, the first text view is the title and the second is the subtitle. Swapping
     * these arguments would silently bind the wrong views.
     */
    public TitleSubtitleCtaWidgetBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        OyoLinearLayout oyoLinearLayout,
        SimpleIconView simpleIconView,
        UrlImageView urlImageView,
        OyoLinearLayout oyoLinearLayout2,
        FrameLayout frameLayout,
        OyoTextView oyoTextView,
        OyoTextView oyoTextView2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = oyoLinearLayout;
        this.statusIcon = simpleIconView;
        this.imageView = urlImageView;
        this.contentLayout = oyoLinearLayout2;
        this.containerFrame = frameLayout;
        this.titleView = oyoTextView;
        this.subtitleView = oyoTextView2;
    }

    /**
     * Inflates with the default binding component; attachToRoot follows the usual LayoutInflater
     * meaning for the parent group.
     */
    public static TitleSubtitleCtaWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleSubtitleCtaWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast relies on this layout producing a binding of this type; if it does not, a
        // ClassCastException is thrown.
        return (TitleSubtitleCtaWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.title_subtitle_cta_widget_view, viewGroup, attachToRoot, component);
    }

    public abstract void setData(TitleSubtitleWidgetData titleSubtitleWidgetData);

    public abstract void setProperties(Properties properties);
}
