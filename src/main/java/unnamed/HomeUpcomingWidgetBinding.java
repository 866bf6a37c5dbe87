/*
 * Holds typed references to the four views of the home upcoming widget layout and inflates that
 * layout. The one-argument inflate uses the default binding component and delegates to the
 * two-argument form.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class HomeUpcomingWidgetBinding extends ViewDataBinding {

    public final ImageView subtitle;

    public final OyoTextView subtitleTitle;

    public final UrlImageView title;

    public final OyoTextView titleTitle;

    /**
     * Argument order differs from the field names: the UrlImageView becomes title and the plain
     * ImageView becomes subtitle, each followed by its text view.
     */
    public HomeUpcomingWidgetBinding(Object bindingComponent, View view, int localFieldCount, UrlImageView urlImageView, ImageView imageView, OyoTextView oyoTextView, OyoTextView oyoTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.title = urlImageView;
        this.subtitle = imageView;
        this.titleTitle = oyoTextView;
        this.subtitleTitle = oyoTextView2;
    }

    public static HomeUpcomingWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeUpcomingWidgetBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // There is no parent and attachToParent is false, so the caller must add the returned root
        // view to a container itself.
        return (HomeUpcomingWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_home_upcoming_widget, null, false, bindingComponent);
    }
}
