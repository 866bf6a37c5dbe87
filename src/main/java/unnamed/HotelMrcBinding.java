package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for hotel_mrc_view (HotelMrcViewBinding fills it): title, room category list and the
 * show-more button.
 */
public abstract class HotelMrcBinding extends ViewDataBinding {
    public final OyoTextView title;
    public final RecyclerView mrcList;
    public final OyoTextView showMore;

    public HotelMrcBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView title,
            RecyclerView mrcList, OyoTextView showMore) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.mrcList = mrcList;
        this.showMore = showMore;
    }

    /**
     * Not attached to a parent: the caller adds the root.
     */
    public static HotelMrcBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.hotel_mrc_view, null, false);
    }
}
