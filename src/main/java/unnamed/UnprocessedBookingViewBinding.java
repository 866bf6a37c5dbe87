/*
 * Abstract data binding for the unprocessed-booking layout. It holds the icon views, the title and
 * subtitle texts, a nested binding for the content section, an inner container and the root
 * layout, and the concrete binding comes from a subclass. Callers create it through inflate,
 * choosing the parent and whether to attach to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class UnprocessedBookingViewBinding extends ViewDataBinding {
    public final IconImageTextView iconTextView;
    public final ImageView iconImage;
    /**
     * Binding of a nested content layout, exposed so callers can reach its views as well.
     */
    public final UnprocessedBookingContentBinding bindingContent;
    public final LinearLayout contentLayout;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;
    public final OyoLinearLayout rootLayout;

    /**
     * The argument order differs from the field order, so callers must pass views in this
     * signature's order, title before subtitle and the content binding before the image.
     */
    public UnprocessedBookingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, IconImageTextView iconTextView, OyoTextView titleText, OyoTextView subtitleText, UnprocessedBookingContentBinding bindingContent, ImageView iconImage, LinearLayout contentLayout, OyoLinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconTextView = iconTextView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bindingContent = bindingContent;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Uses the app's default binding component.
     */
    public static UnprocessedBookingViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnprocessedBookingViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (UnprocessedBookingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.unprocessed_booking_view, root, attachToRoot, component);
    }
}
