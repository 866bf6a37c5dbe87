/*
 * Holds the review image grid, loader and toolbar of the hotel review image gallery layout, and
 * inflates fragment_hotel_review_image_gallery into an instance of this binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.hotel_v2.widgets.view.GridAllReviewImagesWidgetView;
import com.lormevan.consumer.ui.view.OyoToolbar;

public abstract class ReviewImageGalleryBinding extends ViewDataBinding {

    public final GridAllReviewImagesWidgetView reviewImagesGrid;
    public final LoaderView loader;
    public final OyoToolbar toolbar;

    /**
     * Views are taken in grid, loader, toolbar order and stored as reviewImagesGrid, loader and
     * toolbar; localFieldCount goes to ViewDataBinding unchanged.
     */
    public ReviewImageGalleryBinding(Object bindingComponent, View root, int localFieldCount, GridAllReviewImagesWidgetView grid_review_images,
                                     LoaderView loaderview, OyoToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.reviewImagesGrid = grid_review_images;
        this.loader = loaderview;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static ReviewImageGalleryBinding inflateWithComponent(LayoutInflater inflater,
                                                                 ViewGroup parent,
                                                                 boolean attachToParent, Object bindingComponent) {
        // The cast holds only if the layout is bound to a subclass of this
        // binding.
        return (ReviewImageGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hotel_review_image_gallery, parent, attachToParent, bindingComponent);
    }

    /**
     * Delegates with DataBindingUtil's default component, so callers without their own component
     * get the same binding as inflateWithComponent; attachToRoot becomes attachToParent.
     */
    public static ReviewImageGalleryBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot) {
        return ReviewImageGalleryBinding.inflateWithComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
