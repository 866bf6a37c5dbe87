package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of layout item_hotel_video_widget_v2: the views its users reach by id.
 */
public class ItemHotelVideoWidgetV2Binding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_hotel_image, 1);
        sViewsWithIds.put(R.id.item_hotel_image360, 2);
        sViewsWithIds.put(R.id.image_full_screen, 3);
        sViewsWithIds.put(R.id.item_hotel_video_thumbnail, 4);
        sViewsWithIds.put(R.id.item_hotel_video_container, 5);
        sViewsWithIds.put(R.id.item_hotel_video_progress, 6);
        sViewsWithIds.put(R.id.image_play, 7);
        sViewsWithIds.put(R.id.image_mute_unmute, 8);
    }

    public final UrlImageView itemHotelImage;
    public final UrlImageView itemHotelImage360;
    public final ImageView imageFullScreen;
    public final UrlImageView itemHotelVideoThumbnail;
    public final FrameLayout itemHotelVideoContainer;
    public final OyoProgressBar itemHotelVideoProgress;
    public final ImageView imagePlay;
    public final ImageView imageMuteUnmute;

    public ItemHotelVideoWidgetV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemHotelVideoWidgetV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemHotelImage = (UrlImageView) bindings[1];
        this.itemHotelImage360 = (UrlImageView) bindings[2];
        this.imageFullScreen = (ImageView) bindings[3];
        this.itemHotelVideoThumbnail = (UrlImageView) bindings[4];
        this.itemHotelVideoContainer = (FrameLayout) bindings[5];
        this.itemHotelVideoProgress = (OyoProgressBar) bindings[6];
        this.imagePlay = (ImageView) bindings[7];
        this.imageMuteUnmute = (ImageView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
