package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * View binding of layout permission_dialog: its title, subtitle and the two buttons.
 */
public final class PermissionDialogBinding {
    public final View rootView;
    public final OyoTextView titleView;
    public final OyoTextView subtitleView;
    public final OyoTextView positiveBtn;
    public final OyoTextView negativeBtn;

    private PermissionDialogBinding(View rootView) {
        this.rootView = rootView;
        this.titleView = rootView.findViewById(R.id.title_view);
        this.subtitleView = rootView.findViewById(R.id.subtitle_view);
        this.positiveBtn = rootView.findViewById(R.id.positive_btn);
        this.negativeBtn = rootView.findViewById(R.id.negative_btn);
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return new PermissionDialogBinding(inflater.inflate(R.layout.permission_dialog, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
