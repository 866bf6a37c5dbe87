/*
 * Data-binding base for the booking call-to-action button layout. It exposes twelve child views as
 * final fields, which a generated subclass fills through the constructor. Callers get instances
 * through inflate, which forwards to inflateWithComponent with the default component. That method
 * has ViewDataBinding inflate R.layout.booking_cta_button and casts the returned binding to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/** {@link ViewDataBinding} class for {@code booking_cta_button.xml}. */
public abstract class BookingCtaButtonBinding2 extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so these references stay fixed for
     * the binding's lifetime.
     */
    public final OyoLinearLayout rootLayout;

    public final OyoLinearLayout buttonLayout;

    public final ImageView iconImage;

    public final OyoTextView titleText;

    public final LinearLayout contentLayout;

    public final OyoTextView subtitleText;

    public final OyoTextView priceText;

    public final FrameLayout badgeFrame;

    public final OyoTextView footerText;

    public final OyoTextView actionText;

    public final OyoFrameLayout overlayLayout;

    public final FrameLayout progressFrame;

    /** Called from concrete subclass constructor. */
    public BookingCtaButtonBinding2(
            Object bindingComponent,
            View view,
            int localFieldCount,
            OyoLinearLayout rootLayout,
            OyoLinearLayout buttonLayout,
            ImageView iconImage,
            OyoTextView titleText,
            LinearLayout contentLayout,
            OyoTextView subtitleText,
            OyoTextView priceText,
            FrameLayout badgeFrame,
            OyoTextView footerText,
            OyoTextView actionText,
            OyoFrameLayout overlayLayout,
            FrameLayout progressFrame) {
        // The superclass receives the binding component, the root view and the count of observed
        // local fields before the view references are stored.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.buttonLayout = buttonLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeFrame = badgeFrame;
        this.footerText = footerText;
        this.actionText = actionText;
        this.overlayLayout = overlayLayout;
        this.progressFrame = progressFrame;
    }

    /**
     * Inflates and binds a new {@code BookingCtaButtonBinding2} using the default binding
     * component.
     */
    public static BookingCtaButtonBinding2 inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Takes the shared component from DataBindingUtil, so callers need not pass one.
        Object component = DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, component);
    }

    /**
     * Inflates and binds a new {@code BookingCtaButtonBinding2} with the given binding
     * component.
     */
    @Deprecated
    public static BookingCtaButtonBinding2 inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // The cast holds only if the binding made for this layout id extends this class. When
        // attachToRoot is true, the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ((BookingCtaButtonBinding2)
                ViewDataBinding.inflateInternal(
                        inflater,
                        R.layout.booking_cta_button,
                        root,
                        attachToRoot,
                        bindingComponent));
    }
}
