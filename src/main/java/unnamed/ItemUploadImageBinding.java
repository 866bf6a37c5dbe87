package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.userrating.UploadImageItemData;

/**
 * Binding of item_upload_image_view: one picked photo of the feedback upload, or the "add more"
 * tile, with its remove control.
 */
public abstract class ItemUploadImageBinding extends LayoutBinding {
    public final AppCompatImageView imageView;
    public final View removeImageButton;
    public UploadImageItemData itemData;

    public ItemUploadImageBinding(Object bindingComponent, View root, AppCompatImageView imageView,
                                  View removeImageButton) {
        super(bindingComponent, root);
        this.imageView = imageView;
        this.removeImageButton = removeImageButton;
    }

    public abstract void setItemData(UploadImageItemData itemData);

    public static ItemUploadImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_upload_image_view, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
