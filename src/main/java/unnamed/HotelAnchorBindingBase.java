package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.view.HeaderAnchorView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding base of the hotel amenities page: back button, title, the anchor tabs and the list they
 * scroll.
 */
public abstract class HotelAnchorBindingBase extends ViewDataBinding {
    public final SimpleIconView backButton;
    public final HeaderAnchorView headerAnchorView;
    public final OyoTextView titleView;
    public final RecyclerView widgetList;

    public HotelAnchorBindingBase(Object component, View root, int localFieldCount, SimpleIconView backButton,
                                  HeaderAnchorView headerAnchorView, OyoTextView titleView, RecyclerView widgetList) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.headerAnchorView = headerAnchorView;
        this.titleView = titleView;
        this.widgetList = widgetList;
    }
}
