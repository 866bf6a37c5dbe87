package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one policy section of the hotel restrictions widget: its title over a container for the
 * section's rows.
 */
public final class PolicyLinkBinding {

    private final LinearLayout root;
    public final TextView titleView;
    public final LinearLayout container;

    private PolicyLinkBinding(LinearLayout root, TextView titleView, LinearLayout container) {
        this.root = root;
        this.titleView = titleView;
        this.container = container;
    }

    public static PolicyLinkBinding inflate(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(inflater.getContext());
        title.setTextSize(16f);
        title.setVisibility(View.GONE);
        LinearLayout container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(container);
        return new PolicyLinkBinding(root, title, container);
    }

    public View getRoot() {
        return root;
    }
}
