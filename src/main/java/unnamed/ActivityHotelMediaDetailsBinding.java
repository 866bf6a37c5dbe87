package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.view.HeaderAnchorView;
import com.lormevan.consumer.ui.view.ContentLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of activity_hotel_media_details: the back button, the title, the tag anchors and the
 * media list inside its content layout.
 */
public abstract class ActivityHotelMediaDetailsBinding extends ViewDataBinding {
    public final SimpleIconView closeButton;
    public final ContentLayout contentLayout;
    public final HeaderAnchorView headerAnchorView;
    public final OyoTextView photosTitle;
    public final View listDivider;
    public final RecyclerView rvFhmMediaList;

    protected ActivityHotelMediaDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                               SimpleIconView closeButton, ContentLayout contentLayout,
                                               HeaderAnchorView headerAnchorView, OyoTextView photosTitle,
                                               View listDivider, RecyclerView rvFhmMediaList) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.headerAnchorView = headerAnchorView;
        this.photosTitle = photosTitle;
        this.listDivider = listDivider;
        this.rvFhmMediaList = rvFhmMediaList;
    }
}
