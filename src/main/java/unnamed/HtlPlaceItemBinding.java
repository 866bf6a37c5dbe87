package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/** View binding of htl_place_item: one nearby place's icon, name and distance. */
public final class HtlPlaceItemBinding {
    private final LinearLayout rootView;
    public final UrlImageView placeIcon;
    public final OyoTextView placeName;
    public final OyoTextView placeDistance;

    private HtlPlaceItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        placeIcon = rootView.findViewById(R.id.place_icon);
        placeName = rootView.findViewById(R.id.place_name);
        placeDistance = rootView.findViewById(R.id.place_distance);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** With attachToParent the row is added to parent, as the last child. */
    public static HtlPlaceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.htl_place_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HtlPlaceItemBinding(root);
    }
}
