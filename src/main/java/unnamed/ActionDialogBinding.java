package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Views of action_dialog: a title, a message and the cancel and confirm buttons.
 */
public final class ActionDialogBinding {
    public final View root;
    public final OyoTextView tvTitle;
    public final OyoTextView tvMessage;
    public final OyoTextView btnCancel;
    public final OyoTextView btnConfirm;

    public ActionDialogBinding(View root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvMessage = root.findViewById(R.id.tv_message);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    public static ActionDialogBinding inflate(LayoutInflater inflater) {
        return new ActionDialogBinding(inflater.inflate(R.layout.action_dialog, null, false));
    }

    public View getRoot() {
        return root;
    }
}
