package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.userrating.UploadImageItemData;

/**
 * The binding that item_upload_image_view inflates to: the "add more" tile (type 1) hides the
 * remove control, a picked photo shows it.
 */
public class ItemUploadImageViewBinding extends ItemUploadImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.delete_icon, 2);
    }

    public ItemUploadImageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ItemUploadImageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (View) bindings[2]);
        invalidateAll();
    }

    @Override
    public void setItemData(UploadImageItemData itemData) {
        this.itemData = itemData;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        boolean addMoreTile = itemData != null && itemData.getType() == 1;
        removeImageButton.setVisibility(addMoreTile ? View.GONE : View.VISIBLE);
    }
}
