/*
 * Abstract data-binding base for a dialog layout, holding seventeen final view references. They
 * cover the root, top and bottom frames and spacers, a title, five texts, two URL images, an icon,
 * primary and secondary call-to-action views, and an included IconFrameBinding. It declares no
 * inflate factory, so instances come from a concrete subclass that passes the located views to the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.shakeandwin.view.custom.ShakeWinDialogCtaView;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ShakeWinDialogBinding2 extends ViewDataBinding {
    public final OyoFrameLayout bottomFrame;
    public final Space bottomSpace;
    /**
     * A nested binding of an included layout rather than a plain view, so that layout's own views
     * are reached through it.
     */
    public final IconFrameBinding contentView;
    public final SimpleIconView iconView;
    public final UrlImageView imageOne;
    public final UrlImageView imageTwo;
    public final ShakeWinDialogCtaView primaryCtaView;
    public final LinearLayout rootLayout;
    public final ShakeWinDialogCtaView secondaryCtaView;
    public final OyoTextView textFive;
    public final OyoTextView textFour;
    public final OyoTextView textOne;
    public final OyoTextView textThree;
    public final OyoTextView textTwo;
    public final OyoTextView titleText;
    public final OyoFrameLayout topFrame;
    public final Space topSpace;

    /**
     * Arguments arrive in layout order, not field order. Neighbouring parameters share types, so
     * swapping two frames, spaces, texts or images still compiles but binds the wrong view.
     */
    public ShakeWinDialogBinding2(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, OyoFrameLayout oyoFrameLayout, OyoFrameLayout oyoFrameLayout2, OyoTextView oyoTextView, ShakeWinDialogCtaView shakeWinDialogCtaView, ShakeWinDialogCtaView shakeWinDialogCtaView2, IconFrameBinding iconFrameBinding, SimpleIconView simpleIconView, Space space, Space space2, OyoTextView oyoTextView2, OyoTextView oyoTextView3, OyoTextView oyoTextView4, OyoTextView oyoTextView5, OyoTextView oyoTextView6, UrlImageView urlImageView, UrlImageView urlImageView2) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = linearLayout;
        this.topFrame = oyoFrameLayout;
        this.bottomFrame = oyoFrameLayout2;
        this.titleText = oyoTextView;
        this.primaryCtaView = shakeWinDialogCtaView;
        this.secondaryCtaView = shakeWinDialogCtaView2;
        this.contentView = iconFrameBinding;
        this.iconView = simpleIconView;
        this.topSpace = space;
        this.bottomSpace = space2;
        this.textOne = oyoTextView2;
        this.textTwo = oyoTextView3;
        this.textThree = oyoTextView4;
        this.textFour = oyoTextView5;
        this.textFive = oyoTextView6;
        this.imageOne = urlImageView;
        this.imageTwo = urlImageView2;
    }
}
