/*
 * Data-binding holder for a dialog layout. Its constructor passes the binding component, root view
 * and local field count to ViewDataBinding, and keeps each child view in a public final field so
 * callers reach views directly.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.shakeandwin.view.custom.ShakeWinDialogCtaView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ShakeWinDialogBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ShakeWinDialogCtaView ctaView;
    public final SimpleIconView iconView;
    public final Space bottomSpace;
    public final OyoTextView titleText;

    public final OyoTextView subtitleText;
    public final UrlImageView imageView;
    public final Space topSpace;

    /**
     * Arguments come as container, CTA view, icon, two spaces, two text views and image, which
     * differs from the field declaration order.
     */
    public ShakeWinDialogBinding(Object bindingComponent, View view,
                                 int localFieldCount, LinearLayout linearLayout,
                                 ShakeWinDialogCtaView shakeWinDialogCtaView,
                                 SimpleIconView simpleIconView, Space space, Space space2,
                                 OyoTextView OyoTextView, OyoTextView OyoTextView2,
                                 UrlImageView urlImageView) {
        super(bindingComponent, view, localFieldCount);
        this.container = linearLayout;
        this.ctaView = shakeWinDialogCtaView;
        this.iconView = simpleIconView;
        // The first Space becomes topSpace and the second bottomSpace; swapping the arguments
        // swaps the gaps.
        this.topSpace = space;
        this.bottomSpace = space2;
        this.titleText = OyoTextView;
        this.subtitleText = OyoTextView2;
        this.imageView = urlImageView;
    }


}
