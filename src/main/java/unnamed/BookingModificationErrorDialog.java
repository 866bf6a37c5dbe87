/*
 * Bottom-sheet dialog that shows a booking error message and a formatted booking number, and
 * closes when its OK button is tapped. showBookingError is the entry point: it shows the sheet,
 * clears the title, fills the views from a pair of strings and hides the close control.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.OyoTextView;

public class BookingModificationErrorDialog extends BottomSheetDialogWrapper implements View.OnClickListener {
    public View contentView;
    public OyoTextView messageView;
    public View okButton;
    public OyoTextView tv_booking_no;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated and wired once; a repeated onCreate reuses the existing content
        // view.
        if (this.contentView == null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.booking_modification_error_dialog_layout, null, false);
            this.contentView = inflate;
            this.okButton = inflate.findViewById(R.id.ok_button);
            this.messageView = (OyoTextView) this.contentView.findViewById(com.moengage.R.id.message);
            this.tv_booking_no = (OyoTextView) this.contentView.findViewById(R.id.booking_id_tv);
            setContentView(this.contentView);
        }
    }

    public BookingModificationErrorDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Needs the views assigned in onCreate; first becomes the message, and second is formatted
     * into the booking-number string resource.
     */
    public final void bindData(StringPair stringPair) {
        this.okButton.setOnClickListener(this);
        this.messageView.setText(stringPair.first);
        this.tv_booking_no.setText(ResourceUtils.getString(R.string.booking_no, stringPair.second));
    }

    public void showBookingError(StringPair stringPair) {
        // Shown before binding, because bindData writes to views that are assigned only in
        // onCreate.
        show();
        setTitle((String) null);
        bindData(stringPair);
        setShowClose(false);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.ok_button) {
            dismiss();
        }
    }
}
