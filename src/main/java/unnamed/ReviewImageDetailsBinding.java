/*
 * Declares the binding type for the review_image_details layout, holding references to its
 * recycler, text, icon, image and rating views. The static inflate methods create a binding
 * through ViewDataBinding.inflateInternal. A subclass passes views it has already found to the
 * constructor, which stores them in final fields for callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ReviewImageDetailsBinding extends ViewDataBinding {

    public final RecyclerView reviewImagesRecycler;

    public final OyoTextView titleView;

    public final OyoTextView subtitleView;

    public final IconTextView iconView;

    public final UrlImageView hotelImageView;

    public final OyoTextView priceView;

    public final RatingBar ratingBar;

    public final IconTextView reviewIconView;

    /**
     * attachToRoot decides whether the inflated layout is added to root or only uses it for layout
     * parameters.
     */
    public static ReviewImageDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReviewImageDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast depends on the layout mapping to a subclass of this type.
        return (ReviewImageDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.review_image_details, root, attachToRoot, component);
    }

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observed fields the subclass
     * tracks.
     */
    public ReviewImageDetailsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView reviewImagesRecycler,
            OyoTextView titleView, OyoTextView subtitleView, IconTextView iconView,
            UrlImageView hotelImageView, OyoTextView priceView, RatingBar ratingBar, IconTextView reviewIconView) {
        super(bindingComponent, root, localFieldCount);
        this.reviewImagesRecycler = reviewImagesRecycler;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.hotelImageView = hotelImageView;
        this.priceView = priceView;
        this.ratingBar = ratingBar;
        this.reviewIconView = reviewIconView;
    }
}
