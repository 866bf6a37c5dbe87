/*
 * Shows a bottom sheet that asks the user to confirm or abort a cancellation and reports the
 * choice to an optional listener. onCreate inflates the layout, turns off the close control,
 * resets the fonts of the title and both buttons, and wires the buttons. Each button calls its
 * listener method, if a listener is set, and then dismisses the sheet. The listener is read at
 * click time, so setUserActionListener can be called before or after the sheet is created.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.OyoTextView;

public final class CancellationDialog extends BottomSheetDialogWrapper {

    /**
     * Stays null until setUserActionListener is called; a click made while it is null only
     * dismisses the sheet.
     */
    public CancellationActionListener userActionListener;

    public interface CancellationActionListener {

        public void onCancellationConfirmed();

        public void onCancellationAborted();
    }


    public CancellationDialog(BaseActivity context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Method to set the user Action listener
     *
     * @param userActionListener instance of action listener
     */
    public final void setUserActionListener(CancellationActionListener userActionListener) {
        Intrinsics.checkNotNullParameter(userActionListener, "userActionListener");
        this.userActionListener = userActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context activity = getActivity();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.transaction_cancellation_bottom_dialog, null, false);
        setContentView(contentView);
        setShowClose(false);
        final OyoTextView tv_cancellation_dialog_title = (OyoTextView) contentView.findViewById(R.id.tv_cancellation_dialog_title);
        final OyoTextView tv_dialog_btn_ok = (OyoTextView) contentView.findViewById(R.id.tv_dialog_btn_ok);
        final OyoTextView tv_dialog_btn_cancel = (OyoTextView) contentView.findViewById(R.id.tv_dialog_btn_cancel);
        tv_cancellation_dialog_title.resetTypeface();
        tv_dialog_btn_cancel.resetTypeface();
        tv_dialog_btn_ok.resetTypeface();
        // The OK button maps to onCancellationConfirmed and the cancel button to
        // onCancellationAborted, and the listener runs before dismiss.
        tv_dialog_btn_ok.setOnClickListener(v -> {
            CancellationActionListener cancellationActionListener = userActionListener;
            if (cancellationActionListener != null) {
                cancellationActionListener.onCancellationConfirmed();
            }
            dismiss();
        });
        tv_dialog_btn_cancel.setOnClickListener(v -> {
            CancellationActionListener cancellationActionListener = userActionListener;
            if (cancellationActionListener != null) {
                cancellationActionListener.onCancellationAborted();
            }
            dismiss();
        });
    }

}
