/*
 * Data binding base for a link-account bottom sheet, keeping final references to its sheet view,
 * close icon, actions layout, and title and subtitle texts.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.social_login.views.LinkAccountBottomSheetView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class LinkAccountBottomSheetBinding extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final LinkAccountBottomSheetView bottomSheet;
    public final SimpleIconView closeIcon;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    /**
     * The views arrive in a different order from the field declarations: sheet, close icon,
     * actions layout, title, then subtitle, so callers must follow this parameter order.
     */
    public LinkAccountBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinkAccountBottomSheetView bottomSheet, SimpleIconView closeIcon, LinearLayout actionsLayout, OyoTextView titleText, OyoTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.closeIcon = closeIcon;
        this.actionsLayout = actionsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
