package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Views of the terms dialog (tnc_dialog): the close icon, the title, and the footer panel whose
 * first section holds the bullet rows.
 */
public final class TncDialogBinding {
    private final View root;
    public final SimpleIconView iconView;
    public final OyoTextView titleText;
    public final FrameLayout footerLayout;
    public final LinearLayout firstSection;

    private TncDialogBinding(View root) {
        this.root = root;
        this.iconView = root.findViewById(R.id.icon_view);
        this.titleText = root.findViewById(R.id.title_text);
        this.footerLayout = root.findViewById(R.id.footer_layout);
        this.firstSection = root.findViewById(R.id.first_section);
    }

    public static TncDialogBinding inflate(LayoutInflater inflater) {
        return new TncDialogBinding(inflater.inflate(R.layout.tnc_dialog, null, false));
    }

    public View getRoot() {
        return root;
    }
}
