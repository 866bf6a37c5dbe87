package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * View binding of layout item_user_profile: a profile icon (with a placeholder shown until it
 * loads), the name and the location.
 */
public final class ItemUserProfileBinding {
    public final View rootView;
    public final View iconPlaceholder;
    public final UrlImageView icon;
    public final TextView nameText;
    public final TextView locationText;

    private ItemUserProfileBinding(View rootView) {
        this.rootView = rootView;
        this.iconPlaceholder = rootView.findViewById(R.id.icon_placeholder);
        this.icon = rootView.findViewById(R.id.icon);
        this.nameText = rootView.findViewById(R.id.name_text);
        this.locationText = rootView.findViewById(R.id.location_text);
    }

    public static ItemUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemUserProfileBinding(inflater.inflate(R.layout.item_user_profile, parent, attachToParent));
    }

    public View getRoot() {
        return rootView;
    }
}
