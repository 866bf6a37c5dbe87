/*
 * Data-binding holder for a widget layout with a title, a subtitle, an image and an icon view. It
 * keeps direct references to those four views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class WidgetBinding2 extends ViewDataBinding{

    public final OyoTextView titleText;
    public final UrlImageView iconImage;
    public final SmartIconView smartIcon;
    public final OyoTextView subtitleText;

    /**
     * parent, view and localFieldCount go to ViewDataBinding; the four views are stored exactly as
     * given.
     */
    public WidgetBinding2(Object parent, View view, int localFieldCount, OyoTextView titleText, UrlImageView iconImage, SmartIconView smartIcon, OyoTextView subtitleText) {
        super(parent, view, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.smartIcon = smartIcon;
        this.subtitleText = subtitleText;
    }
}
