/*
 * Abstract data-binding holder for an inline widget layout with an image, a title and a subtitle.
 * The three views are fixed at construction. The model and the click listener are supplied through
 * abstract setters that a concrete binding class implements. Both inflate methods inflate the same
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.TitleSubtitleImageInlineBindingModel;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class TitleSubtitleImageBinding extends ViewDataBinding {
    public final UrlImageView image;
    public TitleSubtitleImageInlineBindingModel model;
    public final OyoTextView subtitleView;
    public final OyoTextView titleView;
    public View.OnClickListener clickListener;

    public TitleSubtitleImageBinding(Object bindingComponent, View root, int localFieldCount, UrlImageView image, OyoTextView titleView, OyoTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static TitleSubtitleImageBinding inflate(LayoutInflater layoutInflater) {
        // Uses the app-wide default binding component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setModel(TitleSubtitleImageInlineBindingModel titleSubtitleImageInlineBindingModel);

    @Deprecated
    public static TitleSubtitleImageBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent and attachToParent false, the caller must add getRoot() to a container
        // itself. The cast requires the layout's binding class to extend this one.
        return (TitleSubtitleImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.title_subtitle_image_inline_widget_view, null, false, bindingComponent);
    }
}
