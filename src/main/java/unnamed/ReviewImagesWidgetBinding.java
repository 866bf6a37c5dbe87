/*
 * Abstract binding for the review-images grid layout that exposes its SuperRecyclerView. inflate
 * resolves the layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

public abstract class ReviewImagesWidgetBinding extends ViewDataBinding {
    public final SuperRecyclerView recyclerView;

    public ReviewImagesWidgetBinding(Object bindingComponent, View view, int localFieldCount, SuperRecyclerView superRecyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = superRecyclerView;
    }

    public static ReviewImagesWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses DataBindingUtil's default binding component and leaves the inflation to the
        // four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReviewImagesWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on grid_all_review_images_widget producing this binding class.
        // attachToParent decides whether the inflated root is added to viewGroup.
        return (ReviewImagesWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.grid_all_review_images_widget, viewGroup, attachToParent, bindingComponent);
    }
}
