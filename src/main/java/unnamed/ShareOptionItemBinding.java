package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;

/** View binding of share_option_item: one share app's icon and name. */
public final class ShareOptionItemBinding {
    private final LinearLayout rootView;
    public final ImageView appIcon;
    public final TextView appName;

    private ShareOptionItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        appIcon = rootView.findViewById(R.id.app_icon);
        appName = rootView.findViewById(R.id.app_name);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** With attachToParent the row is added to parent, as the last child. */
    public static ShareOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.share_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ShareOptionItemBinding(root);
    }
}
