/*
 * Abstract data-binding base that keeps typed references to the views of one layout, among them a
 * sticky header, three icons, texts, a footer, two loaders and a RecyclerView. It does no lookup
 * or binding of its own. A subclass passes every view to the constructor, which stores each one in
 * a public final field. Callers then reach views through these fields instead of calling
 * findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.hotel_v2.view.HeaderAnchorView;
import com.lormevan.consumer.hotel_v2.view.custom.HotelDateGuestStickyView;
import com.lormevan.consumer.hotel_v2.view.custom.HotelFooterViewLayout;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class HotelDateGuestStickyBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;

    public final HotelDateGuestStickyView stickyView;

    /**
     * The three icon fields share one type, so only their constructor position tells them apart.
     */
    public final SimpleIconView iconOne;

    public final SimpleIconView iconTwo;

    public final SimpleIconView iconThree;

    /**
     * Both dividers are plain Views, so only their position in the constructor's argument list
     * tells them apart.
     */
    public final View dividerOne;

    public final View dividerTwo;

    public final OyoTextView titleText;

    public final AppCompatImageView closeIcon;

    public final OyoTextView subtitleText;

    public final HotelFooterViewLayout footerView;

    public final ConstraintLayout contentLayout;

    public final Guideline guideline;

    public final HeaderAnchorView headerAnchorView;

    public final ConstraintLayout bottomLayout;

    /**
     * Two loader views exist side by side, one Lottie-driven and one custom; which one shows is
     * left to callers.
     */
    public final LottieAnimationView lottieLoader;

    public final LoaderView loaderView;

    public final RecyclerView recyclerView;

    /**
     * Arguments are stored strictly by position. Swapping two arguments of the same type, such as
     * the SimpleIconView or ConstraintLayout ones, still compiles but wires the wrong view.
     */
    public HotelDateGuestStickyBinding(
        Object _bindingComponent,
        View _root,
        int localFieldCount,
        FrameLayout rootFrame,
        HotelDateGuestStickyView stickyView,
        SimpleIconView iconOne,
        SimpleIconView iconTwo,
        SimpleIconView iconThree,
        View dividerOne,
        View dividerTwo,
        OyoTextView titleText,
        AppCompatImageView closeIcon,
        OyoTextView subtitleText,
        HotelFooterViewLayout footerView,
        ConstraintLayout contentLayout,
        Guideline guideline,
        HeaderAnchorView headerAnchorView,
        ConstraintLayout bottomLayout,
        LottieAnimationView lottieLoader,
        LoaderView loaderView,
        RecyclerView recyclerView
    ) {
        // ViewDataBinding needs the component, the root and the count of observed local fields
        // before any field is set.
        super(_bindingComponent, _root, localFieldCount);
        this.rootFrame = rootFrame;
        this.stickyView = stickyView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.footerView = footerView;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.headerAnchorView = headerAnchorView;
        this.bottomLayout = bottomLayout;
        this.lottieLoader = lottieLoader;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
    }
}
